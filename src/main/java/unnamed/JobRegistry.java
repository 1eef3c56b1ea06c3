/*
 * Keeps one process-wide registry whose JobCreatorHolder is registered once with the JobManager,
 * so that due jobs are built through its createJob.
 */
package unnamed;

import android.content.Context;

import com.evernote.android.job.JobManager;

/**
 * The app's job creators, handed on to the JobManager: it asks creatorHolder for a job
 * by tag whenever a booked job is due.
 */
public final class JobRegistry {

    public static JobRegistry instance;

    public final JobCreatorHolder creatorHolder = new JobCreatorHolder();

    /**
     * Synchronized so that two first calls cannot register two holders; later calls return the
     * first instance and ignore their context.
     */
    public static synchronized JobRegistry create(Context context) {
        if (instance == null) {
            JobRegistry registry = new JobRegistry();
            JobManager.create(context).addJobCreator(registry.creatorHolder::createJob);
            instance = registry;
        }
        return instance;
    }
}
