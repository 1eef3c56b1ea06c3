/*
 * Carries one platform version number, fixed at construction.
 */
package unnamed;

public class PlatformInfo {
    public final int version;

    public PlatformInfo(int version) {
        this.version = version;
    }
}
