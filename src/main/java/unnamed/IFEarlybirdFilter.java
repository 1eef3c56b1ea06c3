/*
 * Runs the if_earlybird curves, then multiplies by the if_vignette map looked up by distance from
 * the centre. The edges therefore take values from further right in that map.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Earlybird: its curves, then a vignette.
 */
public class IFEarlybirdFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb) * vignette(inputImageTexture3);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFEarlybirdFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_earlybird);
        addInputTexture(R.drawable.if_vignette);
    }
}
