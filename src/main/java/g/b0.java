/*
 * Abstract request body made of three parts: b() gives the content type, a() gives the length, and
 * a(sink) writes the bytes. The static factories build bodies from a String, a byte array or a
 * File. A String is encoded with the type's charset, or with g.h0.c_2.i when that charset is
 * absent or unknown. The whole array is wrapped in an a0. A File is read afresh on each write.
 */
package g;

import java.io.File;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class b0 {


    /**
     * Returns the content type of this body.
     */
    @Nullable
    public abstract u b();

    public abstract void a(h.f_2 sink);

    public abstract long a();


    public static b0 a(@Nullable u contentType, String content) {
        Charset charset = g.h0.c_2.i;
        // With a null content type, the default charset is used and the type stays null.
        if (contentType != null) {
            try {
                // Example: with c set to "ISO-8859-1" the text is encoded in that charset. An
                // unknown name makes forName throw IllegalArgumentException, and the code falls
                // back.
                if (contentType.c != null) {
                    charset = Charset.forName(contentType.c);
                } else {
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            if (charset == null) {
                charset = g.h0.c_2.i;
                // The fallback type is rebuilt from the old type's text with "; charset=utf-8"
                // appended, so the header names the charset actually used.
                contentType = u.a(contentType + "; charset=utf-8");
            }
        }
        byte[] populateContent = content.getBytes(charset);
        return a(contentType, populateContent);
    }


    public static b0 a(
            final @Nullable u contentType, final byte[] content) {
            int byteCount = content.length;
            g.h0.c_2.a(content.length, 0, byteCount);
            // a0 stores the array reference itself, so changing content afterwards changes what is
            // written.
            return new a0(contentType, byteCount, content, 0);
    }

    /**
     * Returns a new request body that transmits the content of {@code file}.
     */
    public static b0 a(final @Nullable u contentType, final File file) {
        // A null file is rejected here, when the body is created, rather than at write time.
        if (file == null) throw new NullPointerException("content == null");

        return new b0() {
            @Override
            public @Nullable u b() {
                return contentType;
            }

            @Override
            public long a() {
                // The length is read from the file on each call, so it follows changes to the file
                // between calls.
                return file.length();
            }

            @Override
            public void a(h.f_2 sink) {
                h.v source = null;
                try {
                    // Each write opens a new source, so the body can be written more than once.
                    // The finally block runs even when opening fails and source is still null.
                    source = h.n.c(file);
                    sink.a(source);
                } finally {
                    g.h0.c_2.a(source);
                }
            }
        };
    }
}
