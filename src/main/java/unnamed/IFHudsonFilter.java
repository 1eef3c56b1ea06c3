/*
 * Mixes 60% of the overlay blend with if_overlay into the pixel, then runs the if_hudson curves.
 * With c at 0.5 and an overlay result of 0.3, the curves read 0.38.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Hudson: a cool overlay, then its curves.
 */
public class IFHudsonFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture3, mix(c.rgb, overlay(c.rgb, texture2D(inputImageTexture2, textureCoordinate).rgb), 0.6));"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFHudsonFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_overlay);
        addInputTexture(R.drawable.if_hudson);
    }
}
