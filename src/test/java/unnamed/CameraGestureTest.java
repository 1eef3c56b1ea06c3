/*
 * Tests for the camera touch controllers and the GL texture program. The controllers get synthetic
 * MotionEvents against one shared CameraView callbacks host, and the test checks the gesture type,
 * the scale and the recorded points. The GL test checks that the program and its params share a
 * handle and that release resets both to -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraGestureTest {
    /**
     * The callbacks host is built on a real CameraView with null attributes and shared by both
     * controller tests.
     */
    private final CameraView.CameraCallbacks host = new CameraView.CameraCallbacks(new CameraView(RuntimeEnvironment.getApplication(), null));

    /**
     * downTime stays fixed for a whole gesture, while the event time is taken fresh for each
     * event, as a real sequence would have.
     */
    private static MotionEvent event(long downTime, int action, float x, float y) {
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void scrollChangesZoomScaleAndClaimsStream() {
        CameraGestureHandler handler = new CameraGestureHandler(host);
        long down = SystemClock.uptimeMillis();
        // DOWN is not claimed. A 200 px horizontal move against 10 px vertical is classed as
        // SCROLL_HORIZONTAL and claimed, and scale is the distance over the screen width (200 /
        // widthPixels).
        assertFalse(handler.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100)));
        assertTrue(handler.onTouchEvent(event(down, MotionEvent.ACTION_MOVE, 300, 110)));
        assertEquals(TouchController.GestureType.SCROLL_HORIZONTAL, handler.gestureType);
        float width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertEquals(200 / width, handler.scale, 1e-6);
        // points[1] holds the current move position, x 300, not the start.
        assertEquals(300, handler.points[1].x, 0);
    }

    @Test
    public void longPressSetsPoint() {
        LongPressTouchController controller = new LongPressTouchController(host);
        long down = SystemClock.uptimeMillis();
        assertFalse(controller.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 40, 50)));
        // Advances the main looper clock past the long-press timeout plus 100 ms, so the posted
        // long-press message fires before the UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(controller.onTouchEvent(event(down, MotionEvent.ACTION_UP, 42, 51)));
        assertEquals(TouchController.GestureType.LONG_TAP, controller.gestureType);
        // The recorded point is the UP position (42, 51), not the DOWN one at (40, 50).
        assertEquals(42, controller.points[0].x, 0);
        assertEquals(51, controller.points[0].y, 0);
    }

    @Test
    public void glProgramBindsParamsAndReleaseResetsThem() {
        // Constructing the program links it at once, and its params take the same positive handle,
        // with the MVP matrix at location 0.
        GlTextureProgram program = new GlTextureProgram();
        TextureProgramParams params = (TextureProgramParams) program.params;
        assertTrue(program.programHandle > 0);
        assertEquals(program.programHandle, params.programHandle);
        assertEquals(0, params.mvpMatrixLocation);
        // release resets the handle and attribute and uniform locations to -1 in both the program
        // and its params.
        program.release();
        assertEquals(-1, program.programHandle);
        assertEquals(-1, params.programHandle);
        assertEquals(-1, params.positionLocation);
        assertEquals(-1, params.textureMatrixLocation);
    }
}
