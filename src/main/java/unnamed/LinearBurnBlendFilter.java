/*
 * Builds a two-input shader filter computing first + second − 1 per channel, clamped at 0: 0.6 and
 * 0.3 give 0, and 0.8 and 0.7 give 0.5. The alpha comes from the first image.
 */
package unnamed;

/**
 * Linear burn: adds the two images less one.
 */
public class LinearBurnBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(max(c.rgb + o.rgb - 1.0, 0.0), c.a);"
            + "}";

    public LinearBurnBlendFilter() {
        super(SHADER);
    }
}
