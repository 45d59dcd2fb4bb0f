/*
 * Wraps a CommentRepository built from the Application and adds a single insert path. That path
 * hands each comment to the repository's InsertCommentTask together with the repository's own dao.
 */
package app.viewmodel2;

import android.app.Application;

import app.data.entity.Comment;
import app.viewmodel.CommentRepository;

/**
 * Builds its own CommentRepository. It exposes no LiveData, only insertion.
 */
public class CommentsViewModel extends a.m.a_2 {

    public CommentRepository repository;

    public CommentsViewModel(Application application) {
        super(application);
        repository = new CommentRepository(application);
    }

    /**
     * InsertCommentTask is an inner class, so it is created through the repository instance.
     */
    public void insert(Comment letter) {
        // execute gives no result back; callers see the stored comment only through the
        // repository's items.
        repository.new InsertCommentTask(repository.dao).execute(new Comment[]{letter});
    }

}
