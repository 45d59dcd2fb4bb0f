package app.adapters;

import a.q.d.w;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.Advice;

import com.alsavio.doitforme.R;

/**
 * Rows of Advice that expand and collapse; the expanded state lives in each item's flagged field.
 */
public class QuestionAdapter extends w<Advice, QuestionAdapter.QuestionViewHolder> {

    public QuestionAdapter() {
        super(diffCallback);
    }

    public static final a.q.d.q.d_2<Advice> diffCallback = new a.q.d.q.d_2<Advice>() {

        @Override
        public boolean a(Advice oldAdvice, Advice newAdvice) {
            // Items count as unchanged only when title, date, content and flagged all match. Each
            // of these must be non-null on the old item, because equals is called on it.
            if (oldAdvice.title.equals(newAdvice.title) &&
                    oldAdvice.date.equals(newAdvice.date) &&
                    oldAdvice.content.equals(newAdvice.content) &&
                    oldAdvice.flagged.equals(newAdvice.flagged)) {
                return true;
            }

            return false;
        }

        @Override
        public boolean b(Advice oldAdvice, Advice newAdvice) {
            // Item identity is the id alone, so edits to other fields keep the same row.
            return oldAdvice.id == newAdvice.id;
        }
    };

    @Override
    public QuestionViewHolder a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_qusetion_item, parent, false);

        return new QuestionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(QuestionViewHolder holder, int position) {
        final Advice advice = d.f.get(position);

        holder.title.setText(advice.title);
        holder.body.setText(advice.content);

        // The body is only shown while the item is expanded
        if (advice.flagged) {
            holder.body.setVisibility(View.VISIBLE);
        } else {
            holder.body.setVisibility(View.GONE);
        }

        // A new listener on every bind ties the row to the item bound now, not to an item from
        // before the holder was recycled.
        holder.a_4.setOnClickListener(new QuestionClickListener(this, advice));
    }

    public class QuestionViewHolder extends RecyclerView.a0 {

        public TextView title;
        public TextView body;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            body = itemView.findViewById(R.id.body);
        }
    }
}
