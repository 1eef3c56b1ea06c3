/*
 * Rounds every component, alpha included, to the nearest multiple of 1/colorLevels. The
 * constructor pushes colorLevels to the shader once.
 */
package unnamed;

/**
 * Rounds each channel to one of colorLevels levels.
 */
public class PosterizeFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float colorLevels;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = floor(c * colorLevels + 0.5) / colorLevels;"
            + "}";

    /**
     * Changing this field after construction does not reach the shader. With 10, a channel of 0.34
     * gives floor(3.9) / 10 = 0.3.
     */
    public float colorLevels = 10.0f;

    public PosterizeFilter() {
        super(SHADER);
        setFloat("colorLevels", colorLevels);
    }
}
