/*
 * Acts as a CallbackDispatcher callback that holds a CallbackHost and a CallbackTarget and adds no
 * behavior of its own.
 */
package unnamed;

public final class PendingCallback implements CallbackDispatcher.Callback {

    public final CallbackHost outer;
    public final CallbackTarget target;

    public PendingCallback(CallbackHost outer, CallbackTarget target) {
        this.outer = outer;
        this.target = target;
    }
}
