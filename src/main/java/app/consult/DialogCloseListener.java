/*
 * Click handler that closes the edit-account activity's city dialog; it keeps no state beyond that
 * activity.
 */
package app.consult;

import android.view.View;

import com.alsavio.doitforme.EditAccountActivity;

public class DialogCloseListener implements View.OnClickListener {
    private final EditAccountActivity activity;

    public DialogCloseListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cityDialog.dismiss();
    }
}
