package a.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in for AppCompatActivity as the app's activities call it: its model store and factory. */
public class h_2 extends AppCompatActivity {
    /** The activity's view-model store. */
    public a.m.b0 f() {
        return new ViewModelProvider(this).get(a.m.b0.class);
    }

    /** The activity's default view-model factory. */
    public a.m.a0.b_2 i() {
        // A new Application-only factory on each call; AndroidX activities default to
        // SavedStateViewModelFactory.
        return new a.m.a0.d_2(getApplication());
    }
}
