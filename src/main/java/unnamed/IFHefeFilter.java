/*
 * Multiplies the pixel by the if_vignette value first and then applies the if_hefe curves, so the
 * darkened edges also pass through the curves.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Hefe: burnt edges, then its curves.
 */
public class IFHefeFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb * vignette(inputImageTexture3));"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFHefeFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_hefe);
        addInputTexture(R.drawable.if_vignette);
    }
}
