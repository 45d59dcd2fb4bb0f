/*
 * Lets a view's click open the PDF picker through the activity's static launcher, keeping only the
 * activity given at construction.
 */
package app.consult;

import android.view.View;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

/**
 * Click handler that opens the PDF picker for the activity it was built with.
 */
public class PdfPickerClick implements View.OnClickListener {
    public final AdvisoryDetailsActivity activity;

    public PdfPickerClick(AdvisoryDetailsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        AdvisoryDetailsActivity.launchPdfPicker(activity);
    }
};
