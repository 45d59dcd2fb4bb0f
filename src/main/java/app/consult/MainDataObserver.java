/*
 * Observer for the app settings list that applies the first AppSettings row to MainActivity.
 */
package app.consult;

import androidx.lifecycle.Observer;

import app.data.entity.AppSettings;

import com.alsavio.doitforme.MainActivity;
import com.alsavio.doitforme.R;

import java.util.List;

public class MainDataObserver implements Observer {
    public final MainActivity activity;

    public MainDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        // An empty list changes nothing, so the image and the static texts keep their earlier
        // values.
        if (result.size() > 0) {

            AppSettings appSettings = (AppSettings) result.get(0);

            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appSettings.appImage);
            request.placeholder(R.drawable.logo);
            // Picasso shows the logo drawable until the image at appImage loads; no callback is
            // given.
            request.into(activity.appImage, null);

            MainActivity.appTitle = appSettings.whatsapp;
            MainActivity.appSubtitle = appSettings.tel;
            // These are static fields, so the values outlive this activity instance and are shared
            // with any code that reads them from MainActivity.
            MainActivity.appDescription = appSettings.appDescription;
        }
    }
}
