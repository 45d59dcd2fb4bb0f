/*
 * Gives callers the notes list of a NoteFocusRepository and adds an insert method. Each insert
 * runs the repository's InsertNoteFocusTask with the repository's own dao, so writes and reads go
 * through the same repository.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.NoteFocus;
import app.viewmodel.NoteFocusRepository;

import java.util.List;

/**
 * Each instance builds its own NoteFocusRepository and exposes its items as notes, read once.
 */
public class NotesViewModel extends a.m.a_2 {

    public NoteFocusRepository repository;
    public LiveData<List<NoteFocus>> notes;

    public NotesViewModel(Application application) {
        super(application);
        repository = new NoteFocusRepository(application);
        // notes is the same object as repository.items, so observers of either see the same
        // updates.
        notes = repository.items;
    }


    /**
     * The single note is wrapped in a one-element array for execute. A new task object is made per
     * call.
     */
    public void insert(NoteFocus letter) {
        repository.new InsertNoteFocusTask(repository.dao).execute(new NoteFocus[]{letter});
    }

}
