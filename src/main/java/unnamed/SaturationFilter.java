/*
 * Blends each pixel's luminance grey with its own colour by the saturation uniform, which the
 * constructor pushes once.
 */
package unnamed;

/**
 * Mixes between grey (0) and the image (1) and beyond.
 */
public class SaturationFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float saturation;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(mix(vec3(dot(c.rgb, vec3(0.2125, 0.7154, 0.0721))), c.rgb, saturation), c.a);"
            + "}";

    /**
     * mix gives grey + (colour - grey) * saturation, so with grey 0.5, a channel of 0.6 at 2
     * becomes 0.7. Changing this field later does not reach the shader.
     */
    public float saturation;

    public SaturationFilter(float saturation) {
        super(SHADER);
        this.saturation = saturation;
        setFloat("saturation", saturation);
    }
}
