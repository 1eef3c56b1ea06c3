/*
 * Adds the texel uniform, the size of one pixel in texture coordinates, so that at and lum step by
 * whole pixels. The uniform is refreshed on every output size change.
 */
package unnamed;

/**
 * A filter that reads the eight neighbours of each pixel: at(x, y) samples the input x, y pixels
 * away, lum(x, y) its luminance.
 */
public class Sampling3x3Filter extends ImageFilter {
    public static final String HEAD3 = HEAD + "uniform vec2 texel;"
            + "vec4 at(float x, float y) { return texture2D(inputImageTexture, textureCoordinate + vec2(x, y) * texel); }"
            + "float lum(float x, float y) { return dot(at(x, y).rgb, vec3(0.2125, 0.7154, 0.0721)); }";

    public Sampling3x3Filter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // With width 1080, texel.x is 1/1080, so at(1, 0) reads the next pixel to the right. The
        // lum weights sum to 1.
        setFloatVec2("texel", 1.0f / width, 1.0f / height);
    }
}
