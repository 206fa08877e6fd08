package app.protobuf;

import java.io.OutputStream;

/** Discards all output and only counts the bytes written. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int oneByte)
    {
        count += 1;
    }

    @Override
    public final void write(byte[] bytes)
    {
        count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length)
    {
        // The last check catches int overflow of offset + length when both are large.
        if (offset < 0 || offset > bytes.length || length < 0 || (offset + length) > bytes.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Only the length is counted; the bytes are never read.
        count += length;
    }
}
