/*
 * Click listener that dismisses RegisterActivity's dialog, whichever view was clicked.
 */
package app.consult;

import android.view.View;

import com.alsavio.doitforme.RegisterActivity;

public class RegisterDismissClick implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterDismissClick(RegisterActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
};
