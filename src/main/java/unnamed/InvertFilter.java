/*
 * Builds a one-input shader filter that replaces each colour channel c with 1 − c and leaves the
 * alpha unchanged.
 */
package unnamed;

/**
 * Inverts the colours.
 */
public class InvertFilter extends ImageFilter {
    public static final String SHADER = HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(1.0 - c.rgb, c.a);"
            + "}";

    public InvertFilter() {
        super(SHADER);
    }
}
