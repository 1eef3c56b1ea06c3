/*
 * Declares no methods, so it acts only as a marker type.
 */
package unnamed;

public interface PermissionListener {
}
