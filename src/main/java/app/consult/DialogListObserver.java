/*
 * LiveData observer that fills the city list in a RegisterActivity dialog. Each change stores the
 * new list as activity.cities and builds a fresh CityAdapter for the dialog_list ListView inside
 * the given view, so the shown rows follow the latest list.
 */
package app.consult;

import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import app.adapters.CityAdapter;

import com.alsavio.doitforme.R;
import com.alsavio.doitforme.RegisterActivity;

import java.util.List;

public class DialogListObserver implements Observer {
    public final RegisterActivity activity;
    public final View view;

    public DialogListObserver(RegisterActivity activity_, View view_) {
        activity = activity_;
        view = view_;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        activity.cities = result;
        ListView list = view.findViewById(R.id.dialog_list);
        CityAdapter cityAdapter = new CityAdapter(activity, result);
        list.setAdapter(cityAdapter);
    }
}
