/*
 * Observes a city list. On each change it stores the list on the edit-account activity and shows
 * it in the dialog view's list through an AccountCityAdapter.
 */
package app.consult;

import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import app.adapters.AccountCityAdapter;

import com.alsavio.doitforme.EditAccountActivity;
import com.alsavio.doitforme.R;

import java.util.List;

public class DialogListListener implements Observer {
    private final EditAccountActivity activity;
    private final View view;

    public DialogListListener(EditAccountActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        List cities = (List) obj;
        activity.cities = cities;
        ListView listView = view.findViewById(R.id.dialog_list);
        // A fresh adapter is built on every change and replaces the previous one instead of
        // updating it.
        AccountCityAdapter adapter = new AccountCityAdapter(activity, cities);
        listView.setAdapter(adapter);
    }
}
