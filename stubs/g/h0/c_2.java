package g.h0;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for OkHttp's Util: i is UTF-8. */
public final class c_2 {
    public static final Charset i = StandardCharsets.UTF_8;

    /** Checks that offset and count lie within an array of that length. */
    public static void a(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /** Closes, ignoring a failure; null is allowed. */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                // Every exception is swallowed here, RuntimeException included; OkHttp's
                // closeQuietly rethrows RuntimeException.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
