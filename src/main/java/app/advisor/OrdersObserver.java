package app.advisor;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapters.AdvisorAdapter;

/**
 * Hands the list to the adapter; the empty view shows for an empty list and is hidden otherwise.
 */
public class OrdersObserver implements Observer {
    public final EmptyStateHolder holder;
    public final AdvisorAdapter adapter;

    public OrdersObserver(EmptyStateHolder emptyStateHolder, AdvisorAdapter advisorAdapter) {
        this.holder = emptyStateHolder;
        this.adapter = advisorAdapter;
    }

    @Override
    public void onChanged(Object value) {
        List orders = (List) value;
        if (!orders.isEmpty()) {
            this.holder.emptyView.setVisibility(View.GONE);
            this.adapter.updateData(this.holder.activity, orders);
            return;
        }
        // The adapter gets the empty list too, so no rows from an earlier list stay.
        this.adapter.updateData(this.holder.activity, orders);
        this.holder.emptyView.setVisibility(View.VISIBLE);
    }
}
