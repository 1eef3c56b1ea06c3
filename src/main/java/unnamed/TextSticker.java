/*
 * A sticker that draws a prepared StaticLayout inside a box sized from resources. The size bounds
 * come from dimensions, and textPaint starts at the maximum size; getTextHeightPixels measures
 * candidate sizes without touching that paint. drawContent draws staticLayout only once the owner
 * has set it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.swecamet.sweet.R;

/**
 * A text sticker: the text laid out in a fixed box, centred vertically. Its owner picks the text
 * size between the minimum and maximum so the text fits the box, and builds the layout.
 */
public class TextSticker extends Sticker {
    public final Rect textRect;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final float maxTextSizePixels;
    public final float minTextSizePixels;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public CharSequence text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        Resources res = context.getResources();
        // The box always starts at (0, 0), so its width and height are the sticker's local size.
        textRect = new Rect(0, 0, res.getDimensionPixelSize(R.dimen.text_sticker_width),
                res.getDimensionPixelSize(R.dimen.text_sticker_height));
        maxTextSizePixels = res.getDimension(R.dimen.text_sticker_max_size);
        minTextSizePixels = res.getDimension(R.dimen.text_sticker_min_size);
        // Drawing starts at the largest size, and the owner reduces it toward the minimum as
        // needed.
        textPaint.setTextSize(maxTextSizePixels);
    }

    /** The height of the text laid out at that width and size. */
    public int getTextHeightPixels(CharSequence source, int availableWidthPixels, float textSizePixels) {
        // Measuring uses a copy, so trying a size never changes the paint that staticLayout draws
        // with.
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSizePixels);
        // includepad is true, so the height includes the font's extra top and bottom padding, as a
        // drawn layout built the same way would.
        return new StaticLayout(source, paint, availableWidthPixels, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, true).getHeight();
    }

    @Override
    public int getWidth() {
        // The hit box is the whole text box, not just the area covered by glyphs, so taps on empty
        // space inside the box still count.
        return textRect.width();
    }

    @Override
    public int getHeight() {
        return textRect.height();
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Until the owner builds staticLayout, the sticker draws nothing but still takes up its
        // box.
        if (staticLayout != null) {
            // With a box 200 high and a layout 120 high, the text moves down 40. A layout taller
            // than the box gets a negative shift and spills equally above and below. The
            // translation is undone by the restore in Sticker.draw.
            canvas.translate(0, (textRect.height() - staticLayout.getHeight()) / 2.0f);
            staticLayout.draw(canvas);
        }
    }
}
