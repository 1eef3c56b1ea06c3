/*
 * c.rgb * mat3 dots the colour with each column of three weights. White maps to 1.2, 1.0 and 0.8,
 * so the clamp caps red at 1.
 */
package unnamed;

/**
 * The sepia tone colour matrix.
 */
public class SepiaFilter extends ImageFilter {
    public static final String SHADER = HEAD + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(clamp(c.rgb * mat3(0.3588, 0.7044, 0.1368, 0.299, 0.587, 0.114, 0.2392, 0.4696, 0.0912), 0.0, 1.0), c.a);"
            + "}";

    public SepiaFilter() {
        super(SHADER);
    }
}
