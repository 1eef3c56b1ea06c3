/*
 * Tests for a mix of helpers: periodic job booking and its creator, the split layout presets and
 * their movable slant lines, database open, a blur runnable, the card slider scaling and its saved
 * state, and small runner classes. Each test builds its object directly on the Robolectric
 * application context and checks the resulting numbers or calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.ramotion.cardslider.CardSliderLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import razerdp.blur.BlurImageView;

@RunWith(RobolectricTestRunner.class)
public class JobsPuzzleAndHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void schedulingBooksThePeriodicJobAndTheHolderBuildsIt() {
        // One call books exactly one request under JOB_TAG, with a 15 minute interval and a 5
        // minute flex, both in milliseconds.
        PeriodicJob.schedulePeriodicJob(context);
        Set<JobRequest> booked = JobManager.instance().getAllJobRequestsForTag(PeriodicJob.JOB_TAG);
        assertEquals(1, booked.size());
        JobRequest request = booked.iterator().next();
        assertEquals(15 * 60_000L, request.getIntervalMs());
        assertEquals(5 * 60_000L, request.getFlexMs());
        JobCreatorHolder holder = JobRegistry.create(context).creatorHolder;
        // The holder builds a PeriodicJob only for JOB_TAG and returns null for any other tag.
        assertTrue(holder.createJob(PeriodicJob.JOB_TAG) instanceof PeriodicJob);
        assertNull(holder.createJob("other"));
    }

    @Test
    public void slantLineMovesWithinItsNeighboursOnly() {
        SplitLayoutPreset layout = new SplitLayoutPreset(0);
        layout.layout(100, 100);
        SlantLine line = layout.lines.get(0);
        line.backupPoints();
        assertTrue(line.moveBy(30, 10));
        // A move of 45 is refused, and the line stays at y 80, not 95.
        assertFalse(line.moveBy(45, 10));
        assertEquals(80, line.getStartPoint().y, 0.01f);
        assertEquals(80, line.getEndPoint().y, 0.01f);
        SlantLine vertical = layout.lines.get(1);
        vertical.updatePoints(100, 100);
        assertEquals(80, vertical.getEndPoint().y, 0.01f);
        assertTrue(line.isValidDrag(50, 83, 5));
    }

    @Test
    public void eachPresetSplitsItsAreaIntoItsLines() {
        float[][] want = {
                {0, 50, 100, 50, 56, 0, 44, 50},
                {0, 50, 100, 50, 56, 50, 44, 100},
                {50, 0, 50, 100, 0, 56, 50, 44},
                {50, 0, 50, 100, 50, 56, 100, 44},
                {0, 44, 100, 56, 56, 0, 44, 49.28f},
                {56, 0, 44, 100, 50.72f, 44, 100, 56}};
        for (int theme = 0; theme < 6; theme++) {
            SplitLayoutPreset layout = new SplitLayoutPreset(theme);
            layout.layout(100, 100);
            assertEquals(3, layout.areas.size());
            float[] got = new float[8];
            for (int i = 0; i < 2; i++) {
                SlantLine line = layout.lines.get(i);
                got[4 * i] = line.getStartPoint().x;
                got[4 * i + 1] = line.getStartPoint().y;
                got[4 * i + 2] = line.getEndPoint().x;
                got[4 * i + 3] = line.getEndPoint().y;
            }
            assertArrayEquals("theme " + theme, want[theme], got, 0.01f);
        }
        // An out-of-range theme makes no split and leaves a single area.
        SplitLayoutPreset outOfRange = new SplitLayoutPreset(6);
        outOfRange.layout(100, 100);
        assertEquals(1, outOfRange.areas.size());
    }

    @Test
    public void databaseOpensAndItsFailedCreateStaysInside() {
        // getWritableDatabase returns an open database, and no table exists apart from
        // android_metadata.
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertTrue(db.isOpen());
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name != ?",
                new String[]{"table", "android_metadata"})) {
            assertEquals(0, tables.getCount());
        }
        helper.close();
    }

    @Test
    public void blurRunnableSetsTheBitmap() {
        BlurImageView view = new BlurImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // With the false flag, the view ends up showing the very same bitmap instance.
        new BlurRunnable(view, bitmap, false).run();
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void cardSliderRunnableScalesCardsAndSavedStateRoundTrips() {
        RecyclerView list = new RecyclerView(context);
        // The list is 400 wide and holds three 100x100 cards. After the runnable, the first card
        // is at full scale and the third is at 0.8.
        CardSliderLayoutManager manager = new CardSliderLayoutManager(context, 0, 100);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View card = new View(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 100);
        new CardSliderRunnable(manager).run();
        assertEquals(1f, list.getChildAt(0).getScaleX(), 0.001f);
        assertEquals(0.8f, list.getChildAt(2).getScaleY(), 0.001f);

        // Writes the anchor position, then rewinds to position 0 so that the creator reads it back
        // as anchorPos 2.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(2);
        parcel.setDataPosition(0);
        Object back = new SavedStateCreator().createFromParcel(parcel);
        assertEquals(2, ((CardSliderLayoutManager.SavedState) back).anchorPos);
        parcel.recycle();
    }

    @Test
    public void runnersReachTheirTargets() {
        List<String> calls = new ArrayList<>();
        // The list order shows that every runner calls its target at once: the dispatcher's
        // pending task, the cancel action on each of two clicks, then the callback.
        SyncDispatcher dispatcher = new SyncDispatcher();
        dispatcher.pending.add(() -> calls.add("dispatched"));
        new DispatchTask(dispatcher).run();
        CancelOnClickListener listener = new CancelOnClickListener(() -> calls.add("cancelled"));
        listener.onClick(null);
        listener.onClick(null);
        new CallbackRunner(() -> calls.add("called")).run();
        assertEquals(List.of("dispatched", "cancelled", "cancelled", "called"), calls);
    }
}
