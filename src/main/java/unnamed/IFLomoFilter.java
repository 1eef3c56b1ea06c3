/*
 * Vignettes the pixel, runs the if_lomo curves, then mixes from grey past the colour with a factor
 * of 1.2, pushing it 20% further. For example, a grey of 0.5 and a channel of 0.6 give 0.62.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Lomo: a vignette, then its saturated curves.
 */
public class IFLomoFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb * vignette(inputImageTexture3));"
            + " t = mix(vec3(dot(t, vec3(0.3, 0.59, 0.11))), t, 1.2);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFLomoFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_lomo);
        addInputTexture(R.drawable.if_vignette);
    }
}
