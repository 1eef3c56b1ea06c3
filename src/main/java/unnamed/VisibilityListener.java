/*
 * Callback that receives the new visibility as a single boolean.
 */
package unnamed;

public interface VisibilityListener {
    void onStateChanged(boolean isVisible);
}
