package a.m;

import androidx.lifecycle.Observer;

/** Stand-in for androidx.lifecycle.Observer: a is onChanged. */
public interface s<T> extends Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
