/*
 * Shows a list of Advice items as rows with a title and a body text, using ListAdapter so each new
 * list is diffed against the previous one. Each row's body is visible or gone according to the
 * item's flagged value. A click on a row hands the item to a QuestionClickListener, which flips
 * that value and rebinds.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Advice;

import com.alsavio.doitforme.R;

public class QuestionAdapter extends ListAdapter<Advice, QuestionAdapter.QuestionViewHolder> {

    public QuestionAdapter() {
        super(diffCallback);
    }

    /**
     * DiffUtil treats two entries as the same item when their ids match. It treats them as
     * unchanged only when title, date, content and flagged are all equal. Because equals is called
     * on the old item's fields, those four must be non-null.
     */
    public static final DiffUtil.ItemCallback<Advice> diffCallback = new DiffUtil.ItemCallback<Advice>() {

        @Override
        public boolean areContentsTheSame(Advice oldAdvice, Advice newAdvice) {
            if (oldAdvice.title.equals(newAdvice.title) &&
                    oldAdvice.date.equals(newAdvice.date) &&
                    oldAdvice.content.equals(newAdvice.content) &&
                    oldAdvice.flagged.equals(newAdvice.flagged)) {
                return true;
            }

            return false;
        }

        @Override
        public boolean areItemsTheSame(Advice oldAdvice, Advice newAdvice) {
            return oldAdvice.id == newAdvice.id;
        }
    };

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_qusetion_item, parent, false);

        return new QuestionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        final Advice advice = getItem(position);

        holder.title.setText(advice.title);
        holder.body.setText(advice.content);

        // The body is only shown while the item is expanded
        if (advice.flagged) {
            holder.body.setVisibility(View.VISIBLE);
        } else {
            holder.body.setVisibility(View.GONE);
        }

        // A new listener is made on each bind, so a recycled row always acts on the item now bound
        // to it rather than the one it showed before.
        holder.itemView.setOnClickListener(new QuestionClickListener(this, advice));
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView body;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            body = itemView.findViewById(R.id.body);
        }
    }
}
