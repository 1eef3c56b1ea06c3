/*
 * The name is final and set once; Preconditions.deleteReport removes a report by such a name.
 */
package unnamed;

/**
 * A stored report, named by its file.
 */
public class ReportEntry {
    public final String name;

    public ReportEntry(String name) {
        this.name = name;
    }
}
