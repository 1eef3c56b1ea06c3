/*
 * Applies tone curves on the GPU. updateCurves turns each control-point set into 256 per-level
 * offsets with curve(), then defers the texture upload to the draw pass; onInit creates the
 * texture once, and onDrawArraysPre binds it to unit 3 for each draw. Changing control points has
 * no effect until updateCurves runs again.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Tone curves: a composite curve for all channels and one per channel, each a smooth curve (a
 * natural cubic spline) through its control points (0..1 both ways). The curves become a 256x1
 * texture that the shader looks each channel up in.
 */
public class ToneCurveFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform sampler2D toneCurveTexture;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " gl_FragColor = vec4(texture2D(toneCurveTexture, vec2(c.r, 0.0)).r,"
            + " texture2D(toneCurveTexture, vec2(c.g, 0.0)).g, texture2D(toneCurveTexture, vec2(c.b, 0.0)).b, c.a);"
            + "}";
    /**
     * Every curve starts as this one shared identity array. Replace the field rather than editing
     * the points in place, or every curve that still uses it changes too.
     */
    public static final PointF[] STRAIGHT = {new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};

    public PointF[] rgbCompositeControlPoints = STRAIGHT;
    public PointF[] redControlPoints = STRAIGHT;
    public PointF[] greenControlPoints = STRAIGHT;
    public PointF[] blueControlPoints = STRAIGHT;
    /** For each input level 0..255, how far the curve moves it (output less input, in levels). */
    public ArrayList<Float> rgbCurve = new ArrayList<>();
    public ArrayList<Float> redCurve = new ArrayList<>();
    public ArrayList<Float> greenCurve = new ArrayList<>();
    public ArrayList<Float> blueCurve = new ArrayList<>();
    /**
     * -1 until onInit generates the texture.
     */
    public final int[] textureIds = {-1};

    public ToneCurveFilter() {
        super(SHADER);
    }

    /** Reads one big-endian 16-bit value, as the curve file stores them. */
    public short readShort(InputStream stream) throws IOException {
        // read returns -1 at the end of the stream, so OR-ing the two bytes goes negative if
        // either one is missing.
        int high = stream.read();
        int low = stream.read();
        if ((high | low) < 0) {
            throw new EOFException();
        }
        // For example, the bytes 0x01 and 0x02 give 258. Values from 0x8000 up come out negative
        // because of the short cast.
        return (short) (high << 8 | low);
    }

    @Override
    public void onInit() {
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        setTextureParameters();
        // Builds the first curves here, so the texture holds real data before the first draw.
        updateCurves();
    }

    /** Builds the four curves from the control points and queues their upload. */
    public void updateCurves() {
        rgbCurve = curve(rgbCompositeControlPoints);
        redCurve = curve(redControlPoints);
        greenCurve = curve(greenControlPoints);
        blueCurve = curve(blueControlPoints);
        // The upload is queued with runOnDraw rather than done now, so it happens on the draw pass
        // with the GL context current.
        runOnDraw(new LutTextureLoader(this));
    }

    @Override
    public void onDrawArraysPre() {
        // Unit 3 is used because it must match the 3 passed to the sampler uniform below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(uniform("toneCurveTexture"), 3);
    }

    /** The natural cubic spline through the points (sorted by x), held flat past the end points. */
    public static ArrayList<Float> curve(PointF[] points) {
        // Needs at least one point, since x[0] is read below; a single point gives a constant
        // curve. Points must be sorted by x with distinct x values, because the code divides by
        // their gaps.
        int n = points.length;
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            // Both axes are scaled to the 0..255 level range, so the spline is evaluated directly
            // at the integer levels.
            x[i] = points[i].x * 255.0;
            y[i] = points[i].y * 255.0;
        }
        // Second derivatives by the tridiagonal sweep, zero at both ends.
        double[] d2 = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            // sig is where x[i] falls between its neighbours; for evenly spaced points it is 0.5,
            // and p is then 2 plus half of the previous d2.
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * d2[i - 1] + 2.0;
            d2[i] = (sig - 1.0) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            // Back substitution. d2[n-1] is never written, so it stays 0, and d2[0] becomes
            // 0·d2[1] + u[0] = 0; together these give the natural ends. For (0,0), (127.5,191.25),
            // (255,255), d2[1] ends near -0.0118, which bows the curve upward.
            d2[k] = d2[k] * d2[k + 1] + u[k];
        }
        ArrayList<Float> curve = new ArrayList<>(256);
        // Levels rise, so segment only ever moves forward and the whole pass is linear.
        int segment = 0;
        for (int i = 0; i < 256; i++) {
            double value;
            // Levels outside the control points' x range take the nearest end point's y.
            if (i <= x[0]) {
                value = y[0];
            } else if (i >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (i > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = (x[segment + 1] - i) / h;
                double b = (i - x[segment]) / h;
                // This is the standard cubic-spline interpolant: a linear blend plus a correction
                // built from the second derivatives. With only the two straight-line points, d2 is
                // all 0 and the value at level i is i·255/255 = i.
                value = a * y[segment] + b * y[segment + 1]
                        + ((a * a * a - a) * d2[segment] + (b * b * b - b) * d2[segment + 1]) * h * h / 6.0;
            }
            // The value is clamped to 0..255 and stored as an offset from i. The straight line
            // gives 0 everywhere, and a value of 260 at level 250 is stored as 5.
            curve.add((float) (Math.min(Math.max(value, 0.0), 255.0) - i));
        }
        return curve;
    }
}
