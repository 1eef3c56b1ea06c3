/*
 * Exposes the fixed code-table version constant through a static accessor.
 */
package unnamed;

/**
 * The version of the code table the panels are built against.
 */
public class CodeTable {
    public static final int VERSION = 1;

    public static int currentVersion() {
        return VERSION;
    }
}
