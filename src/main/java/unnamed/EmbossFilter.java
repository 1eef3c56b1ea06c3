/*
 * The kernel is built once, from the intensity at construction time, with the centre weight at 1.
 * With intensity 1 it reads -2,-1,0 / -1,1,1 / 0,1,2.
 */
package unnamed;

/**
 * Embossing: a convolution that lights the image from the top left, by the intensity.
 */
public class EmbossFilter extends ConvolutionFilter {
    public float intensity = 1.0f;

    public EmbossFilter() {
        float i = intensity;
        setConvolutionKernel(new float[]{-2.0f * i, -i, 0.0f, -i, 1.0f, i, 0.0f, i, 2.0f * i});
    }
}
