/*
 * Runs the if_rise curves from inputImageTexture3, then moves halfway to the overlay blend with
 * if_overlay from inputImageTexture2. The overlay drawable is added first.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Rise: its curves, then half a glowing overlay.
 */
public class IFRiseFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture3, c.rgb);"
            + " t = mix(t, overlay(t, texture2D(inputImageTexture2, textureCoordinate).rgb), 0.5);"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFRiseFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_overlay);
        addInputTexture(R.drawable.if_rise);
    }
}
