/*
 * Observer that fills RegisterActivity's name and email fields from the first User in each new
 * list; an empty list leaves both fields unchanged.
 */
package app.consult;

import androidx.lifecycle.Observer;

import app.data.entity.User;

import com.alsavio.doitforme.RegisterActivity;

import java.util.List;

public class RegisterProfileObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterProfileObserver(RegisterActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        if (!result.isEmpty()) {
            User user = (User) result.get(0);

            activity.name.setText(user.name);
            activity.email.setText(user.email);
        }
    }
};
