/*
 * Builds a one-input GPU filter whose shader raises r, g and b to the gamma power and keeps alpha.
 * The constructor queues the gamma upload to run at the next draw.
 */
package unnamed;

/**
 * Raises each channel to the gamma power (1 keeps the image).
 */
public class GammaFilter extends ImageFilter {
    /**
     * With gamma 2, a channel of 0.5 becomes 0.25, so the image darkens; gammas below 1 brighten
     * it instead.
     */
    public static final String SHADER = HEAD + "uniform float gamma;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(pow(c.rgb, vec3(gamma)), c.a);"
            + "}";

    public float gamma;

    public GammaFilter(float gamma) {
        super(SHADER);
        this.gamma = gamma;
        setFloat("gamma", gamma);
    }
}
