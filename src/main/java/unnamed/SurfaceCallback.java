/*
 * SurfaceHolder callback that ignores surface creation and size changes; on destruction it queues
 * GL cleanup, releases the renderer's resources and marks the renderer as no longer running.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public class SurfaceCallback implements SurfaceHolder.Callback {
    public final GLRenderer renderer;
    public final GLSurfaceView glView;
    public final GLRenderer.Listener listener;

    public SurfaceCallback(GLRenderer renderer, GLSurfaceView glView, GLRenderer.Listener listener) {
        this.renderer = renderer;
        this.glView = glView;
        this.listener = listener;
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {}
    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Release the resources held for this surface once it is destroyed.
        glView.queueEvent(new GlDestroyRunnable(this));
        // releaseResources runs at once on the thread delivering the callback, while the queued
        // runnable runs later on the GL thread; the running flag is cleared last.
        renderer.releaseResources();
        GLRenderer.setRunning(renderer, false);
    }
}
