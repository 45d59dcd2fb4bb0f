package a.t.a;

/** Stand-in for SupportSQLiteDatabase. */
public interface b_2 {
}
