/*
 * The kernel lives in convolutionKernel. Every set queues an upload for the next draw, and onInit
 * sends it again once the uniform location exists.
 */
package unnamed;

/**
 * A 3x3 convolution: each pixel becomes its neighbourhood weighted by the kernel (row-major, nine
 * floats; the identity by default).
 */
public class ConvolutionFilter extends Sampling3x3Filter {
    /**
     * Row i selects the y offset i-1 and column j the x offset j-1. Because the upload is not
     * transposed, convolutionMatrix[i][j] reads float 3i+j, which keeps the Java array in
     * row-major order. Alpha is taken from the centre pixel.
     */
    public static final String SHADER = HEAD3 + "uniform mat3 convolutionMatrix;"
            + "void main() {"
            + " vec3 sum = vec3(0.0);"
            + " for (int i = 0; i < 3; i++) {"
            + "  for (int j = 0; j < 3; j++) {"
            + "   sum += at(float(j - 1), float(i - 1)).rgb * convolutionMatrix[i][j];"
            + "  }"
            + " }"
            + " gl_FragColor = vec4(sum, at(0.0, 0.0).a);"
            + "}";

    public float[] convolutionKernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    /** The matrix uniform's location, -1 (GL ignores it) until the program is linked. */
    public int kernelLocation = -1;

    public ConvolutionFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        // Looks up the location first, so the re-upload of the stored kernel goes to the real
        // uniform.
        kernelLocation = uniform("convolutionMatrix");
        setConvolutionKernel(convolutionKernel);
    }

    public void setConvolutionKernel(float[] kernel) {
        convolutionKernel = kernel;
        // The callback captures the location held at call time, which is -1 before onInit.
        runOnDraw(new ConvolutionCallback(this, kernelLocation, kernel));
    }
}
