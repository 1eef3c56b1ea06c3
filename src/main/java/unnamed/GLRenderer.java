/*
 * GL callbacks create the camera texture and the SurfaceTexture; releaseResources frees the
 * SurfaceTexture. running gates frame latching and is switched through setRunning.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the camera preview: on the GL thread it makes an external texture and the
 * {@link SurfaceTexture} that the camera writes frames into, and latches each new frame.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    /** Told on the GL thread once the renderer's GL objects are gone. */
    public interface Listener {
        void onRendererDestroyed();
    }

    public boolean running;
    /**
     * -1 until onSurfaceCreated assigns a texture name.
     */
    public int textureId = -1;
    public SurfaceTexture surfaceTexture;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // Bound as an external OES texture, which is the type a SurfaceTexture fills.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        surfaceTexture = new SurfaceTexture(textureId);
        // Latching is allowed only once the SurfaceTexture exists.
        running = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Reads the field once, so a release that nulls it between the check and the call cannot
        // cause a null dereference.
        SurfaceTexture texture = surfaceTexture;
        // updateTexImage needs the GL context that created the texture, so it runs only here on
        // the GL thread.
        if (running && texture != null) texture.updateTexImage();
    }

    /** Releases the surface texture; the GL texture goes on the GL thread. */
    public void releaseResources() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            // Nulling the field stops onDrawFrame from touching the released object.
            surfaceTexture = null;
        }
    }

    /**
     * Turns frame latching off or on without releasing anything.
     */
    public static void setRunning(GLRenderer renderer, boolean running) {
        renderer.running = running;
    }
}
