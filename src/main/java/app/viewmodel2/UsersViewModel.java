package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.entity.User;
import app.viewmodel.UserRepository;

import java.util.List;

/**
 * Exposes the items of its own UserRepository as users, read once at construction.
 */
public class UsersViewModel extends a.m.a_2 {

    public UserRepository repository;
    public LiveData<List<User>> users;

    public UsersViewModel(Application application) {
        super(application);
        repository = new UserRepository(application);
        users = repository.items;
    }


    /**
     * The user is wrapped in a one-element array. A new task object is created per call.
     */
    public void insert(User letter) {
        repository.new InsertUserTask(repository.dao).execute(new User[]{letter});
    }

}
