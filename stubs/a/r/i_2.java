package a.r;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

/**
 * Stand-in for Room's RoomDatabase, on Android's own SQLite. The database opens on first use: a new
 * file gets its tables from the open helper delegate, and every open checks them through it.
 */
public abstract class i_2 {
    /** Invalidation tracker: live queries over tables, run again after each write to them. */
    public final h e = new h();
    public boolean allowMainThreadQueries;
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    /** The delegate that creates and checks the tables (Room's createOpenHelper). */
    public abstract j_2.a_2 f();

    public synchronized SQLiteDatabase j() {
        if (database == null) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    /** Asserts that the call is not on the main thread. */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        j().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void g() {
        j().setTransactionSuccessful();
    }

    /** Ends the transaction; once none is open, the live queries over the written tables run again. */
    public void d() {
        SQLiteDatabase db = j();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.a();
        }
    }

    /** Room's database builder. */
    public static class a_2<T extends i_2> {
        public final Context context;
        public final Class<T> klass;
        public final String name;
        /** Allows queries on the main thread. */
        public boolean h;
        /** Requires a migration for a version change (none is written, so a change always fails). */
        public boolean i;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Builds the generated implementation, the class named as the database plus "_Impl". */
        public T a() {
            final T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), e);
            }
            // Only the main-thread flag reaches the database; the migration flag i is never read,
            // so there is no destructive fallback and a version change always fails, unlike Room's
            // builder.
            db.allowMainThreadQueries = h;
            db.openHelper = new j_2(context, name, db.f());
            return db;
        }
    }
}
