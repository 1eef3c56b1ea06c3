/*
 * Runs the if_xpro curves, then scales the result between 0.8 and 1 by the if_vignette value. A
 * map value of 0 leaves 80% of the colour.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * X-Pro II: its contrasty curves, darker towards the edges.
 */
public class IFXproIIFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " t = mix(t * 0.8, t, vignette(inputImageTexture3));"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFXproIIFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_xpro);
        addInputTexture(R.drawable.if_vignette);
    }
}
