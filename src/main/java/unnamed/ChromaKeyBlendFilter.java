/*
 * Two-input filter that chooses, per pixel, between the second image and the first by the colour's
 * distance from colorToReplace.
 */
package unnamed;

/**
 * Shows the second image where the image is near the colour to replace (green).
 */
public class ChromaKeyBlendFilter extends TwoInputFilter {
    /**
     * A distance below thresholdSensitivity gives the second image and one above threshold plus
     * smoothing gives the first; a pure green pixel (distance 0) is fully replaced, one at 0.45
     * half.
     */
    public static final String SHADER = HEAD2 + "uniform float thresholdSensitivity;"
            + "uniform float smoothing;"
            + "uniform vec3 colorToReplace;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec4 o = texture2D(inputImageTexture2, textureCoordinate);"
            + " float d = distance(c.rgb, colorToReplace);"
            + " gl_FragColor = mix(o, c, smoothstep(thresholdSensitivity, thresholdSensitivity + smoothing, d));"
            + "}";

    /**
     * These defaults are sent to the shader once, in the constructor.
     */
    public float thresholdSensitivity = 0.4f;
    public float smoothing = 0.1f;
    public float[] colorToReplace = new float[]{0.0f, 1.0f, 0.0f};

    public ChromaKeyBlendFilter() {
        super(SHADER);
        setFloat("thresholdSensitivity", thresholdSensitivity);
        setFloat("smoothing", smoothing);
        setFloatVec3("colorToReplace", colorToReplace);
    }
}
