package a.r;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Room's RoomOpenHelper: creates the tables of a new database through the delegate
 * and checks them on every open.
 */
public class j_2 extends SQLiteOpenHelper {
    public final a_2 delegate;

    public j_2(Context context, String name, a_2 delegate) {
        super(context, name, null, delegate.a);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.a(new a.t.a.f.a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Validates the tables on every open, whereas Room compares the identity hash in
        // room_master_table when that table exists; this helper never writes that table.
        b_2 result = delegate.b(new a.t.a.f.a_2(db));
        if (!result.a) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
        }
    }

    /** Creates (a) and validates (b) the tables. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void a(a.t.a.b_2 db);

        public abstract b_2 b(a.t.a.b_2 db);
    }

    /** Validation result: whether the tables are as expected, and if not, why. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String expectedFoundMsg) {
            this.a = valid;
            this.b = expectedFoundMsg;
        }
    }
}
