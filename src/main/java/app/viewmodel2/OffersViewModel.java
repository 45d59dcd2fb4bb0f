package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.NoteFocus;
import app.viewmodel.NoteFocusViewModel;

import java.util.List;

/**
 * Each instance builds its own NoteFocusViewModel and exposes its items as offers, read once.
 */
public class OffersViewModel extends a.m.a_2 {

    public NoteFocusViewModel repository;
    public LiveData<List<NoteFocus>> offers;

    public OffersViewModel(Application application) {
        super(application);
        repository = new NoteFocusViewModel(application);
        offers = repository.items;
    }


    /**
     * The single note is wrapped in a one-element array for execute. A new task object is made per
     * call.
     */
    public void insert(NoteFocus letter) {
        repository.new InsertNoteFocusTask(repository.dao).execute(new NoteFocus[]{letter});
    }

}
