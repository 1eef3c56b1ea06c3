/*
 * Reads both inputs at the same coordinate. setSat gives the base colour the overlay's saturation,
 * setLum then restores the base's luminance, and alpha stays the base's. The helpers come from
 * HEAD_LUM.
 */
package unnamed;

/**
 * The second image's saturation with the image's hue and luminosity.
 */
public class SaturationBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD_LUM + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(setLum(setSat(c.rgb, sat(o.rgb)), lum(c.rgb)), c.a);"
            + "}";

    public SaturationBlendFilter() {
        super(SHADER);
    }
}
