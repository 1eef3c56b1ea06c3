/*
 * A queued GL task that sends one mat3 uniform.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * GL thread: uploads a 3x3 convolution kernel (row-major, nine floats) to the filter's matrix
 * uniform.
 */
public class ConvolutionCallback implements Runnable {
    public final int location;
    /**
     * This is the caller's array itself, so any change made to it before run executes is what gets
     * uploaded.
     */
    public final float[] kernel;

    public ConvolutionCallback(ImageFilter filter, int location, float[] kernel) {
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        // Uploads one matrix, not transposed, from offset 0. The call needs the filter's program
        // to be current on the GL thread.
        GLES20.glUniformMatrix3fv(location, 1, false, kernel, 0);
    }
}
