/*
 * Turns each pixel into its edge strength: the shader reads the luminance at the eight
 * neighbouring offsets through lum, applies the two Sobel kernels and writes the gradient's length
 * as a grey colour.
 */
package unnamed;

/**
 * White edges on black: the Sobel gradient's length of the luminance.
 */
public class SobelEdgeDetectionFilter extends Sampling3x3Filter {
    public static final String SHADER = HEAD3 + "void main() {"
            + " float h = -lum(-1.0, -1.0) - 2.0 * lum(-1.0, 0.0) - lum(-1.0, 1.0) + lum(1.0, -1.0) + 2.0 * lum(1.0, 0.0) + lum(1.0, 1.0);"
            + " float v = -lum(-1.0, -1.0) - 2.0 * lum(0.0, -1.0) - lum(1.0, -1.0) + lum(-1.0, 1.0) + 2.0 * lum(0.0, 1.0) + lum(1.0, 1.0);"
            + " gl_FragColor = vec4(vec3(length(vec2(h, v))), 1.0);"
            + "}";

    public SobelEdgeDetectionFilter() {
        super(SHADER);
    }
}
