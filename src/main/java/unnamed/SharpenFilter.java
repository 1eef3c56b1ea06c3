/*
 * Samples the four direct neighbours through at from HEAD3. The result is c + sharpness * (4c -
 * n), so flat areas are unchanged. For example, a 0.5 pixel among 0.4 neighbours at sharpness 1
 * gives 0.9.
 */
package unnamed;

/**
 * Sharpens: adds the pixel's difference from its four neighbours, by the sharpness.
 */
public class SharpenFilter extends Sampling3x3Filter {
    public static final String SHADER = HEAD3 + "uniform float sharpness;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 n = at(-1.0, 0.0).rgb + at(1.0, 0.0).rgb + at(0.0, -1.0).rgb + at(0.0, 1.0).rgb;"
            + " gl_FragColor = vec4(c.rgb * (1.0 + 4.0 * sharpness) - n * sharpness, c.a);"
            + "}";

    /**
     * Only setSharpness pushes the value to the shader; the constructor sets no uniform.
     */
    public float sharpness = 0.0f;

    public SharpenFilter() {
        super(SHADER);
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
        setFloat("sharpness", sharpness);
    }
}
