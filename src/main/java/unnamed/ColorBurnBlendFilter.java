/*
 * Two-input fragment shader for colour burn, with the first image's alpha kept.
 */
package unnamed;

/**
 * Colour burn: darkens the image by the second image.
 */
public class ColorBurnBlendFilter extends TwoInputFilter {
    /**
     * The divisor is floored at 0.0001 so a black pixel in the second image never divides by zero.
     * For example, c=0.8 and o=0.5 give 1-0.2/0.5=0.6, while c=0.2 and o=0.5 give -0.6, which the
     * shader does not clamp.
     */
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(1.0 - (1.0 - c.rgb) / max(o.rgb, 0.0001), c.a);"
            + "}";

    public ColorBurnBlendFilter() {
        super(SHADER);
    }
}
