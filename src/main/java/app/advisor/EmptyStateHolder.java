/*
 * Carries the host activity and the empty-state view that OrdersObserver uses on each update.
 */
package app.advisor;

import a.b.k.h_2;

import android.widget.LinearLayout;

public class EmptyStateHolder {
    public h_2 activity;
    public LinearLayout emptyView;

    public EmptyStateHolder(h_2 activity) {
        this.activity = activity;
    }
}
