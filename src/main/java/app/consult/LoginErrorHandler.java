package app.consult;

import android.widget.Toast;

import com.alsavio.doitforme.LoginActivity;

public class LoginErrorHandler implements c.a.b.p.a_2 {
    private final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.t error) {
        error.printStackTrace();
        activity.dialogHelper.dialog.dismiss();
        // Every error is handled alike. The message follows the fixed text with no space, and a
        // null message prints "null".
        Toast.makeText(activity, "يرجى التاكد من الاتصال بالانترنت" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
