package app.consult;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.ServiceAdapter;

import com.alsavio.doitforme.MainActivity;

import java.util.List;

public class MainOrdersListener implements Observer {
    private final MainActivity activity;
    private final ServiceAdapter listAdapter;

    public MainOrdersListener(MainActivity activity, ServiceAdapter listAdapter) {
        this.activity = activity;
        this.listAdapter = listAdapter;
    }

    @Override
    public void onChanged(Object obj) {
        List advisorList = (List) obj;
        // The empty view shows only when the list is empty. In that case the adapter keeps its
        // previous services.
        if (!advisorList.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            listAdapter.context = activity;
            listAdapter.services = advisorList;
            // notify the adapter that its data changed
            listAdapter.notifyDataSetChanged();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
