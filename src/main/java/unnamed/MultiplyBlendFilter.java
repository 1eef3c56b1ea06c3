/*
 * Builds a two-input shader filter that multiplies the colours per channel, so 0.5 × 0.5 gives
 * 0.25 and a 0 on either side gives black; the alpha comes from the first image.
 */
package unnamed;

/**
 * Multiplies the two images.
 */
public class MultiplyBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(c.rgb * o.rgb, c.a);"
            + "}";

    public MultiplyBlendFilter() {
        super(SHADER);
    }
}
