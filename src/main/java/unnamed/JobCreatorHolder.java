/*
 * Holds job creators in a copy-on-write list and asks them in order to build a job for a tag,
 * returning the first non-null job or null.
 */
package unnamed;

import android.util.Log;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JobCreatorHolder {

    public static final JobLogger LOGGER = new JobLogger("JobCreatorHolder", true);

    public final List<JobCreator> jobCreators;

    JobCreatorHolder() {
        jobCreators = new CopyOnWriteArrayList<>();
    }

    public Job createJob(String tag) {
        boolean found = false;

        Job job = null;
        for (JobCreator creator : jobCreators) {
            found = true;
            job = creator.create(tag);

            if (job != null) {
                break;
            }
        }
        // found only means the list was non-empty. If there are creators but all return null, the
        // result is null and nothing is logged.
        if (!found) {
            LOGGER.log(Log.WARN, LOGGER.tag, "no JobCreator added", null);
        }
        return job;
    }
}
