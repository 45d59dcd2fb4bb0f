package app.consult;

import android.view.View;

import app.adapters.AdvisorAdapter;

import com.alsavio.doitforme.MyAdvisceActivity;

import java.util.List;

public class MyAdvisceListObserver implements a.m.s {
    public final MyAdvisceActivity activity;
    public final AdvisorAdapter adapter;

    public MyAdvisceListObserver(MyAdvisceActivity activity, AdvisorAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void a(Object o) {
        List result = (List) o;
        // An empty list only shows the empty view; the adapter keeps its previous data rather than
        // being cleared.
        if (!result.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            adapter.updateData(activity, result);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
};
