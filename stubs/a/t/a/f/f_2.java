package a.t.a.f;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for FrameworkSQLiteStatement: b is the statement itself. */
public class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement statement) {
        this.b = statement;
    }

    /** Runs an UPDATE or DELETE and returns the rows changed. */
    public int b() {
        return b.executeUpdateDelete();
    }
}
