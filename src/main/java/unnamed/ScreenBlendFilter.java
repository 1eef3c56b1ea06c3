/*
 * Alpha comes from the base image. For inputs in [0, 1] the result is never darker than either
 * input: 0.5 and 0.5 give 0.75.
 */
package unnamed;

/**
 * Screen: the inverse of multiplying the inverses.
 */
public class ScreenBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(1.0 - (1.0 - c.rgb) * (1.0 - o.rgb), c.a);"
            + "}";

    public ScreenBlendFilter() {
        super(SHADER);
    }
}
