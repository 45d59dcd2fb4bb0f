/*
 * Request body backed by a slice of a byte array. Writing copies b bytes of c, starting at offset
 * d, into the sink.
 */
package g;

import javax.annotation.Nullable;

public final class a0 extends b0 {

    public final u a;
    public final int b;
    public final byte[] c;
    public final int d;

    public a0(u contentType,
              int byteCount,
              byte[] content,
              int offset) {
        this.a = contentType;
        this.b = byteCount;
        this.c = content;
        this.d = offset;
    }

    @Override
    public long a() {
        // Reports the byte count, not c.length, so a slice of a larger array reports only its own
        // size.
        return b;
    }

    @Override
    @Nullable
    public u b() {
        return a;
    }

    @Override
    public void a(h.f_2 sink) {
        sink.write(c, d, b);
    }


}
