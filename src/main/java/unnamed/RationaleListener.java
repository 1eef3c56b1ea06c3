/*
 * Told, by request code, whether the user accepted or refused a rationale.
 */
package unnamed;

public interface RationaleListener {

    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);
}
