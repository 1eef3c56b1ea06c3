/*
 * Answers true or false for a given PlatformInfo.
 */
package unnamed;

public interface PlatformPredicate {
    boolean test(PlatformInfo platform);
}
