/*
 * Describes a movable divider through its direction, end points, bounding values, the neighbour
 * lines its ends rest on, and the previous and next lines that limit its movement. A drag calls
 * backupPoints once, then calls moveBy with the total delta since that backup rather than a step
 * delta. After the line moves, updatePoints puts the end points back on the neighbours.
 */
package unnamed;

import android.graphics.PointF;

/**
 * A dividing line of a puzzle layout: its two end points, the lines its ends rest on
 * (neighbours), and the lines before and after it that bound how far it may move.
 */
public interface Line {

    enum Direction {
        HORIZONTAL, VERTICAL
    }

    Direction getDirection();

    PointF getStartPoint();

    PointF getEndPoint();

    float getMinX();

    float getMaxX();

    float getMinY();

    float getMaxY();

    Line getLeftNeighbor();

    Line getRightNeighbor();

    Line getPrevLine();

    void setPrevLine(Line line);

    Line getNextLine();

    void setNextLine(Line line);

    /** Remembers the current points as the base of the following moveBy calls. */
    void backupPoints();

    /** Moves the line by delta from the backed-up points; false when that would pass the limit. */
    boolean moveBy(float delta, float limit);

    /** Puts the end points back on the neighbours after they moved. */
    void updatePoints(float width, float height);

    /** Whether a touch at (x, y) is within border of the line. */
    boolean isValidDrag(float x, float y, float border);
}
