/*
 * Wraps an InputStream with a growable replay buffer so that mark and reset work whatever the
 * wrapped stream supports. Reads first return the held bytes between pos and count. Once those run
 * out, reads go to the wrapped stream and, while a mark is active, keep appends what they returned
 * to the buffer. mark compacts the buffer, reset rewinds pos to 0, and close only clears this
 * state. Every state change is synchronized on the stream.
 */
package decode;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps every byte read since the mark in buffer, growing it up to markLimit, so reset returns to
 * the mark after any read within that limit. A read past the limit drops the mark.
 */
public final class MarkableInputStream extends FilterInputStream {
    /**
     * Starts at 64 KiB and is replaced by a larger copy when keep needs more room.
     */
    public byte[] buffer = new byte[64 * 1024];
    /**
     * The most bytes the buffer may hold for the current mark; set by mark.
     */
    public int markLimit;
    /**
     * Bytes held in buffer[0..count).
     */
    private int count;
    /**
     * Index of the next held byte to return. When pos equals count, the next read goes to the
     * wrapped stream.
     */
    private int pos;
    /**
     * False until mark is called, and again after a read passes markLimit or after close.
     */
    private boolean marked;

    public MarkableInputStream(InputStream in, arraypool.ArrayPool arrayPool) {
        super(in);
    }

    /** Whether n more bytes read from the wrapped stream can be kept for a reset. */
    private boolean keep(int n) {
        // Without a mark, fresh bytes are returned but not kept.
        if (!marked) {
            return false;
        }
        if (count + n > buffer.length) {
            // Growing past markLimit drops the mark and every held byte, and reset then throws.
            if (count + n > markLimit) {
                marked = false;
                count = 0;
                pos = 0;
                return false;
            }
            // The size doubles, is raised to at least count + n, and is capped at markLimit. With
            // a 65536-byte buffer, count 65000, n 1000 and markLimit 200000: min(200000,
            // max(131072, 66000)) = 131072.
            byte[] grown = new byte[Math.min(markLimit, Math.max(buffer.length * 2, count + n))];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        // Held bytes are replayed before anything new is read.
        if (pos < count) {
            // The & 0xff mask returns 0 to 255, so a 0xff byte is not mistaken for the -1
            // end-of-stream value.
            return buffer[pos++] & 0xff;
        }
        int b = in.read();
        // End of stream (-1) is never stored.
        if (b >= 0 && keep(1)) {
            buffer[count++] = (byte) b;
            pos = count;
        }
        return b;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (pos < count) {
            // A read from the buffer stops at its end even when len is larger. With 10 held bytes
            // and len 100, it returns 10, and the next call reads the wrapped stream.
            int n = Math.min(len, count - pos);
            System.arraycopy(buffer, pos, b, off, n);
            pos += n;
            return n;
        }
        int n = in.read(b, off, len);
        if (n > 0 && keep(n)) {
            // The bytes are copied into the buffer after they have gone to the caller's array, so
            // the caller gets them either way.
            System.arraycopy(b, off, buffer, count, n);
            count += n;
            pos = count;
        }
        return n;
    }

    /** Skipped bytes are read, so a reset can still return over them. */
    @Override
    public synchronized long skip(long n) throws IOException {
        // The scratch array is at most 8192 bytes, and n ≤ 0 returns 0 without reading. Skipping
        // 20000 bytes reads 8192, then 8192, then 3616.
        byte[] scratch = new byte[(int) Math.min(Math.max(n, 0), 8192)];
        long skipped = 0;
        while (skipped < n) {
            int read = read(scratch, 0, (int) Math.min(n - skipped, scratch.length));
            if (read < 0) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    @Override
    public synchronized int available() throws IOException {
        // The held but unread bytes are added to the wrapped stream's own estimate.
        return count - pos + in.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // Bytes held but not yet read move to the buffer's start; those already read are dropped.
        System.arraycopy(buffer, pos, buffer, 0, count - pos);
        // With count 100 and pos 40, the 60 unread bytes move to the front and count becomes 60,
        // so a later reset replays them first.
        count -= pos;
        pos = 0;
        markLimit = readLimit;
        marked = true;
    }

    @Override
    public synchronized void reset() {
        if (!marked) {
            throw new IllegalStateException("The mark was dropped by a read past markLimit");
        }
        // mark placed the mark point at buffer[0], so rewinding to 0 replays from there.
        pos = 0;
    }

    /** Drops the held bytes. The wrapped stream stays open: it belongs to whoever opened it. */
    @Override
    public synchronized void close() throws IOException {
        marked = false;
        count = 0;
        pos = 0;
    }
}
