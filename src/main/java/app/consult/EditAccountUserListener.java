package app.consult;

import app.data.entity.User;

import com.alsavio.doitforme.EditAccountActivity;

import java.util.List;

public class EditAccountUserListener implements a.m.s {
    private final EditAccountActivity activity;

    public EditAccountUserListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        List<User> users = (List<User>) obj;
        // Only the first user fills the form; an empty list leaves the fields unchanged.
        if (!users.isEmpty()) {
            User user = users.get(0);
            activity.nameInput.setText(user.name);
            activity.emailInput.setText(user.email);
        }
    }
}
