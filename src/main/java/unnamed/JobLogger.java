/*
 * Passes the tag and the enabled flag on to JobCat, and also keeps the tag in a public field that
 * callers can read.
 */
package unnamed;

import com.evernote.android.job.util.JobCat;

/**
 * The job scheduler's logger under its own tag: log(priority, tag, message, error) goes to the
 * JobCat, which writes it to logcat when enabled.
 */
public class JobLogger extends JobCat {

    public final String tag;

    public JobLogger(String tag, boolean enabled) {
        super(tag, enabled);
        this.tag = tag;
    }
}
