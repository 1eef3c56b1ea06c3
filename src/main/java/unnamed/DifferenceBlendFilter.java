/*
 * Two-input fragment shader for difference, with the first image's alpha kept.
 */
package unnamed;

/**
 * The absolute difference of the two images.
 */
public class DifferenceBlendFilter extends TwoInputFilter {
    /**
     * Because abs is used, the order of the inputs does not matter; for example, 0.2 and 0.7 both
     * give 0.5.
     */
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(abs(o.rgb - c.rgb), c.a);"
            + "}";

    public DifferenceBlendFilter() {
        super(SHADER);
    }
}
