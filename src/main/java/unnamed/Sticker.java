/*
 * Base for overlays that the edit view draws and hit-tests. Subclasses give a size and draw inside
 * it; matrix maps that local box to view coordinates both for drawing and for touch tests.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something laid over the image: drawn in its own 0..width x 0..height space, placed by its matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own space. */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore around concat keep the sticker's matrix from leaking into whatever the
        // canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Whether the view point lies on the sticker. */
    public boolean contains(float x, float y) {
        // contains maps the view point back into sticker space instead of mapping the box forward,
        // so rotated or scaled stickers are still tested against a plain rectangle.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside. For example, with a translation of (100, 50), the point (110, 60)
        // maps to (10, 10) and is on a 20x20 sticker.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
