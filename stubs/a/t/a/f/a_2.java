package a.t.a.f;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for FrameworkSQLiteDatabase: b is the database itself. */
public class a_2 implements a.t.a.b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase database) {
        this.b = database;
    }
}
