/*
 * Moves the pixel halfway to its weighted grey and scales it by the if_vignette value, then
 * applies the if_sutro curves. The shader reads the curves as inputImageTexture2 and the vignette
 * as inputImageTexture3, matching the order they are added.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Sutro: half desaturated and vignetted, then its curves.
 */
public class IFSutroFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = mix(c.rgb, vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), 0.5) * vignette(inputImageTexture3);"
            + " t = curves(inputImageTexture2, t);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFSutroFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_sutro);
        addInputTexture(R.drawable.if_vignette);
    }
}
