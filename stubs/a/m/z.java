package a.m;

import androidx.lifecycle.ViewModel;

/** Stand-in for androidx.lifecycle.ViewModel: b() clears it. */
public abstract class z extends ViewModel {
    public void b() {
        onCleared();
    }
}
