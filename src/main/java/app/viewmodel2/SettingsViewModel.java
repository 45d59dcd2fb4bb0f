package app.viewmodel2;

import android.app.Application;

import app.data.entity.Comment;
import app.viewmodel.CommentViewModel;

/**
 * Builds its own CommentViewModel. It exposes no LiveData, only insertion.
 */
public class SettingsViewModel extends a.m.a_2 {

    public CommentViewModel repository;

    public SettingsViewModel(Application application) {
        super(application);
        repository = new CommentViewModel(application);
    }

    /**
     * InsertCommentTask is an inner class, so it is created through the repository instance.
     */
    public void insert(Comment letter) {
        repository.new InsertCommentTask(repository.dao).execute(new Comment[]{letter});
    }

}
