package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.NoteFocus;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

public class OrderClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final NoteFocus order;

    public OrderClickListener(NotificationAdapter notificationAdapter, NoteFocus order) {
        this.adapter = notificationAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The order id (the note's priority) is sent as a String, so the receiver must read "order_id" with a string getter;
        // the second extra uses its key as its value.
        Intent intent = new Intent(adapter.context, AdvisoryDetailsActivity.class);
        intent.putExtra("order_id", "" + order.priority);
        intent.putExtra("splachactivity","splachactivity");
        adapter.context.startActivity(intent);
    }
}
