/*
 * Builds a two-input shader filter that gives the first image's colour the second image's
 * luminosity, using lum and setLum from the HEAD_LUM prefix; the alpha comes from the first image.
 */
package unnamed;

/**
 * The second image's luminosity with the image's hue and saturation.
 */
public class LuminosityBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD_LUM + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(setLum(c.rgb, lum(o.rgb)), c.a);"
            + "}";

    public LuminosityBlendFilter() {
        super(SHADER);
    }
}
