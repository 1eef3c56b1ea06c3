/*
 * Single-input fragment shader for contrast, with alpha unchanged.
 */
package unnamed;

/**
 * Scales each channel's distance from mid grey by the contrast (1 keeps the image).
 */
public class ContrastFilter extends ImageFilter {
    /**
     * For example, contrast 2 turns a channel of 0.75 into 1.0, and contrast 0 turns every pixel
     * into 0.5 grey.
     */
    public static final String SHADER = HEAD + "uniform float contrast;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4((c.rgb - 0.5) * contrast + 0.5, c.a);"
            + "}";

    public float contrast;

    public ContrastFilter(float contrast) {
        super(SHADER);
        this.contrast = contrast;
        // Only the constructor's value reaches the uniform; assigning the field afterwards does
        // not resend it.
        setFloat("contrast", contrast);
    }
}
