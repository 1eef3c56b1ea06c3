/*
 * Callback that receives the native ad data of an ad event.
 */
package unnamed;

public interface AdEventListener {
    void onEvent(NativeAdData data);
}
