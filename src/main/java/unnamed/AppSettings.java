/*
 * Immutable holder of a single settings hash string.
 */
package unnamed;

public class AppSettings {
    public final String settingsHash;

    public AppSettings(String settingsHash) {
        this.settingsHash = settingsHash;
    }
}
