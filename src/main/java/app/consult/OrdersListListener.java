package app.consult;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.adapters.AdvisorAdapter;
import app.data.entity.Order;

import com.alsavio.doitforme.ShowAllOrdersActivity;

import java.util.List;

public class OrdersListListener implements Observer {
    private final ShowAllOrdersActivity activity;
    private final LinearLayout layout;
    private final AdvisorAdapter adapter;

    public OrdersListListener(ShowAllOrdersActivity activity, LinearLayout layout, AdvisorAdapter adapter) {
        this.activity = activity;
        this.layout = layout;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object obj) {
        List<Order> orderList = (List<Order>) obj;
        // The layout shows only when there are no orders. An empty list reaches the adapter too,
        // so no rows from an earlier list stay in it.
        if (!orderList.isEmpty()) {
            layout.setVisibility(View.GONE);
            adapter.updateData(activity, orderList);
        } else {
            adapter.updateData(activity, orderList);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
