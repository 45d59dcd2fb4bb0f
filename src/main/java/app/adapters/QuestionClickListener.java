/*
 * Toggles the flagged value of one Advice in place when its row is clicked, then makes the adapter
 * rebind every row so the body shows or hides.
 */
package app.adapters;

import android.view.View;

import app.data.entity.Advice;

public class QuestionClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final Advice question;

    public QuestionClickListener(QuestionAdapter adapter, Advice news) {
        this.adapter = adapter;
        this.question = news;
    }

    @Override
    public void onClick(View v) {
        question.flagged = !question.flagged;

        // Notify observers that the whole data set changed
        adapter.notifyDataSetChanged();
    }
}
