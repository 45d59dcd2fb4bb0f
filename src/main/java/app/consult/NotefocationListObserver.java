/*
 * Observer that shows the latest notification list in NotefocationActivity's NotificationAdapter
 * and hides the empty view when the list has rows.
 */
package app.consult;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.NotificationAdapter;

import com.alsavio.doitforme.NotefocationActivity;

import java.util.List;

public class NotefocationListObserver implements Observer {
    public final NotefocationActivity activity;
    public final NotificationAdapter adapter;

    public NotefocationListObserver(NotefocationActivity activity, NotificationAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        if (!result.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            adapter.context = activity;
            // The adapter takes the same list object it is given, not a copy.
            adapter.notifications = result;
            // notify the adapter's observers that the data set changed
            adapter.notifyDataSetChanged();
        } else {
            // An empty list only shows the empty view; the adapter keeps its previous
            // notifications.
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
};
