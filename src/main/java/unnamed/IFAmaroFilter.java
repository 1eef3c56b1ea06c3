/*
 * Overlays the if_overlay image on the pixel, then passes the result through the if_amaro curves.
 * The drawables are added first and second, and the shader samples them as inputImageTexture2 and
 * inputImageTexture3.
 */
package unnamed;

import android.content.Context;

import com.swecamet.sweet.R;

/**
 * Amaro: a light overlay, then its curves.
 */
public class IFAmaroFilter extends IFImageFilter {
    public static final String SHADER = IF_HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 t = curves(inputImageTexture3, overlay(c.rgb, texture2D(inputImageTexture2, textureCoordinate).rgb));"
            + " gl_FragColor = vec4(t, c.a);"
            + "}";

    public IFAmaroFilter(Context context) {
        super(context, SHADER);
        addInputTexture(R.drawable.if_overlay);
        addInputTexture(R.drawable.if_amaro);
    }
}
