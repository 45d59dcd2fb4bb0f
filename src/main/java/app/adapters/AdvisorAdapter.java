/*
 * Shows a list of orders as question cards and opens a details screen for the order whose row is
 * tapped. updateData swaps in a new list and context and refreshes every row. onCreateViewHolder
 * inflates the card and finds its text views once per holder. onBindViewHolder then fills them
 * from the order at that position and attaches an AdvisoryClickListener that starts the screen
 * through this adapter's context. The list starts empty, so nothing is shown until updateData is
 * called.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Order;

import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdvisorAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<Order> advisors;

    public class AdvisorViewHolder extends RecyclerView.ViewHolder {
        public TextView questionTextView;
        public TextView questionStatusView;
        public TextView questionTitleView;
        public TextView questionDateView;
        public TextView adviceCountView;

        public AdvisorViewHolder(View itemView) {
            super(itemView);
            questionTextView = itemView.findViewById(R.id.question_it_self);
            questionStatusView = itemView.findViewById(R.id.question_stutas);
            questionTitleView = itemView.findViewById(R.id.question_it_title);
            questionDateView = itemView.findViewById(R.id.question_date);
            adviceCountView = itemView.findViewById(R.id.myAdvice_num);
        }
    }

    public AdvisorAdapter(Context context) {
        this.context = context;
        advisors = new ArrayList<>();
    }

    /**
     * The context stored here is the one every click listener later uses to start the details
     * screen.
     */
    public void updateData(Context context, List<Order> advisors) {
        this.context = context;
        this.advisors = advisors;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvisorViewHolder viewHolder = (AdvisorViewHolder) holder;
        Order order = advisors.get(position);
        viewHolder.questionTextView.setText(order.requestText);
        viewHolder.questionTitleView.setText(order.title);
        viewHolder.questionStatusView.setText(order.statusName);
        // The empty-string prefix turns the order id into text before the count view shows it.
        viewHolder.adviceCountView.setText("" + order.id);
        Date orderDate = order.date;
        // A new formatter is built on every bind, and its pattern is read in the device's default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = null;
        String daysAgo = null;
        // If order.date is null or any step throws, the catch empties the date view, so a recycled
        // row does not keep another order's date.
        try {
            // Formatting to whole seconds and parsing back drops the milliseconds, so a time
            // ending in .678 seconds reaches PrettyTime as .000.
            dateStr = sdf.format(orderDate);
            Date dss = sdf.parse(dateStr);
            // relative time text in Arabic
            org.ocpsoft.prettytime.PrettyTime ago = new org.ocpsoft.prettytime.PrettyTime(new Locale("ar"));
            daysAgo = ago.format(dss);
            viewHolder.questionDateView.setText(daysAgo);
        } catch(Exception e) {
            viewHolder.questionDateView.setText("");
        }
        // Each bind installs a fresh listener holding this row's order, so a recycled row never
        // opens the order it showed before.
        viewHolder.itemView.setOnClickListener( new AdvisoryClickListener(this, order));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.advisor_item, parent, false);
        AdvisorViewHolder viewHolder = new AdvisorViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return advisors.size();
    }
}
