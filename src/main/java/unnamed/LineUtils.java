/*
 * Treats each line as the infinite line through its two end points. intersection solves for the
 * crossing of two such lines. updatePoint snaps an end point onto that crossing. isValidDrag
 * measures a touch's distance to the finite segment between the ends.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Geometry of slant lines: where two lines cross, and whether a touch hits a line.
 */
public final class LineUtils {

    /** Moves point to where line crosses neighbor; without a neighbour, or parallel, it stays. */
    public static void updatePoint(PointF point, SlantLine line, SlantLine neighbor) {
        if (neighbor != null) {
            PointF crossing = intersection(line, neighbor);
            if (crossing != null) {
                point.set(crossing);
            }
        }
    }

    /** The crossing of the two lines through their end points, or null when they are parallel. */
    public static PointF intersection(Line a, Line b) {
        PointF p = a.getStartPoint(), r = a.getEndPoint();
        PointF q = b.getStartPoint(), s = b.getEndPoint();
        float rx = r.x - p.x, ry = r.y - p.y, sx = s.x - q.x, sy = s.y - q.y;
        // This is the 2D cross product of the two direction vectors; zero means the lines are
        // parallel or one has zero length, so there is no single crossing.
        float cross = rx * sy - ry * sx;
        if (cross == 0) {
            return null;
        }
        // t is how far along a's direction the crossing lies, and it may fall outside 0..1.
        // Example: a from (0,0) to (2,0) and b from (1,-1) to (1,1) give cross 4, t 0.5 and the
        // crossing (1,0).
        float t = ((q.x - p.x) * sy - (q.y - p.y) * sx) / cross;
        return new PointF(p.x + t * rx, p.y + t * ry);
    }

    /** True when (x, y) is no farther than border from the segment between the line's ends. */
    public static boolean isValidDrag(Line line, float x, float y, float border) {
        PointF a = line.getStartPoint(), b = line.getEndPoint();
        float dx = b.x - a.x, dy = b.y - a.y;
        float lengthSq = dx * dx + dy * dy;
        // Projects the touch onto the segment; a zero-length line measures from its start point.
        float t = lengthSq == 0 ? 0 : ((x - a.x) * dx + (y - a.y) * dy) / lengthSq;
        // Clamping t picks the nearest point on the segment. Example: segment (0,0)-(10,0) and
        // touch (12,3) give t 1.2, clamped to 1, so the distance is hypot(2,3) ≈ 3.6.
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy)) <= border;
    }
}
