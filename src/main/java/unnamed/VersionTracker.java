/*
 * Holds the most recently recorded version in a static field, which every record call overwrites.
 */
package unnamed;

/**
 * Remembers the last code table version recorded.
 */
public class VersionTracker {
    public static int lastVersion;

    public static void record(int version) {
        lastVersion = version;
    }
}
