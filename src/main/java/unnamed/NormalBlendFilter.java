/*
 * Builds a two-input "over" composite with the second image on top.
 */
package unnamed;

/**
 * Composites the second image over the image (both alphas counted).
 */
public class NormalBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " float a = o.a + c.a * (1.0 - o.a);"
            + " gl_FragColor = vec4((o.rgb * o.a + c.rgb * c.a * (1.0 - o.a)) / max(a, 0.0001), a);"
            + "}";

    public NormalBlendFilter() {
        super(SHADER);
    }
}
