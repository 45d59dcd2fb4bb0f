/*
 * Fills the edit-account name and email fields from the first user in each observed list; an empty
 * list leaves the fields as they are.
 */
package app.consult;

import androidx.lifecycle.Observer;

import app.data.entity.User;

import com.alsavio.doitforme.EditAccountActivity;

import java.util.List;

public class EditAccountUserListener implements Observer {
    private final EditAccountActivity activity;

    public EditAccountUserListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        List<User> users = (List<User>) obj;
        if (!users.isEmpty()) {
            User user = users.get(0);
            activity.nameInput.setText(user.name);
            activity.emailInput.setText(user.email);
        }
    }
}
