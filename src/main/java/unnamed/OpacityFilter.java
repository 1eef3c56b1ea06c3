/*
 * Builds a one-input shader filter that multiplies the alpha by opacity, so opacity 0.5 on alpha
 * 0.8 gives 0.4; the colour is untouched and opacity is set in the constructor.
 */
package unnamed;

/**
 * Scales the alpha by the opacity.
 */
public class OpacityFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float opacity;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(c.rgb, c.a * opacity);"
            + "}";

    public float opacity;

    public OpacityFilter(float opacity) {
        super(SHADER);
        this.opacity = opacity;
        setFloat("opacity", opacity);
    }
}
