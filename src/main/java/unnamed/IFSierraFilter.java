/*
 * Mixes in half of the if_overlay blend, runs the if_sierra curves, then multiplies by
 * if_vignette. The three maps are added in that order and read as inputImageTexture2, 3 and 4.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Sierra: a soft overlay, its curves, then a vignette.
 */
public class IFSierraFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture3, mix(c.rgb, overlay(c.rgb, texture2D(inputImageTexture2, textureCoordinate).rgb), 0.5)) * vignette(inputImageTexture4);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFSierraFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_overlay);
        addInputTexture(R.drawable.if_sierra);
        addInputTexture(R.drawable.if_vignette);
    }
}
