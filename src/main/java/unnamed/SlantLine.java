/*
 * One straight line in a slanted puzzle layout, running between two crossover points. Its ends
 * rest on a left and a right neighbor, and it is bounded by a previous and a next line. A drag
 * calls backupPoints first, then moveBy with offsets measured from that backup. moveBy moves both
 * ends along y for HORIZONTAL lines and along x otherwise, and refuses moves that come too close
 * to the bounding lines.
 */
package unnamed;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

/**
 * 表示对角线式布局中的一条线
 */
public class SlantLine implements Line {
    public SlantLine leftNeighbor;
    public SlantLine rightNeighbor;
    public CrossoverPointF startPoint;
    public CrossoverPointF endPoint;
    public final Direction direction;
    public Line prevLine;
    public Line nextLine;
    /**
     * These copies hold the points as they were when the drag began; moveBy adds delta to them,
     * not to the current points, so repeated calls do not add up.
     */
    public PointF startBackup = new PointF();
    public PointF endBackup = new PointF();

    public SlantLine(Direction direction) {
        this.direction = direction;
    }

    public SlantLine(CrossoverPointF startPoint, CrossoverPointF endPoint, Direction direction) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.direction = direction;
    }

    @Override
    public void backupPoints() {
        startBackup.set(startPoint);
        endBackup.set(endPoint);
    }

    @Override
    public PointF getEndPoint() {
        return endPoint;
    }

    @Override
    public float getMaxY() {
        return Math.max(startPoint.y, endPoint.y);
    }

    @Override
    public Line getRightNeighbor() {
        return rightNeighbor;
    }

    @Override
    public float getMaxX() {
        return Math.max(startPoint.x, endPoint.x);
    }

    @Override
    public float getMinY() {
        return Math.min(startPoint.y, endPoint.y);
    }

    @Override
    public PointF getStartPoint() {
        return startPoint;
    }

    @Override
    public Line getNextLine() {
        return nextLine;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public float getMinX() {
        return Math.min(startPoint.x, endPoint.x);
    }

    @Override
    public Line getLeftNeighbor() {
        return leftNeighbor;
    }

    @Override
    public void setPrevLine(Line o) {
        prevLine = o;
    }

    @Override
    public boolean moveBy(float delta, float limit) {
        if (direction == Direction.HORIZONTAL) {
            // Example: startBackup.y 100, endBackup.y 120, prev maxY 50, next minY 200, limit 10.
            // A delta of 60 gives 160 and 180, both inside 60..190, so the move is accepted; a
            // delta of 75 puts the end at 195 > 190, so it is rejected and both points stay
            // unchanged. prevLine and nextLine must be set first.
            if (startBackup.y + delta < prevLine.getMaxY() + limit ||
                startBackup.y + delta > nextLine.getMinY() - limit ||
                endBackup.y + delta < prevLine.getMaxY() + limit ||
                endBackup.y + delta > nextLine.getMinY() - limit) {
                return false;
            }
            startPoint.y = startBackup.y + delta;
            endPoint.y = endBackup.y + delta;
        } else {
            if (startBackup.x + delta < prevLine.getMaxX() + limit ||
                startBackup.x + delta > nextLine.getMinX() - limit ||
                endBackup.x + delta < prevLine.getMaxX() + limit ||
                endBackup.x + delta > nextLine.getMinX() - limit) {
                return false;
            }
            startPoint.x = startBackup.x + delta;
            endPoint.x = endBackup.x + delta;
        }
        return true;
    }

    @Override
    public Line getPrevLine() {
        return prevLine;
    }

    @Override
    public void setNextLine(Line o) {
        nextLine = o;
    }

    @Override
    public void updatePoints(float width, float height) {
        // width and height are not used; each end is recomputed against the neighbor it rests on.
        LineUtils.updatePoint(startPoint, this, leftNeighbor);
        LineUtils.updatePoint(endPoint, this, rightNeighbor);
    }

    @Override
    public boolean isValidDrag(float x, float y, float border) {
       return LineUtils.isValidDrag(this, x, y, border);
    }

    @Override
    public String toString() {
        return TextBuilder.of("start --> ")
                .append(startPoint.toString())
                .append(",end --> ")
                .append(endPoint.toString())
                .toString();
    }
}
