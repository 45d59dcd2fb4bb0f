package a.m;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * Stand-in for ViewModelStore: the map a of models by key. It lives in the activity's own store,
 * so it is kept and cleared as the activity's models are.
 */
public class b0 extends ViewModel {
    public final HashMap<String, z> a = new HashMap<>();

    @Override
    protected void onCleared() {
        for (z model : a.values()) {
            model.b();
        }
        a.clear();
    }
}
