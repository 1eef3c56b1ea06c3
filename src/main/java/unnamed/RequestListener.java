/*
 * Has one callback that receives the resource as a plain Object for the listener to cast.
 */
package unnamed;

/**
 * Told when a request's resource is ready, on the request's callback executor.
 */
public interface RequestListener {

    void onResourceReady(Object resource);
}
