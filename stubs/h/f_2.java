package h;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;

/**
 * Stand-in for Okio's BufferedSink over an output stream; written counts the bytes. A failed write
 * throws UncheckedIOException.
 */
public class f_2 {
    public final OutputStream out;
    public long written;

    public f_2(OutputStream out) {
        this.out = out;
    }

    public void write(byte[] bytes, int offset, int count) {
        try {
            // Bytes go straight to the stream unbuffered, unlike Okio's BufferedSink, which holds
            // them until flushed or emitted.
            out.write(bytes, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        written += count;
    }

    /** Writes everything the source holds. */
    public long a(v source) {
        long total = 0;
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = source.in.read(buffer)) != -1) {
                write(buffer, 0, read);
                total += read;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return total;
    }
}
