/*
 * Tests for the camera plumbing around display rotation, a restart chain of worker steps, renderer
 * release when the surface goes away, and a task queue that must empty even when a task throws.
 * Each test drives the class directly: the display listener is called by hand, a single named
 * worker thread stands in for the camera handler, and GL events are queued in a list so the test
 * decides when they run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CameraEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void trackerRecordsDisplayRotationOnStartAndTurn() {
        // The shadow display reports ROTATION_90, and startListening reads it right away, so
        // lastRotation is in degrees (90) without any change event.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        shadowOf(display).setRotation(Surface.ROTATION_90);
        DisplayRotationTracker tracker = new DisplayRotationTracker(context, new DisplayRotationTracker.RotationCallback() {});
        tracker.startListening();
        assertEquals(90, tracker.lastRotation);
        shadowOf(display).setRotation(Surface.ROTATION_270);
        // The listener is called directly rather than waiting for the system, and ROTATION_270 is
        // recorded as 270.
        tracker.displayListener.onDisplayChanged(display.getDisplayId());
        assertEquals(270, tracker.lastRotation);
        // After stopListening, a rotation change followed by idling leaves 270 in place, so no
        // further updates reach the tracker.
        tracker.stopListening();
        shadowOf(display).setRotation(Surface.ROTATION_180);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(270, tracker.lastRotation);
    }

    @Test
    public void restartChainRunsInOrderOnWorkerAndStopsAtFailure() throws Exception {
        // A single thread named "worker", so the name recorded with each step proves it ran there,
        // and tasks run strictly in submit order.
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "worker"));
        List<String> steps = Collections.synchronizedList(new ArrayList<>());
        // step records name@thread and throws only for startBind once more than four steps exist.
        // In round one, startBind is the third entry (size 3), so it passes. In round two it is
        // the seventh entry, so it throws.
        TaskSource engine = new TaskSource(new TaskQueue(worker)) {
            @Override
            public void step(String name) {
                steps.add(name + "@" + Thread.currentThread().getName());
                if (name.equals("startBind") && steps.size() > 4) throw new IllegalStateException(name);
            }
        };
        // StopPreviewRunnable starts a chain in which each step posts the next. Waiting on six
        // empty tasks drains the single FIFO thread past the four chained posts.
        engine.workerHandler.post(new StopPreviewRunnable(engine));
        for (int i = 0; i < 6; i++) worker.submit(() -> {}).get();
        assertEquals("[stopPreview@worker, stopBind@worker, startBind@worker, startPreview@worker]", steps.toString());

        engine.workerHandler.post(new StopPreviewRunnable(engine));
        for (int i = 0; i < 6; i++) worker.submit(() -> {}).get();
        // Seven entries: startBind is recorded before it throws, and the chain stops there, so no
        // second startPreview appears.
        assertEquals(7, steps.size());
        assertEquals("startBind@worker", steps.get(6));
        worker.shutdown();
    }

    @Test
    public void surfaceCallbackReleasesRenderer() {
        List<Runnable> glQueue = new ArrayList<>();
        // Overriding queueEvent collects GL events in a list instead of a GL thread, so the test
        // can check the state before and after they run.
        GLSurfaceView view = new GLSurfaceView(context) {
            @Override
            public void queueEvent(Runnable r) {
                glQueue.add(r);
            }
        };
        GLRenderer renderer = new GLRenderer();
        // Creates the renderer's texture so that the release below has a texture to delete.
        renderer.onSurfaceCreated(null, null);
        boolean[] destroyed = {false};
        // surfaceDestroyed clears surfaceTexture and running at once. The texture deletion and the
        // destroyed callback wait in the GL queue, so the callback has not fired until glQueue's
        // first event runs.
        new SurfaceCallback(renderer, view, () -> destroyed[0] = true).surfaceDestroyed(view.getHolder());
        assertNull(renderer.surfaceTexture);
        assertTrue(!renderer.running && !destroyed[0]);
        glQueue.get(0).run();
        assertEquals(-1, renderer.textureId);
        assertTrue(destroyed[0]);
    }

    @Test
    public void throwingTaskStillEndsInQueue() {
        // Runnable::run executes the task inline, so its exception escapes post; the task list
        // must still be empty afterwards.
        TaskQueue queue = new TaskQueue(Runnable::run);
        try {
            queue.post(() -> { throw new IllegalStateException("boom"); });
        } catch (IllegalStateException expected) {
            // the task's own failure goes on to the executor
        }
        assertTrue(queue.tasks.isEmpty());
    }
}
