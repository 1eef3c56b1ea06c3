/*
 * Runs the if_valencia curves, then moves 30% toward the colour in the middle row of if_overlay at
 * the result's weighted grey. Here that drawable is read as a lookup strip.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Valencia: its curves, then partly mapped by luminance.
 */
public class IFValenciaFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " t = mix(t, texture2D(inputImageTexture3, vec2(dot(t, vec3(0.3, 0.59, 0.11)), 0.5)).rgb, 0.3);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFValenciaFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_valencia);
        addInputTexture(R.drawable.if_overlay);
    }
}
