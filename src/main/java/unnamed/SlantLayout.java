/*
 * Builds slant puzzle layouts by splitting areas. layout clears both lists, adds one area whose
 * four border lines share the same corner points, then calls the subclass's applyLayout, which
 * calls addLine as often as it needs. Each split replaces the area at its position with two, so
 * every later area's index grows by one. applyLayout must therefore use indices as they stand
 * after its earlier splits. lines collects only the added lines, never the border.
 */
package unnamed;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A puzzle layout of slant lines: layout(width, height) starts from one area filling the bounds
 * and lets applyLayout split it into more with addLine.
 */
public abstract class SlantLayout {

    /** A four-sided area between its left, top, right and bottom lines. */
    public static class Area {
        public final SlantLine left, top, right, bottom;

        Area(SlantLine left, SlantLine top, SlantLine right, SlantLine bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public final List<Area> areas = new ArrayList<>();
    public final List<SlantLine> lines = new ArrayList<>();

    public abstract void applyLayout();

    /**
     * Call this rather than applyLayout directly: areas starts empty, and addLine needs an area at
     * each position it is given.
     */
    public void layout(float width, float height) {
        areas.clear();
        lines.clear();
        CrossoverPointF leftTop = new CrossoverPointF(0, 0);
        CrossoverPointF rightTop = new CrossoverPointF(width, 0);
        CrossoverPointF leftBottom = new CrossoverPointF(0, height);
        CrossoverPointF rightBottom = new CrossoverPointF(width, height);
        areas.add(new Area(new SlantLine(leftTop, leftBottom, Line.Direction.VERTICAL),
                new SlantLine(leftTop, rightTop, Line.Direction.HORIZONTAL),
                new SlantLine(rightTop, rightBottom, Line.Direction.VERTICAL),
                new SlantLine(leftBottom, rightBottom, Line.Direction.HORIZONTAL)));
        applyLayout();
    }

    /**
     * Splits the area at position by a new line. A horizontal line runs from the area's left side
     * at startRatio of its height to its right side at endRatio; a vertical one from the top side
     * at startRatio of its width to the bottom side at endRatio. The two parts take the area's
     * place in the list, the upper or left one first.
     */
    public void addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        // position must be a valid index into areas, or get throws.
        Area area = areas.get(position);
        SlantLine line;
        if (direction == Line.Direction.HORIZONTAL) {
            line = new SlantLine(pointOn(area.left, area.top, area.bottom, startRatio),
                    pointOn(area.right, area.top, area.bottom, endRatio), direction);
            // A horizontal line records the sides it runs between as its neighbours, and the sides
            // above and below it as its previous and next lines.
            line.leftNeighbor = area.left;
            line.rightNeighbor = area.right;
            line.setPrevLine(area.top);
            line.setNextLine(area.bottom);
            areas.set(position, new Area(area.left, area.top, area.right, line));
            areas.add(position + 1, new Area(area.left, line, area.right, area.bottom));
        } else {
            line = new SlantLine(pointOn(area.top, area.left, area.right, startRatio),
                    pointOn(area.bottom, area.left, area.right, endRatio), direction);
            // For a vertical line, the neighbour fields hold the area's top and bottom sides, and
            // previous and next hold its left and right sides.
            line.leftNeighbor = area.top;
            line.rightNeighbor = area.bottom;
            line.setPrevLine(area.left);
            line.setNextLine(area.right);
            areas.set(position, new Area(area.left, area.top, line, area.bottom));
            areas.add(position + 1, new Area(line, area.top, area.right, area.bottom));
        }
        lines.add(line);
    }

    /** The point at ratio along side, from where it meets from to where it meets to. */
    public static CrossoverPointF pointOn(SlantLine side, SlantLine from, SlantLine to, float ratio) {
        PointF a = LineUtils.intersection(side, from);
        PointF b = LineUtils.intersection(side, to);
        // Interpolates linearly between the two intersections. For example, a left side from (0,
        // 0) to (0, 100) at ratio 0.25 gives (0, 25).
        return new CrossoverPointF(a.x + (b.x - a.x) * ratio, a.y + (b.y - a.y) * ratio);
    }
}
