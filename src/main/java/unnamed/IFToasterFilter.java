/*
 * Blends the pixel with if_softlight through overlay, runs the if_toaster curves, then multiplies
 * by if_vignette. The maps are added in that order and read as inputImageTexture2, 3 and 4.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Toaster: a warm overlay, its curves, then a vignette.
 */
public class IFToasterFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture3, overlay(c.rgb, texture2D(inputImageTexture2, textureCoordinate).rgb)) * vignette(inputImageTexture4);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFToasterFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_softlight);
        addInputTexture(R.drawable.if_toaster);
        addInputTexture(R.drawable.if_vignette);
    }
}
