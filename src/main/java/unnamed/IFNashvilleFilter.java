/*
 * Passes each channel through the if_nashville curves, read as inputImageTexture2, and keeps
 * alpha.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Nashville: a pink, washed curve.
 */
public class IFNashvilleFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFNashvilleFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_nashville);
    }
}
