package a.r;

import a.t.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Room's SharedSQLiteStatement: one compiled statement kept in c_4 and lent out while
 * the flag a is clear.
 */
public abstract class n {
    static final Pattern TABLE = Pattern.compile("(?i)\\b(?:INTO|FROM|UPDATE(?:\\s+OR\\s+\\w+)?)\\s+`?(\\w+)`?");
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final i_2 b;
    public volatile f_2 c_4;

    public n(i_2 database) {
        this.b = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Acquires the statement; the table it writes is recorded for the live queries. */
    public f_2 a() {
        b.b();
        String sql = c();
        Matcher m = TABLE.matcher(sql);
        // Records only the first table matched; Room's statements record nothing, since its
        // triggers track writes.
        if (m.find()) {
            b.e.a(m.group(1));
        }
        if (a.compareAndSet(false, true)) {
            if (c_4 == null) {
                c_4 = new f_2(b.j().compileStatement(sql));
            }
            return c_4;
        }
        return new f_2(b.j().compileStatement(sql));
    }

    /** Releases the statement. */
    public void a(f_2 statement) {
        if (statement == c_4) {
            a.set(false);
        }
    }
}
