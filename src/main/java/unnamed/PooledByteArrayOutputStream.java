/*
 * Byte output stream whose backing arrays come from a BufferPool and go back to it. Each write
 * first calls ensureCapacity, so the superclass never grows buf itself, and close and finalize
 * return the current array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final BufferPool pool;

    public PooledByteArrayOutputStream(BufferPool pool, int initialSize) {
        this.pool = pool;
        // At least 256 bytes are requested, so an initialSize of 10 still gets a 256-byte array.
        this.buf = this.pool.acquire(Math.max(initialSize, 256));
    }

    @Override
    public void close() throws IOException {
        this.pool.release(this.buf);
        // Nulling buf keeps this stream from touching an array the pool may hand to another user.
        this.buf = null;
        super.close();
    }

    // Swaps in a larger pooled buffer and hands the old one back to the pool.
    public final void ensureCapacity(int length) {
        if (this.count + length > this.buf.length) {
            // Requests twice the needed total: with 100 bytes held and 200 more to write, a
            // 600-byte array is asked for.
            byte[] bytes = this.pool.acquire(2 * (this.count + length));
            System.arraycopy(this.buf, 0, bytes, 0, this.count);
            this.pool.release(this.buf);
            this.buf = bytes;
        }
    }

    @Override
    public void finalize() {
        this.pool.release(this.buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        this.ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        this.ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
