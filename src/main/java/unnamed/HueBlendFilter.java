/*
 * A two-input blend whose shader builds each pixel from the second image's colour, using setLum,
 * setSat, lum and sat from HEAD_LUM. It keeps the first image's alpha.
 */
package unnamed;

/**
 * The second image's hue with the image's saturation and luminosity.
 */
public class HueBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD_LUM + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(setLum(setSat(o.rgb, sat(c.rgb)), lum(c.rgb)), c.a);"
            + "}";

    public HueBlendFilter() {
        super(SHADER);
    }
}
