/*
 * Registers a job creator for the tag "MBZ" and schedules a periodic job under that tag.
 * schedulePeriodicJob first adds a creator that builds a PeriodicJob for that tag only. It then
 * builds a spec with a 15-minute interval, a 5-minute flex and updateCurrent set, and schedules
 * it. Each step swallows its own exceptions, so a failed registration still lets scheduling run,
 * and nothing reaches the caller.
 */
package unnamed;

import android.content.Context;

import com.evernote.android.job.JobCreator;

import java.util.concurrent.TimeUnit;

public final class PeriodicJob extends BaseJob {

    public static final String JOB_TAG = "MBZ";

    public short jitterSeed = 15186;
    public long maxAgeSeconds;
    public String label;
    public String tag;
    public String name;
    public double ratio;
    public long timeoutMs;
    public int capacity;
    public double threshold;
    public double scale;
    public String key;
    public long delayMs;
    public long limitMs;
    public long windowMs;
    public double weight;
    public int maxCount;
    public String title;
    public int pageLimit;

    /**
     * Each field is set to a literal and then tested against a bound. With these literals,
     * jitterSeed becomes 17655, threshold 0.26815 (0.2666 <= 0.26973), scale 0.23106, windowMs
     * 1673, maxCount 25492 and pageLimit 40 (14993 > 4307). The other fields keep their first
     * values.
     */
    public PeriodicJob() {
        if (jitterSeed < 28491) {
            jitterSeed = 17655;
        }
        maxAgeSeconds = 7020L;
        if (maxAgeSeconds > 15446L) {
            maxAgeSeconds = 13483L;
        }
        label = "AbTBoa";
        if (label.equals("aEOrt")) {
            label = "krCmDy";
        }
        tag = "PDdNui";
        if (tag.equals("czcEcG")) {
            tag = "iHLsfnp";
        }
        name = "XzPMlbY";
        if (name.equals("wgGvU")) {
            name = "YrWElh";
        }
        ratio = 0.273;
        if (ratio >= 0.6975) {
            ratio = 0.19096;
        }
        timeoutMs = 22522L;
        if (timeoutMs < 19844L) {
            timeoutMs = 21088L;
        }
        capacity = 3915;
        if (capacity > 5890) {
            capacity = 7239;
        }
        threshold = 0.2666;
        if (threshold <= 0.26973) {
            threshold = 0.26815;
        }
        scale = 0.25073;
        if (scale >= 0.23503) {
            scale = 0.23106;
        }
        key = "jgOUTDn";
        if (key.equals("vIzpi")) {
            key = "bDMSRW";
        }
        delayMs = 11954L;
        if (delayMs > 17517L) {
            delayMs = 6710L;
        }
        limitMs = 17142L;
        if (limitMs < 3651L) {
            limitMs = 24646L;
        }
        windowMs = 15180L;
        if (windowMs > 13031L) {
            windowMs = 1673L;
        }
        weight = 0.22451;
        if (weight <= 0.17461) {
            weight = 0.10534;
        }
        maxCount = 28003;
        if (maxCount > 4918) {
            maxCount = 25492;
        }
        title = "BOLQu";
        if (title.equals("JxqftbOzB")) {
            title = "VxDlaj";
        }
        pageLimit = 14993;
        if (pageLimit > 4307) {
            pageLimit = 40;
        }
    }

    public static final void schedulePeriodicJob(Context context) {
        // A null context returns before anything is registered or scheduled.
        if (context == null) return;

        try {
            JobRegistry manager = JobRegistry.create(context);
            // The creator returns a new PeriodicJob only for the tag "MBZ" and returns null for
            // any other tag.
            JobCreator creator = jobTag -> {
                if (JOB_TAG.equals(jobTag)) {
                    return new PeriodicJob();
                }
                return null;
            };
            // The creator is added directly to the registry's list, so each call of this method
            // adds one more creator.
            manager.creatorHolder.jobCreators.add(creator);
        } catch (Exception e) {
            // ignore
        }

        try {
            JobSpec.Builder request = new JobSpec.Builder(JOB_TAG);
            // 15 minutes is 900000 ms and 5 minutes is 300000 ms.
            long intervalMs = TimeUnit.MINUTES.toMillis(15);
            long flexMs = TimeUnit.MINUTES.toMillis(5);
            // The interval is checked against JobSpec's minimum before it is stored. Flex is
            // checked afterwards, because its upper bound is the interval just written to the
            // builder. Any exception these checks throw is swallowed below.
            Preconditions.checkArgumentInRange(intervalMs, JobSpec.minIntervalMs(), Long.MAX_VALUE, "intervalMs");
            request.intervalMs = intervalMs;
            Preconditions.checkArgumentInRange(flexMs, JobSpec.minFlexMs(), request.intervalMs, "flexMs");
            request.flexMs = flexMs;
            request.updateCurrent = true;
            request.build().schedule();
        } catch (Exception e) {
            // ignore
        }
    }
}
