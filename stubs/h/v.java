package h;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Okio's Source over an input stream. */
public class v implements Closeable {
    public final InputStream in;

    public v(InputStream in) {
        this.in = in;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
