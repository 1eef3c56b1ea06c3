/*
 * Blends a second image into the input with the soft-light formula, per colour channel, keeping
 * the input's alpha.
 */
package unnamed;

/**
 * Soft light: a gentle overlay.
 */
public class SoftLightBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4((1.0 - 2.0 * o.rgb) * c.rgb * c.rgb + 2.0 * o.rgb * c.rgb, c.a);"
            + "}";

    public SoftLightBlendFilter() {
        super(SHADER);
    }
}
