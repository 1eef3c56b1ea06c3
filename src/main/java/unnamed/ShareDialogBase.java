/*
 * Declares only the nested interface Session, which has no methods.
 */
package unnamed;

public interface ShareDialogBase {
    interface Session {
    }
}
