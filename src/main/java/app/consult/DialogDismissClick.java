/*
 * Click listener that closes the comment dialog of the AdvisoryDetailsActivity it was built with,
 * whichever view was clicked.
 */
package app.consult;

import android.view.View;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

public class DialogDismissClick implements View.OnClickListener {
    public final AdvisoryDetailsActivity activity;

    public DialogDismissClick(AdvisoryDetailsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentDialog.dismiss();
    }
};
