/*
 * Sobel edge detection that encodes the gradient's strength and direction.
 */
package unnamed;

/**
 * The Sobel gradient: its length in red, its direction in green and blue.
 */
public class DirectionalSobelEdgeDetectionFilter extends Sampling3x3Filter {
    public static final String SHADER = HEAD3 + "void main() {"
            + " float h = -lum(-1.0, -1.0) - 2.0 * lum(-1.0, 0.0) - lum(-1.0, 1.0) + lum(1.0, -1.0) + 2.0 * lum(1.0, 0.0) + lum(1.0, 1.0);"
            + " float v = -lum(-1.0, -1.0) - 2.0 * lum(0.0, -1.0) - lum(1.0, -1.0) + lum(-1.0, 1.0) + 2.0 * lum(0.0, 1.0) + lum(1.0, 1.0);"
            + " vec2 g = vec2(h, -v);"
            + " float m = length(g);"
            + " vec2 d = m > 0.0 ? (g / m + 1.0) * 0.5 : vec2(0.5);"
            + " gl_FragColor = vec4(m, d, 1.0);"
            + "}";

    public DirectionalSobelEdgeDetectionFilter() {
        super(SHADER);
    }
}
