/*
 * Passes each channel through the if_1977 curve map, which the shader reads as inputImageTexture2,
 * and keeps alpha.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * 1977: a faded, warm curve.
 */
public class IF1977Filter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IF1977Filter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_1977);
    }
}
