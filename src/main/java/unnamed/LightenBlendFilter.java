/*
 * Builds a two-input shader filter that takes the larger of the two images' values per channel, so
 * 0.2 and 0.7 give 0.7; the alpha comes from the first image.
 */
package unnamed;

/**
 * Keeps the lighter of the two images per channel.
 */
public class LightenBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(max(c.rgb, o.rgb), c.a);"
            + "}";

    public LightenBlendFilter() {
        super(SHADER);
    }
}
