package a.b.k.k;

import android.database.Cursor;

/** Stand-in for statics that R8 merged into one class: the cursor column helper. */
public class i_2 {
    /** The index of the column, or an exception naming it. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
