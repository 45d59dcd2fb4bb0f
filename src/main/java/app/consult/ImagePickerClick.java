/*
 * Lets a view's click open the image picker through the activity's static launcher, keeping only
 * the activity reference given at construction.
 */
package app.consult;

import android.view.View;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

/**
 * Click handler that opens the image picker for the activity it was built with.
 */
public class ImagePickerClick implements View.OnClickListener {
    public final AdvisoryDetailsActivity activity;

    public ImagePickerClick(AdvisoryDetailsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        AdvisoryDetailsActivity.launchImagePicker(activity);
    }
}
