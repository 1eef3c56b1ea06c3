/*
 * Supplies a byte-array pool with its log tag, array lengths, new arrays of a given length and an
 * element size of one byte.
 */
package unnamed;

public final class ByteArrayAdapter implements PoolArrayAdapter<byte[]> {
    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(final int length) {
        return new byte[length];
    }

    @Override
    public int getElementSize() {
        return 1;
    }
}
