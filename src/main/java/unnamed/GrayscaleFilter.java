/*
 * A one-input shader that writes one weighted sum of the pixel's channels to r, g and b and keeps
 * alpha. The weights add up to 1, so white stays white.
 */
package unnamed;

/**
 * Replaces each pixel by its luminance.
 */
public class GrayscaleFilter extends ImageFilter {
    public static final String SHADER = HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(vec3(dot(c.rgb, vec3(0.2125, 0.7154, 0.0721))), c.a);"
            + "}";

    public GrayscaleFilter() {
        super(SHADER);
    }
}
