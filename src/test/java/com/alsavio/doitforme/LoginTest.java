/*
 * Robolectric test of a successful login against the test backend. It fills both fields, presses
 * login, then checks that the activity finishes, the token is saved, MainActivity is started and a
 * user row is stored. setUp clears the database INSTANCE, starts Backend and gives the secure
 * setting bluetooth_name a value before any screen runs.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.data.entity.User;
import app.support.SessionStore;
import app.viewmodel2.UsersViewModel;

import backend.Backend;

import com.alsavio.doitforme.DB.Yourlegaladvisordatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Yourlegaladvisordatabase.INSTANCE = null;
        Backend.start();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "bluetooth_name", "Pixel");
    }

    @Test
    public void goodCredentialsSaveTokenStoreUserAndOpenHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText("ali@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        // Finishing marks the end of the login round trip; the checks below come only after it.
        Wait.until(activity::isFinishing);
        // The saved token is the one the backend returned for these credentials.
        assertEquals("token-ali", new SessionStore(activity).getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A new UsersViewModel reads the same database, so the stored user is visible here; name
        // and role come from the backend's reply.
        User user = Wait.value(new UsersViewModel(RuntimeEnvironment.getApplication()).users, l -> !l.isEmpty()).get(0);
        assertEquals("علي", user.name);
        assertEquals(1, user.role);
    }
}
