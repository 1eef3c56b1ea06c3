/*
 * Two-input fragment shader for dissolve.
 */
package unnamed;

/**
 * Mixes in the second image by the mixture percent.
 */
public class DissolveBlendFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "uniform float mixturePercent;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " gl_FragColor = mix(c, o, mixturePercent);"
            + "}";

    public float mix = 0.5f;

    public DissolveBlendFilter() {
        super(SHADER);
        // Sends the field's value once; later changes to mix are not sent.
        setFloat("mixturePercent", mix);
    }
}
