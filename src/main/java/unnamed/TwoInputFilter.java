/*
 * Base for filters that take up to three extra bitmaps. setInput records each bitmap and queues
 * its upload for the draw pass, keeping the texture id per slot, and onDrawArraysPre binds every
 * recorded input before drawing. HEAD2 declares the three samplers, and subclasses build their
 * shaders on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter that reads more images beside the input: the blend filters' second image, the lookup
 * table, the IF filters' maps. They are bound from texture unit 3 on as inputImageTexture2, 3, 4.
 */
public class TwoInputFilter extends ImageFilter {
    /**
     * All three samplers are always declared, so a shader may use fewer without the Java side
     * changing.
     */
    public static final String HEAD2 = HEAD
            + "uniform sampler2D inputImageTexture2;"
            + "uniform sampler2D inputImageTexture3;"
            + "uniform sampler2D inputImageTexture4;";
    /** HEAD2 with the luminosity and saturation helpers of the colour, hue, saturation and luminosity blends. */
    public static final String HEAD_LUM = HEAD2
            + "float lum(vec3 c) { return dot(c, vec3(0.3, 0.59, 0.11)); }"
            + "float sat(vec3 c) { return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b); }"
            + "vec3 setLum(vec3 c, float l) {"
            + " c += l - lum(c);"
            + " l = lum(c);"
            + " float n = min(min(c.r, c.g), c.b);"
            + " float x = max(max(c.r, c.g), c.b);"
            + " if (n < 0.0) c = l + (c - l) * l / (l - n);"
            + " if (x > 1.0) c = l + (c - l) * (1.0 - l) / (x - l);"
            + " return c;"
            + "}"
            + "vec3 setSat(vec3 c, float s) {"
            + " float n = min(min(c.r, c.g), c.b);"
            + " float x = max(max(c.r, c.g), c.b);"
            + " return x > n ? (c - n) * s / (x - n) : vec3(0.0);"
            + "}";

    public final List<Bitmap> inputs = new ArrayList<>();
    /**
     * Three slots, so index must be 0..2; -1 marks a slot whose texture has not been uploaded yet.
     */
    public final int[] textures = {-1, -1, -1};

    public TwoInputFilter(String fragmentShader) {
        super(fragmentShader);
    }

    public void setBitmap(Bitmap bitmap) {
        setInput(0, bitmap);
    }

    public void setInput(int index, Bitmap bitmap) {
        // Fill indices in order. An index past the end is appended at the next list position, so
        // the list position and the texture slot agree only when slots are filled 0, 1, 2.
        if (index < inputs.size()) {
            inputs.set(index, bitmap);
        } else {
            inputs.add(bitmap);
        }
        // The upload runs later on the draw pass and gets the slot's previous id, and the id it
        // returns is stored back into the same slot.
        runOnDraw(() -> textures[index] = loadTexture(bitmap, textures[index]));
    }

    @Override
    public void onDrawArraysPre() {
        // For example, i = 1 selects GL_TEXTURE4, binds textures[1] there and points
        // inputImageTexture3 at unit 4. Only as many slots as inputs are bound.
        for (int i = 0; i < inputs.size(); i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(uniform("inputImageTexture" + (i + 2)), 3 + i);
        }
    }
}
