package h;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

/** Stand-in for Okio's statics: c(file) is a source over the file. */
public class n {
    public static v c(File file) {
        try {
            return new v(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // Okio throws FileNotFoundException itself, unwrapped.
            throw new UncheckedIOException(e);
        }
    }
}
