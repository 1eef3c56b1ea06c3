/*
 * Looks the pixel's weighted grey (0.3, 0.6, 0.1) up in the middle row of if_inkwell and copies
 * the red result to all three channels, so the output is always grey.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Inkwell: black and white through its grey map.
 */
public class IFInkwellFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = vec3(texture2D(inputImageTexture2, vec2(dot(c.rgb, vec3(0.3, 0.6, 0.1)), 0.5)).r);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFInkwellFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_inkwell);
    }
}
