/*
 * Builds a one-input shader filter that samples each block's centre, so every block is one colour;
 * texel is set only once the output size is known.
 */
package unnamed;

/**
 * Draws the image in blocks of pixel x pixel output pixels.
 */
public class PixelationFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform vec2 texel;"
            + "uniform float pixel;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec2 size = pixel * texel;"
            + " gl_FragColor = texture2D(inputImageTexture, size * (floor(textureCoordinate / size) + 0.5));"
            + "}";

    public float pixel = 1.0f;

    public PixelationFilter() {
        super(SHADER);
        setFloat("pixel", pixel);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloatVec2("texel", 1.0f / width, 1.0f / height);
    }
}
