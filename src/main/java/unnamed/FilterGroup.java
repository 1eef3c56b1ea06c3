/*
 * Chains its filters through offscreen textures. onOutputSizeChanged must run before draw so that
 * the intermediate framebuffers exist.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Runs its filters one after another: each draws into a framebuffer texture that the next one
 * reads; the last draws onto the bound framebuffer.
 */
public class FilterGroup extends ImageFilter {
    public final List<ImageFilter> filters;
    public int[] frameBuffers = new int[0];
    public int[] frameTextures = new int[0];

    public FilterGroup(List<ImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    public void init() {
        // Only the child filters are initialised here.
        for (ImageFilter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (ImageFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
        // Frees the previous set first; on the first call the arrays are empty, so nothing is
        // freed.
        GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
        GLES20.glDeleteTextures(frameTextures.length, frameTextures, 0);
        // The last filter draws to the caller's framebuffer, so three filters need two
        // intermediate pairs. The list must hold at least one filter.
        int count = filters.size() - 1;
        frameBuffers = new int[count];
        frameTextures = new int[count];
        GLES20.glGenFramebuffers(count, frameBuffers, 0);
        GLES20.glGenTextures(count, frameTextures, 0);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextures[i]);
            // Allocates RGBA storage at the output size; null means no initial pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // Applied to the texture that was just bound.
            setTextureParameters();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameTextures[i], 0);
        }
        // Leaves the default framebuffer bound when it finishes.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void draw(int textureId, FloatBuffer cube, FloatBuffer textureCoordinates) {
        // Runs the group's own queued tasks before the children draw.
        runPendingOnDrawTasks();
        int[] screen = new int[1];
        // Remembers the framebuffer the caller had bound, so the last filter draws there, whether
        // that is the screen or another offscreen target.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, screen, 0);
        int texture = textureId;
        for (int i = 0; i < filters.size(); i++) {
            boolean last = i == filters.size() - 1;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? screen[0] : frameBuffers[i]);
            filters.get(i).draw(texture, cube, textureCoordinates);
            if (!last) {
                // For filters A, B and C: A draws the input into texture 0, B reads texture 0 into
                // texture 1, and C reads texture 1 onto the caller's framebuffer.
                texture = frameTextures[i];
            }
        }
    }
}
