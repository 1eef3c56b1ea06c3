/*
 * Builds a white-balance filter: the shader first shifts the colour by the tint, then mixes it
 * towards an overlay blend with a fixed warm colour, using the temperature uniform as the mix
 * amount.
 */
package unnamed;

/**
 * Warms (above 5000 K) or cools the image, and shifts it towards magenta (tint > 0) or green.
 */
public class WhiteBalanceFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float temperature;"
            + "uniform float tint;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 r = c.rgb + vec3(0.5, -1.0, 0.5) * tint * 0.1;"
            + " vec3 w = vec3(0.93, 0.54, 0.0);"
            + " vec3 warm = mix(2.0 * r * w, 1.0 - 2.0 * (1.0 - r) * (1.0 - w), step(0.5, r));"
            + " gl_FragColor = vec4(mix(r, warm, temperature), c.a);"
            + "}";

    public float temperature;
    public float tint;

    public WhiteBalanceFilter(float temperature, float tint) {
        super(SHADER);
        this.temperature = temperature;
        this.tint = tint;
        // Kelvin becomes a mix amount that is zero at 5000, with a steeper slope below it. 4000
        // gives 0.0004 × −1000 = −0.4 and 6500 gives 0.00006 × 1500 = 0.09, so cooler settings
        // push the mix negative, away from the warm colour.
        setFloat("temperature", temperature < 5000.0f ? 0.0004f * (temperature - 5000.0f) : 0.00006f * (temperature - 5000.0f));
        // Tint arrives in hundredths, so 50 becomes 0.5, and the shader scales it by a further
        // 0.1.
        setFloat("tint", tint / 100.0f);
    }
}
