package c.h.a.h;

import java.io.Serializable;

/** Stand-in for the file picker's Configurations, built by b_2. */
public class a_2 implements Serializable {
    public final boolean showImages;
    public final boolean showFiles;
    public final boolean skipZeroSizeFiles;
    public final String[] suffixes;
    public final int maxSelection;

    a_2(b_2 builder) {
        this.showImages = builder.d;
        this.showFiles = builder.f;
        this.skipZeroSizeFiles = builder.j;
        this.suffixes = builder.p;
        this.maxSelection = builder.max;
    }

    /**
     * Stand-in for Configurations.Builder as the app sets it: c check permission, d show images,
     * g videos, e audios, b video capture, a image capture, f show files, p file suffixes, j skip
     * empty files, a(n) the most that may be picked. The picker honours d, f, p, j and a(n).
     */
    public static class b_2 {
        public boolean a, b, c, d, e, f, g, j;
        public String[] p = new String[0];
        public int max = 1;

        public b_2 a(int maxSelection) {
            this.max = maxSelection;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
