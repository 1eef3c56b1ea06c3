/*
 * Single-input fragment shader for exposure, with alpha unchanged.
 */
package unnamed;

/**
 * Multiplies the colours by 2 to the power of the exposure (0 keeps the image).
 */
public class ExposureFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float exposure;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(c.rgb * pow(2.0, exposure), c.a);"
            + "}";

    public float exposure;

    public ExposureFilter(float exposure) {
        super(SHADER);
        this.exposure = exposure;
        // Only the constructor's value is sent.
        setFloat("exposure", exposure);
    }
}
