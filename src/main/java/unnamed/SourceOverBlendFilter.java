/*
 * Composites the second image onto the input, weighted by the second image's own alpha.
 */
package unnamed;

/**
 * Lays the second image over the image by its alpha.
 */
public class SourceOverBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = mix(c, o, o.a);"
            + "}";

    public SourceOverBlendFilter() {
        super(SHADER);
    }
}
