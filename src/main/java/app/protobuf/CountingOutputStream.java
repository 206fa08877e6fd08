package app.protobuf;

import java.io.OutputStream;

/** Discards all output and only counts the bytes written. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i)
    {
        count += 1;
    }

    @Override
    public final void write(byte[] bArr)
    {
        count += bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2)
    {
        // The last check catches int overflow of i + i2 when both are large.
        if (i < 0 || i > bArr.length || i2 < 0 || (i + i2) > bArr.length || (i + i2) < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Only the length is counted; the bytes are never read.
        count += i2;
    }
}
