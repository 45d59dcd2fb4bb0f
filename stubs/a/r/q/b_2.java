package a.r.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import a.r.i_2;
import a.r.k;

/** Stand-in for Room's DBUtil. */
public class b_2 {
    /** Runs the query and returns its cursor. */
    public static Cursor a(i_2 db, k query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored; Room may copy the cursor into memory.
        return db.j().rawQuery(query.sql, query.args, signal);
    }
}
