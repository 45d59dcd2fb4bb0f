/*
 * Opens the details screen for one order when its row is tapped, passing the whole order under the
 * key "orders". Order must be Serializable or Parcelable for this putExtra call to compile.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.Order;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

public class AdvisoryClickListener implements View.OnClickListener {

    public final AdvisorAdapter adapter;
    public final Order advisory;

    public AdvisoryClickListener(AdvisorAdapter advisorAdapter, Order advisory) {
        this.adapter = advisorAdapter;
        this.advisory = advisory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AdvisoryDetailsActivity.class);
        intent.putExtra("orders", advisory);
        adapter.context.startActivity(intent);
    }
}
