/*
 * Two-input shader filter that sums both images' colours per pixel, clamps each channel at 1 and
 * keeps the first image's alpha; for example, 0.7 plus 0.5 becomes 1.0.
 */
package unnamed;

/**
 * Adds the two images.
 */
public class AddBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(min(c.rgb + o.rgb, 1.0), c.a);"
            + "}";

    public AddBlendFilter() {
        super(SHADER);
    }
}
