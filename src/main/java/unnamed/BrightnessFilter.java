/*
 * Single-input shader filter that offsets every colour channel by the brightness uniform and keeps
 * alpha.
 */
package unnamed;

/**
 * Adds the brightness to each channel (0 keeps the image).
 */
public class BrightnessFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float brightness;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(c.rgb + brightness, c.a);"
            + "}";

    /**
     * For example, 0.2 turns a 0.5 grey into 0.7; the uniform is set only in the constructor.
     */
    public float brightness;

    public BrightnessFilter(float brightness) {
        super(SHADER);
        this.brightness = brightness;
        setFloat("brightness", brightness);
    }
}
