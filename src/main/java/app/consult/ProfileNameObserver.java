/*
 * Observer that sets ProfileActivity's name field from the first User in each new list; an empty
 * list leaves the text as it was.
 */
package app.consult;

import androidx.lifecycle.Observer;

import app.data.entity.User;

import com.alsavio.doitforme.ProfileActivity;

import java.util.List;

public class ProfileNameObserver implements Observer {
    public final ProfileActivity activity;

    public ProfileNameObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        if (!result.isEmpty()) {
            User user = (User) result.get(0);
            activity.myName.setText(user.name);
        }
    }
};
