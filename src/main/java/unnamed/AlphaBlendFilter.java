/*
 * Two-input filter whose mixturePercent uniform is set from mix once, in the constructor; with o.a
 * at 0.5 and mix at 1 the result sits halfway between the images.
 */
package unnamed;

/**
 * Mixes in the second image by its alpha times the mixture percent.
 */
public class AlphaBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "uniform float mixturePercent;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = vec4(mix(c.rgb, o.rgb, o.a * mixturePercent), c.a);"
            + "}";

    /**
     * Changing mix afterwards does not reach the shader, since only the constructor passes it to
     * setFloat.
     */
    public float mix = 1.0f;

    public AlphaBlendFilter() {
        super(SHADER);
        setFloat("mixturePercent", mix);
    }
}
