/*
 * Builds a two-input shader filter. The second texture, set through setLookupBitmap, is the lookup
 * image, and intensity blends the original colour with the looked-up one.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Maps each colour through a 512x512 lookup image (an 8x8 grid of 64x64 red/green squares, one
 * per blue level), by the intensity.
 */
public class LookupFilter extends TwoInputFilter {
    public static final String SHADER = HEAD2 + "uniform float intensity;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " float b = c.b * 63.0;"
            + " vec2 q1 = vec2(mod(floor(b), 8.0), floor(floor(b) / 8.0));"
            + " vec2 q2 = vec2(mod(ceil(b), 8.0), floor(ceil(b) / 8.0));"
            + " vec2 p = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;"
            + " vec4 n = mix(texture2D(inputImageTexture2, q1 * 0.125 + p), texture2D(inputImageTexture2, q2 * 0.125 + p), fract(b));"
            + " gl_FragColor = mix(c, vec4(n.rgb, c.a), intensity);"
            + "}";

    public float intensity = 1.0f;

    public LookupFilter() {
        super(SHADER);
        setFloat("intensity", intensity);
    }

    public void setLookupBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }
}
