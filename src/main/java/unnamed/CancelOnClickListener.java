/*
 * Click listener that cancels the CancelableTask it was built with, on every click of its view.
 */
package unnamed;

import android.view.View;

public class CancelOnClickListener implements View.OnClickListener {

    public final CancelableTask task;

    public CancelOnClickListener(CancelableTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.cancel();
    }
}
