/*
 * Lists notifications, each showing its message and the order it points to, and opens that order's
 * details when a row is tapped. The notifications list starts empty and is a public field, so the
 * caller fills it and notifies the adapter. onCreateViewHolder inflates the row and finds its two
 * text views once. onBindViewHolder fills them and attaches an OrderClickListener for that
 * notification.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.NoteFocus;

import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Changed only from outside this class; rows show a change only after a notify call.
     */
    public List<NoteFocus> notifications;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public TextView orderIdView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.massage);
            orderIdView = itemView.findViewById(R.id.order_id);
        }
    }

    public NotificationAdapter(Context context) {
        this.context = context;
        notifications = new ArrayList<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NoteFocus order = notifications.get(position);
        viewHolder.messageView.setText(order.text);
        // The concatenation passes text; if id is an int, setText(int) would take it as a string
        // resource id. The note's priority holds the order id.
        viewHolder.orderIdView.setText("" + order.priority);
        // A fresh listener per bind keeps a recycled row from opening the previous notification's
        // order.
        viewHolder.itemView.setOnClickListener( new OrderClickListener(this, order));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.noteficatiion_item, parent, false);
        NotificationViewHolder viewHolder = new NotificationViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
