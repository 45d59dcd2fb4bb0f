/*
 * Keeps the main screen's service list in step with the observed service types. A non-empty update
 * hides the empty view, hands the list to the adapter and asks it to redraw. An empty update only
 * shows the empty view.
 */
package app.consult;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.ServiceAdapter;

import com.alsavio.doitforme.MainActivity;

import java.util.List;

public class ServiceTypesObserver implements Observer {
    private final MainActivity activity;
    private final ServiceAdapter listAdapter;

    public ServiceTypesObserver(MainActivity activity, ServiceAdapter listAdapter) {
        this.activity = activity;
        this.listAdapter = listAdapter;
    }

    @Override
    public void onChanged(Object obj) {
        // The list is not copied; the adapter ends up holding the same List object the observer
        // received.
        List serviceTypes = (List) obj;
        // The empty view shows only when the list is empty. In that case the adapter keeps its
        // previous services.
        if (!serviceTypes.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            // The context is set on every update, before the list and before notifyDataSetChanged,
            // so the adapter has it when it redraws.
            listAdapter.context = activity;
            listAdapter.services = serviceTypes;
            // notify the adapter that its data changed
            listAdapter.notifyDataSetChanged();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
