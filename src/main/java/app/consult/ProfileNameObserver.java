package app.consult;

import app.data.entity.User;

import com.alsavio.doitforme.ProfileActivity;

import java.util.List;

public class ProfileNameObserver implements a.m.s {
    public final ProfileActivity activity;

    public ProfileNameObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        List result = (List) o;
        // Uses the first user row only; an empty result leaves the name text unchanged.
        if (!result.isEmpty()) {
            User user = (User) result.get(0);
            activity.myName.setText(user.name);
        }
    }
};
