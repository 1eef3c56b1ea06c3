/*
 * Runs the if_brannan curves, then moves each result 30% toward its weighted grey. For example, a
 * channel of 0.8 with a grey of 0.5 ends at 0.71.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Brannan: its curves, then partly desaturated.
 */
public class IFBrannanFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture2, c.rgb);"
            + " t = mix(t, vec3(dot(t, vec3(0.3, 0.59, 0.11))), 0.3);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFBrannanFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_brannan);
    }
}
