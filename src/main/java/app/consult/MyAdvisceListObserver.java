/*
 * Observer that passes each new list to MyAdvisceActivity's AdvisorAdapter through updateData,
 * along with the activity, and switches the empty view to match. Both branches update the adapter;
 * the non-empty branch hides the empty view before the update and the empty branch shows it after.
 */
package app.consult;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.AdvisorAdapter;

import com.alsavio.doitforme.MyAdvisceActivity;

import java.util.List;

public class MyAdvisceListObserver implements Observer {
    public final MyAdvisceActivity activity;
    public final AdvisorAdapter adapter;

    public MyAdvisceListObserver(MyAdvisceActivity activity, AdvisorAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        // An empty list shows the empty view and clears the adapter, so no earlier rows stay.
        if (!result.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            adapter.updateData(activity, result);
        } else {
            adapter.updateData(activity, result);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
};
