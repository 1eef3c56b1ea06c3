/*
 * Robolectric tests that call the app's event, consent, rule, upload-callback, cache, sharing,
 * like, ranking and ad-screen code directly, building graph responses by hand from an error string
 * and a JSON body. Several tests go through static state (PrefStore, UriRedirectCache,
 * UserIdCache, RequestEntries) and through the application's cache directory and default
 * preferences. Results are read either from the objects themselves or from Robolectric shadows,
 * which record started activities and broadcasts and move the main looper's clock.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.adscreen.ui.AdScreenActivity;
import com.facebook.GraphResponse;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SocialSdkTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventStoreCountsEventsPerKey() {
        AppEventStore store = new AppEventStore();
        AppEvent event = new AppEvent("fb_like", null);
        // One live event for a, plus two persisted for a and one for b, gives a count of 3 for a,
        // 2 keys and 4 events in all; the reused event object counts at each occurrence.
        store.addEvent(new EventKey("a"), event);
        PersistedEvents persisted = new PersistedEvents();
        persisted.events.put(new EventKey("a"), Arrays.asList(event, event));
        persisted.events.put(new EventKey("b"), Arrays.asList(event));
        store.addPersistedEvents(persisted);
        assertEquals(3, store.getStats(new EventKey("a")).getCount());
        assertEquals(2, store.getKeys().size());
        assertEquals(4, store.getEventCount());
    }

    @Test
    public void consentMasks() {
        // Bits are read one by one: 3 sets both flags and 2 only RequireConfirm, so Enabled is the
        // bit worth 1; 0 gives an empty set.
        assertEquals(EnumSet.of(ConsentFlag.Enabled, ConsentFlag.RequireConfirm), ConsentFlag.fromMask(3));
        assertEquals(EnumSet.of(ConsentFlag.RequireConfirm), ConsentFlag.fromMask(2));
        assertTrue(ConsentFlag.fromMask(0).isEmpty());
    }

    @Test
    public void rulesParseAndPruneStaleUserData() {
        PrefStore.initialize();
        PrefStore.preferences.edit().putString(UserDataCache.KEY, "{\"em\":\"a\",\"ph\":\"b\"}").commit();
        // The em rule's keys are split at the comma, and fn, with empty keys, is expected to be
        // dropped, which leaves one rule; stored user data is cut to the keys that still have a
        // rule, so ph goes and em stays.
        DataRule.loadRules("{\"em\":{\"k\":\"email,mail\",\"v\":\"x\"},\"fn\":{\"k\":\"\",\"v\":\"y\"}}");
        assertEquals(1, DataRule.getRules().size());
        assertEquals(Arrays.asList("email", "mail"), DataRule.getRules().get(0).keys);
        assertEquals("{\"em\":\"a\"}", PrefStore.preferences.getString(UserDataCache.KEY, null));
    }

    @Test
    public void successResponseDeletesOrMarksEntriesFailureKeepsThem() throws Exception {
        File report = new File(app.getCacheDir(), "instrument/r1");
        report.getParentFile().mkdirs();
        report.createNewFile();
        BatchCallback batch = new BatchCallback(new ArrayList<>(Arrays.asList(new ReportEntry("r1"))));
        // An error in the response keeps the file even when the body says success is true; only a
        // null error together with success true deletes it.
        batch.onCompleted(new GraphResponse("error", new JSONObject("{\"success\":true}")));
        assertTrue(report.exists());
        batch.onCompleted(new GraphResponse(null, new JSONObject("{\"success\":true}")));
        assertFalse(report.exists());

        RequestSuccessCallback requests = new RequestSuccessCallback(new ArrayList<>(Arrays.asList(new RequestEntry("q1"))));
        // A body without success does not mark q1, and a later success on the same callback does.
        requests.onCompleted(new GraphResponse(null, new JSONObject("{}")));
        assertFalse(RequestEntries.succeeded.contains("q1"));
        requests.onCompleted(new GraphResponse(null, new JSONObject("{\"success\":true}")));
        assertTrue(RequestEntries.succeeded.contains("q1"));
    }

    @Test
    public void redirectChainResolvesAndClearDropsStaleWrite() throws Exception {
        Uri a = Uri.parse("https://a.example/1"), b = Uri.parse("https://b.example/2"), c = Uri.parse("https://c.example/3");
        // The hops a to b and b to c are followed to the end, so a resolves to c; c, never stored
        // as a source, gives null.
        UriRedirectCache.storeRedirect(a, b);
        UriRedirectCache.storeRedirect(b, c);
        assertEquals(c, UriRedirectCache.resolveRedirect(a));
        assertNull(UriRedirectCache.resolveRedirect(c));

        FileCache cache = UriRedirectCache.getCache();
        // A clear stamped while the write is still open makes its close discard both the entry and
        // its buffer file.
        OutputStream out = cache.openPut("k", "t");
        out.write(1);
        FileCache.getClearTimestamp(cache).set(System.nanoTime());
        out.close();
        assertNull(cache.openGet("k", "t"));
        assertEquals(0, cache.bufferDirectory.list().length);
    }

    @Test
    public void userIdLoadsOnce() {
        String key = "com.facebook.appevents.AnalyticsUserIDStore.userID";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "u1").commit();
        // The second load must keep u1 after the stored value became u2, so preferences are read
        // only on the first call.
        UserIdCache.loadUserId();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "u2").commit();
        UserIdCache.loadUserId();
        assertEquals("u1", UserIdCache.userId);
    }

    @Test
    public void shareParametersCarryCallIdAndContent() {
        PendingActivityCall call = new PendingActivityCall();
        ShareContent content = new ShareContent(Uri.parse("https://example.com/p"));
        // The web bundle carries the call's UUID and, with true passed fourth,
        // DATA_FAILURES_FATAL; the legacy bundle carries the content URL as LINK.
        Bundle web = new ShareContentParameters(null, call, content, true).getParameters();
        assertEquals(call.callId.toString(), web.getString("web_CALL_ID"));
        assertTrue(web.getBoolean("web_DATA_FAILURES_FATAL"));
        Bundle legacy = new ShareParametersProvider(null, call, content, false).getLegacyParameters();
        assertEquals("https://example.com/p", legacy.getString("com.facebook.platform.extra.LINK"));
    }

    @Test
    public void mediaMapperStagesEachItem() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        List<AttachmentStore.StagedMedia> staged = new ArrayList<>();
        // Each apply copies the file and stages the copy, so the same media mapped twice gives two
        // entries with different URIs, and the first copy holds bytes 1, 2, 3.
        ShareMediaBundleMapper mapper = new ShareMediaBundleMapper(UUID.randomUUID(), staged);
        ShareMedia media = new ShareMedia(ShareMedia.Type.PHOTO, Uri.fromFile(photo));
        Bundle first = (Bundle) mapper.apply(media);
        Bundle second = (Bundle) mapper.apply(media);
        assertEquals(2, staged.size());
        assertEquals("PHOTO", first.getString("type"));
        assertNotEquals(first.getString("uri"), second.getString("uri"));
        File copy = new File(Uri.parse(first.getString("uri")).getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void likeCallbackMarksLikedOrReportsError() {
        LikeActionController controller = new LikeActionController();
        // A request with no error and unlike token t should mark the object liked, clear the
        // in-flight flag, keep the token and log one event.
        controller.requestInFlight = true;
        LikeActionController.LikeRequest request = new LikeActionController.LikeRequest();
        request.unlikeToken = "t";
        new LikeControlCallback(new LikeRequestWrapper(controller, new Bundle()), request).onBatchCompleted(null);
        assertTrue(controller.objectIsLiked);
        assertFalse(controller.requestInFlight);
        assertEquals("t", controller.unlikeToken);
        assertEquals(1, controller.logger.store.getEventCount());

        LikeActionController failed = new LikeActionController();
        // The same request, now carrying an error, is run on a fresh controller, which must stay
        // unliked.
        request.error = "denied";
        new LikeControlCallback(new LikeRequestWrapper(failed, new Bundle()), request).onBatchCompleted(null);
        assertFalse(failed.objectIsLiked);
        // Robolectric's list holds every broadcast of the test, including any from the first
        // callback; index 0 is expected to be an update and index 1 an error.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(LikeActionController.ACTION_UPDATED, sent.get(0).getAction());
        assertEquals(LikeActionController.ACTION_DID_ERROR, sent.get(1).getAction());
    }

    @Test
    public void rankComparatorOrders() {
        RankedItem five = new RankedItem(5L), none = new RankedItem(null), nine = new RankedItem(9L);
        List<RankedItem> items = new ArrayList<>(Arrays.asList(five, none, nine));
        // Nulls sort first and the rest in descending order, so 5, null, 9 becomes null, 9, 5; two
        // nulls compare equal.
        items.sort(new RankComparator());
        assertEquals(Arrays.asList(none, nine, five), items);
        assertEquals(0, new RankComparator().compare(none, new RankedItem(null)));
    }

    @Test
    public void adStarterLaunchesAdScreenOrReportsFailure() {
        ActivityStarter starter = new ActivityStarter(app);
        // A ready checker whose target package is not installed should open AdScreenActivity.
        starter.checker.ready = true;
        starter.checker.adData = new NativeAdData();
        starter.checker.adData.target = "com.example.notinstalled";
        starter.launch();
        assertEquals(AdScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the app's own installed package as the target, nothing starts and ready is cleared;
        // getNextStartedActivity consumes what it returns, so this check sees only the second
        // launch.
        starter.checker.adData.target = app.getPackageName();
        starter.launch();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(starter.checker.ready);
    }

    @Test
    public void clickThroughScreenClosesOnTouchOrByItself() {
        ClickBaseActivity touched = Robolectric.setupActivity(ClickBaseActivity.class);
        // One ACTION_DOWN at (1, 1) reaching the decor view finishes the activity.
        touched.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(touched.isFinishing());

        ClickBaseActivity waited = Robolectric.setupActivity(ClickBaseActivity.class);
        assertFalse(waited.isFinishing());
        // Without a touch, two seconds of simulated main-looper time are expected to close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waited.isFinishing());
    }
}
