/*
 * Creates int arrays for an array pool and reports their length. It gives a fixed pool tag and a
 * 4-byte element size.
 */
package unnamed;

public final class IntArrayAllocator implements ArrayAllocator<int[]> {

    @Override
    public Object newArray(int length) {
        return new int[length];
    }

    @Override
    public int getArrayLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int getElementSizeInBytes() {
        return 4;
    }
}
