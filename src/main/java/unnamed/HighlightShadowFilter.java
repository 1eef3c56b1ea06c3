/*
 * A one-input shader that adjusts tones by the luminance l. The term s adds lift clamped to [0,
 * 1], the term h removes up to 1, and the colour is scaled by (l + s + h) / l. At the neutral
 * settings both terms vanish. Shadows at 0 gives s = -0.76l², which is clamped to 0. Highlights at
 * 1 gives h = 0.8(1 - l)², which is clamped to 0. The image is therefore unchanged. Both uniforms
 * are queued in the constructor.
 */
package unnamed;

/**
 * Lifts the shadows (0 keeps them) and darkens the highlights (1 keeps them).
 */
public class HighlightShadowFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float shadows;"
            + "uniform float highlights;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " float l = dot(c.rgb, vec3(0.3, 0.3, 0.4));"
            + " float s = clamp(pow(l, 1.0 / (shadows + 1.0)) - 0.76 * pow(l, 2.0 / (shadows + 1.0)) - l, 0.0, 1.0);"
            + " float h = clamp(1.0 - pow(1.0 - l, 1.0 / (2.0 - highlights)) + 0.8 * pow(1.0 - l, 2.0 / (2.0 - highlights)) - l, -1.0, 0.0);"
            + " gl_FragColor = vec4(c.rgb * (l + s + h) / max(l, 0.0001), c.a);"
            + "}";

    public float shadows;
    public float highlights;

    public HighlightShadowFilter(float shadows, float highlights) {
        super(SHADER);
        this.shadows = shadows;
        this.highlights = highlights;
        setFloat("shadows", shadows);
        setFloat("highlights", highlights);
    }
}
