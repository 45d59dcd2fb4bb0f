/*
 * Holds the given Application in c; unlike AndroidViewModel, offers no getApplication().
 */
package a.m;

import android.app.Application;

/** Stand-in for androidx.lifecycle.AndroidViewModel. */
public class a_2 extends z {
    public final Application c;

    public a_2(Application application) {
        this.c = application;
    }
}
