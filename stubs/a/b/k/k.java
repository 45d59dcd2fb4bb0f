package a.b.k;

import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in holder of i_2, where R8 merged statics from several libraries. */
public class k {
    public static class i_2 {
        /** The index of the column, or an exception naming it. */
        public static int a(Cursor cursor, String name) {
            return cursor.getColumnIndexOrThrow(name);
        }

        /** The activity's view-model provider: one model per activity and class, made with the Application. */
        public static a.m.a0 a(FragmentActivity activity) {
            return new a.m.a0(new ViewModelProvider(activity).get(a.m.b0.class), new a.m.a0.d_2(activity.getApplication()));
        }
    }
}
