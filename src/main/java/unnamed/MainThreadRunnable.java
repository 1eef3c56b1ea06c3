/*
 * Dismisses the activity's loading dialog when run; post it to the main thread, as dialogs
 * require.
 */
package unnamed;

public class MainThreadRunnable implements Runnable {
    public final BaseActivity activity;

    public MainThreadRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity.getLoadingDialog(activity).dismiss();
    }
}
