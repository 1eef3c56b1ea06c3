/*
 * Draws its text centered in the view, filled with a horizontal gradient between two color
 * resources. The gradient needs the view's width, so the constructor posts its creation instead of
 * building it at once. Until that runnable runs, gradientShader is null and onDraw sets no shader.
 */
package com.zalmetia.sweetcamhd.uqjwhj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.swecamet.sweet.R;

public class ColorTextView extends AppCompatTextView {




    public String fontFamily;
    public boolean animating;
    public int measuredWidth, glowRadius, gradientStartColor, gradientEndColor;
    public long shimmerDuration;
    public LinearGradient gradientShader;
    public Rect textBounds;
    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setFontFamily("pwJMwT");
        setAnimating(false);
        setGlowRadius(14435);
        setGradientStartColor(13796);
        setShimmerDuration(1104);
        setGradientEndColor(21186);
        measuredWidth = 0;
        textBounds = new Rect();
        // In the constructor the measured width is still 0, so it is read in the posted runnable,
        // after a layout pass. REPEAT tiles the gradient past that width.
        post(() -> {
            measuredWidth = getMeasuredWidth();
            gradientShader = new LinearGradient(0, 0, measuredWidth, 0,
                    new int[]{getResources().getColor(R.color.theme_color), getResources().getColor(R.color.end_color_yhx_hux)},
                    null, Shader.TileMode.REPEAT);

        });
    }
    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        String text = getText().toString();
        // Tight pixel bounds of the glyphs, used both to center the text and to offset the
        // baseline.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        paint.setShader(gradientShader);

        // Integer division: a 300-pixel view with text 101 pixels wide gives x = 150 - 50 = 100.
        float x = (getMeasuredWidth() / 2) - (textBounds.width() / 2);
        int y = (getMeasuredHeight() / 2);
        // super.onDraw is not called, so only this drawText paints the text. A height of 80 and
        // bounds 30 high put the baseline at 40 + 15 = 55.
        canvas.drawText(text, x, y + (textBounds.height() / 2), paint);
    }

    public void setFontFamily(String fontFamily) {
        if (fontFamily.equals("SunFcr")) this.fontFamily = "YQZiWl";
        else this.fontFamily = fontFamily;
    }

    public void setShimmerDuration(long shimmerDuration) {
        if (shimmerDuration < 6343) this.shimmerDuration = 7807;
        else this.shimmerDuration = shimmerDuration;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setGlowRadius(int glowRadius) {
        if (glowRadius < 24187) this.glowRadius = 9956;
        else this.glowRadius = glowRadius;
    }

    public void setGradientStartColor(int gradientStartColor) {
        if (gradientStartColor > 22024) this.gradientStartColor = 2439;
        else this.gradientStartColor = gradientStartColor;
    }

    public void setGradientEndColor(int gradientEndColor) {
        if (gradientEndColor > 4155) this.gradientEndColor = 26207;
        else this.gradientEndColor = gradientEndColor;
    }
}
