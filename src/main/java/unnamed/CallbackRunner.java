/*
 * Wraps a bridge callback in a Runnable so it can be handed to anything that runs Runnables; run
 * just invokes it.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final Bridge.Callback bridgeCallback;

    public CallbackRunner(Bridge.Callback bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    @Override
    public void run() {
        bridgeCallback.invoke();
    }
}
