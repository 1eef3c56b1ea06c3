/*
 * A single callback with no arguments, fired when a selection changes.
 */
package unnamed;

public interface SelectionChangeListener {
    void onSelectionChanged();
}
