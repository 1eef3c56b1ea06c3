/*
 * Uploads the tone curve filter's lookup texture. It binds the filter's first texture id on
 * texture unit 3 and fills it from the red, green, blue and shared RGB curves. It must run where
 * the filter's GL context is current.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class LutTextureLoader implements Runnable {

    public final ToneCurveFilter source;

    public LutTextureLoader(ToneCurveFilter source) {
        this.source = source;
    }

    @Override
    public void run() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, source.textureIds[0]);
        // If any curve has fewer than 256 entries, the texture stays bound but no image data is
        // uploaded.
        if (source.blueCurve.size() >= 256 && source.greenCurve.size() >= 256 && source.redCurve.size() >= 256 && source.rgbCurve.size() >= 256) {
            // 256x1 RGBA lookup: each channel curve plus the shared RGB curve, clamped to 0..255
            byte[] lut = new byte[1024];
            for (int i = 0; i < 256; i++) {
                float base = i;
                float red = source.redCurve.get(i).floatValue() + base;
                // Each value is index + channel offset + RGB offset, then clamped. For example, i
                // = 200 with a red offset of 30 and an RGB offset of 40 gives 270, which is stored
                // as 255.
                lut[i * 4] = (byte) ((int) Math.min(Math.max(source.rgbCurve.get(i).floatValue() + red, 0.0f), 255.0f) & 0xff);
                float green = source.greenCurve.get(i).floatValue() + base;
                lut[i * 4 + 1] = (byte) ((int) Math.min(Math.max(source.rgbCurve.get(i).floatValue() + green, 0.0f), 255.0f) & 0xff);
                float blue = source.blueCurve.get(i).floatValue() + base;
                lut[i * 4 + 2] = (byte) ((int) Math.min(Math.max(source.rgbCurve.get(i).floatValue() + blue, 0.0f), 255.0f) & 0xff);
                // -1 is the byte 0xFF, so alpha is fully opaque in every texel.
                lut[i * 4 + 3] = -1;
            }
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(lut));
        }
    }
}
