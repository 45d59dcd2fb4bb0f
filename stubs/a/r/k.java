package a.r;

/** Stand-in for Room's RoomSQLiteQuery: a query and its bound arguments. */
public class k {
    public final String sql;
    public final String[] args;

    public k(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /** Acquires a query with argCount arguments. */
    public static k a(String sql, int argCount) {
        return new k(sql, argCount);
    }

    public void bindLong(int index, long value) {
        // Stored as text for rawQuery's string arguments; Room binds the long itself.
        args[index - 1] = String.valueOf(value);
    }

    /** Releases the query. */
    public void h() {
    }
}
