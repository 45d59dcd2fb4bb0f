package app.consult;

import android.view.View;

import app.adapters.QuestionAdapter;

import com.alsavio.doitforme.AllQestionActivity;

import java.util.Collections;
import java.util.List;

public class QuestionListObserver implements a.m.s {
    public final AllQestionActivity activity;
    public final QuestionAdapter adapter;

    public QuestionListObserver(AllQestionActivity activity, QuestionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void a(Object o) {
        List result = (List) o;
        // An empty result only shows the empty view; the adapter keeps its previous list.
        if (!result.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            // hand the new list to the adapter's list differ
            a.q.d.e_2 differ = adapter.d;
            int generation = ++differ.g;
            List previousList = differ.e;
            // Passing the same list instance again changes nothing but the counter.
            if (result != previousList) {
                List previousReadOnlyList = differ.f;
                // With no previous list, the new one is stored at once with a read-only view.
                // Otherwise the comparison goes to an executor along with the generation.
                if (previousList == null) {
                    differ.e = result;
                    differ.f = Collections.unmodifiableList(result);
                    differ.a.b(0, result.size());
                    differ.a(previousReadOnlyList, null);
                } else {
                    differ.b.b.execute(new a.q.d.d_2(differ, previousList, result, generation, null));
                }
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
};
