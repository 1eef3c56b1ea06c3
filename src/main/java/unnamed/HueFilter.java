/*
 * A one-input filter that rotates each colour vector by the hue angle about the unit grey axis k
 * (3 * 0.57735² ≈ 1), using Rodrigues' rotation formula. Grey colours lie on the axis and stay
 * put.
 */
package unnamed;

/**
 * Turns the hue by the given degrees: rotates each colour about the grey axis.
 */
public class HueFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float hueAdjust;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 k = vec3(0.57735);"
            + " gl_FragColor = vec4(c.rgb * cos(hueAdjust) + cross(k, c.rgb) * sin(hueAdjust) + k * dot(k, c.rgb) * (1.0 - cos(hueAdjust)), c.a);"
            + "}";

    public float hue;

    public HueFilter(float hue) {
        super(SHADER);
        this.hue = hue;
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90. The shader's cos and sin
        // take radians, hence the conversion.
        setFloat("hueAdjust", (float) Math.toRadians(hue % 360.0f));
    }
}
