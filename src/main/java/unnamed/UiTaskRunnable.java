/*
 * Shows the activity's loading dialog when run; because it shows a dialog, run must happen on the
 * UI thread.
 */
package unnamed;

public class UiTaskRunnable implements Runnable {
    public final BaseActivity activity;

    public UiTaskRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity.getLoadingDialog(activity).show();
    }
}
