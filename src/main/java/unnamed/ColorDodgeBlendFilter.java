/*
 * Two-input fragment shader for colour dodge, with the first image's alpha kept.
 */
package unnamed;

/**
 * Colour dodge: brightens the image by the second image.
 */
public class ColorDodgeBlendFilter extends TwoInputFilter {
    /**
     * The divisor is floored at 0.0001 and the result capped at 1. For example, c=0.4 and o=0.5
     * give 0.8, while o=1 gives a huge quotient that min cuts to 1.
     */
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(min(c.rgb / max(1.0 - o.rgb, 0.0001), 1.0), c.a);"
            + "}";

    public ColorDodgeBlendFilter() {
        super(SHADER);
    }
}
