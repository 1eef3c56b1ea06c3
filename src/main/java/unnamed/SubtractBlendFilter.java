/*
 * Darkens the input by the second image, per colour channel, keeping the input's alpha.
 */
package unnamed;

/**
 * Subtracts the second image.
 */
public class SubtractBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(max(c.rgb - o.rgb, 0.0), c.a);"
            + "}";

    public SubtractBlendFilter() {
        super(SHADER);
    }
}
