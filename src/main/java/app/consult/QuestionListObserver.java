/*
 * Observer that passes each non-empty question list to AllQestionActivity's QuestionAdapter and
 * toggles the activity's empty view to match.
 */
package app.consult;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.QuestionAdapter;

import com.alsavio.doitforme.AllQestionActivity;

import java.util.List;

public class QuestionListObserver implements Observer {
    public final AllQestionActivity activity;
    public final QuestionAdapter adapter;

    public QuestionListObserver(AllQestionActivity activity, QuestionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List result = (List) o;
        if (!result.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            // hand the new list to the adapter's list differ
            adapter.submitList(result);
        } else {
            // An empty list is not submitted, so the adapter keeps its previous items while the
            // empty view is visible.
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
};
