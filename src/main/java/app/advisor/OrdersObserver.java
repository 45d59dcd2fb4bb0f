package app.advisor;

import a.m.s;

import android.view.View;

import java.util.List;

import app.adapters.AdvisorAdapter;

/**
 * Shows the empty view for an empty list; otherwise it hides that view and hands the list to the
 * adapter.
 */
public class OrdersObserver implements s {
    public final EmptyStateHolder holder;
    public final AdvisorAdapter adapter;

    public OrdersObserver(EmptyStateHolder emptyStateHolder, AdvisorAdapter advisorAdapter) {
        this.holder = emptyStateHolder;
        this.adapter = advisorAdapter;
    }

    @Override
    public void a(Object value) {
        List orders = (List) value;
        if (!orders.isEmpty()) {
            this.holder.emptyView.setVisibility(View.GONE);
            this.adapter.updateData(this.holder.activity, orders);
            return;
        }
        // The adapter is not updated here, so it keeps whatever rows it last received.
        this.holder.emptyView.setVisibility(View.VISIBLE);
    }
}
