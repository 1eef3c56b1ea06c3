/*
 * Wraps a periodic JobRequest built from a tag, an interval and a flex time. Callers fill a
 * Builder's public fields, call build, then call schedule.
 */
package unnamed;

import com.evernote.android.job.JobRequest;

/**
 * A periodic booking for a job tag, scheduled through JobRequest.
 */
public final class JobSpec {

    public final JobRequest request;

    JobSpec(JobRequest request) {
        this.request = request;
    }

    public static long minIntervalMs() {
        return JobRequest.MIN_INTERVAL;
    }

    public static long minFlexMs() {
        return JobRequest.MIN_FLEX;
    }

    /** Books the job with the JobManager and returns its id. */
    public int schedule() {
        return request.schedule();
    }

    /**
     * intervalMs and flexMs stay 0 unless set, and build passes them straight to setPeriodic;
     * minIntervalMs and minFlexMs give the library's lower bounds to choose values against.
     */
    public static final class Builder {
        public final String tag;
        public long intervalMs;
        public long flexMs;
        public boolean updateCurrent;

        public Builder(String tag) {
            this.tag = tag;
        }

        public JobSpec build() {
            return new JobSpec(new JobRequest.Builder(tag)
                    .setPeriodic(intervalMs, flexMs)
                    .setUpdateCurrent(updateCurrent)
                    .build());
        }
    }
}
