/*
 * Multiplies each colour channel by its own uniform and leaves alpha alone. The constructor keeps
 * the factors in fields and pushes them to the shader once.
 */
package unnamed;

/**
 * Scales the red, green and blue channels.
 */
public class RGBFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float red;"
            + "uniform float green;"
            + "uniform float blue;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(c.rgb * vec3(red, green, blue), c.a);"
            + "}";

    /**
     * These fields are copies, so changing them later does not update the shader. With red 0.5, a
     * red channel of 0.8 becomes 0.4.
     */
    public float red;
    public float green;
    public float blue;

    public RGBFilter(float red, float green, float blue) {
        super(SHADER);
        this.red = red;
        this.green = green;
        this.blue = blue;
        setFloat("red", red);
        setFloat("green", green);
        setFloat("blue", blue);
    }
}
