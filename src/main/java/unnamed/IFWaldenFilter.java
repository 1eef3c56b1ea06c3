/*
 * Runs the if_walden curves, then scales the result between 0.7 and 1 by the if_vignette value. A
 * map value of 1 keeps the colour, and 0 leaves 70% of it.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Walden: its curves, then a vignette.
 */
public class IFWaldenFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " t = mix(t * 0.7, t, vignette(inputImageTexture3));"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFWaldenFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_walden);
        addInputTexture(R.drawable.if_vignette);
    }
}
