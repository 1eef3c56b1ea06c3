/*
 * Builds a two-input shader filter in which the first image's channel picks the branch: 0.3 over
 * 0.5 gives 2·0.3·0.5 = 0.3, and 0.8 over 0.5 gives 1 − 2·0.2·0.5 = 0.8.
 */
package unnamed;

/**
 * Overlay: multiplies where the image is dark, screens where it is light.
 */
public class OverlayBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(mix(2.0 * c.rgb * o.rgb, 1.0 - 2.0 * (1.0 - c.rgb) * (1.0 - o.rgb), step(0.5, c.rgb)), c.a);"
            + "}";

    public OverlayBlendFilter() {
        super(SHADER);
    }
}
