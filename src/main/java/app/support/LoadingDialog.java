/*
 * Shows a borderless dialog built from a layout with four cards, of which only the loading card is
 * made visible, plus a cancel button that dismisses it. The Activity passed in is also what the
 * call and WhatsApp listeners use to start their intents.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.alsavio.doitforme.R;

/**
 * dialog must be set before the call or WhatsApp listeners run, since they dismiss it.
 */
public class LoadingDialog {
    public Activity activity;
    public Dialog dialog;
    public Dialog contactDialog;
    /**
     * The card fields stay null until showLoading has inflated the layout.
     */
    public CardView loadCard;
    public CardView errorCard;
    public CardView uploadCard;
    public CardView backCard;


    public LoadingDialog(Activity myActivity) {
        activity = myActivity;
    }

    public void showLoading() {

        // Each call makes a new Dialog and replaces the field, so the cancel button and the
        // listeners, which read the field when clicked, dismiss only the latest one.
        dialog = new Dialog(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.load_progress_view, null);

        loadCard = dialogView.findViewById(R.id.load_card);
        errorCard = dialogView.findViewById(R.id.error_card);
        uploadCard = dialogView.findViewById(R.id.upload_card);
        backCard = dialogView.findViewById(R.id.back_card);

        loadCard.setVisibility(View.VISIBLE);
        errorCard.setVisibility(View.GONE);
        uploadCard.setVisibility(View.GONE);
        backCard.setVisibility(View.GONE);

        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar2);

        Button actionButton = dialogView.findViewById(R.id.action_button_show);

        Button cancel = dialogView.findViewById(R.id.cancel_button_show);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        // A transparent window background lets only the inflated cards show, without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
