/*
 * Event-dispatcher callback with no state; the constructor ignores its quantity argument.
 */
package unnamed;

public final class PlaceholderCallback implements EventDispatcher.Callback {
    public PlaceholderCallback(int purchasedProductsQuantity){
    }
}
