/*
 * A pool creates arrays with newArray and reads their sizes back through the other methods.
 */
package unnamed;

/**
 * Lets an array pool create and measure arrays of one type.
 */
public interface PoolArrayAdapter<T> {

    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSize();
}
