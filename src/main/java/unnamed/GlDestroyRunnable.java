/*
 * Cleans up GL state when the surface goes away. Run on the GL thread, it deletes the renderer's
 * texture if one exists and then always notifies the callback's listener.
 */
package unnamed;

import android.opengl.GLES20;

/** On the GL thread: deletes the renderer's texture and tells the listener. */
public class GlDestroyRunnable implements Runnable {
    public final SurfaceCallback callback;

    public GlDestroyRunnable(SurfaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        GLRenderer renderer = callback.renderer;
        if (renderer.textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{renderer.textureId}, 0);
            // Resetting to -1 makes a repeated run skip the delete.
            renderer.textureId = -1;
        }
        callback.listener.onRendererDestroyed();
    }
}
