/*
 * Strategy interface a pool uses to create arrays, read their length, tag them and learn their
 * element size.
 */
package unnamed;

/**
 * Lets an array pool create and measure arrays of type T, handled as plain objects.
 */
public interface ArrayAllocator<T> {

    Object newArray(int length);

    int getArrayLength(Object array);

    String getTag();

    int getElementSizeInBytes();
}
