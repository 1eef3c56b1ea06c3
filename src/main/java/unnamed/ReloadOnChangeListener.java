/*
 * Starts ActivityTracker's background task each time visibility becomes true. Hidden events are
 * ignored.
 */
package unnamed;

public final class ReloadOnChangeListener implements VisibilityListener {

	@Override
	public void onStateChanged(boolean isVisible) {
		if(isVisible) {
			ActivityTracker.startBackgroundTask();
		}
	}
	
}
