/*
 * Two-input fragment shader for the colour blend. Each pixel keeps the first image's luminosity
 * and alpha and takes its hue and saturation from the second image, through HEAD_LUM's lum and
 * setLum.
 */
package unnamed;

/**
 * The second image's hue and saturation with the image's luminosity.
 */
public class ColorBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD_LUM + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(setLum(o.rgb, lum(c.rgb)), c.a);"
            + "}";

    public ColorBlendFilter() {
        super(SHADER);
    }
}
