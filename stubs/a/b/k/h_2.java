package a.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

/** Stand-in for AppCompatActivity as the app's activities call it. */
public class h_2 extends AppCompatActivity {
    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The activity's view-model store. */
    public a.m.b0 f() {
        return new ViewModelProvider(this).get(a.m.b0.class);
    }

    /** The activity's default view-model factory. */
    public a.m.a0.b_2 i() {
        return new a.m.a0.d_2(getApplication());
    }

    /** The support fragment manager. */
    public FragmentManager j() {
        return getSupportFragmentManager();
    }
}
