/*
 * Starts the consultant detail screen for the tapped row, passing the whole ContactInfo under the
 * key "consultant". ContactInfo must be Serializable or Parcelable for this putExtra call to
 * compile.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.ContactInfo;

import com.alsavio.doitforme.LayerDetialsActivity;

public class ConsultantClickListener implements View.OnClickListener {

    public final ConsultantAdapter adapter;
    public final ContactInfo consultant;

    public ConsultantClickListener(ConsultantAdapter consultantAdapter, ContactInfo consultant) {
        this.adapter = consultantAdapter;
        this.consultant = consultant;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, LayerDetialsActivity.class);
        intent.putExtra("consultant", consultant);
        adapter.context.startActivity(intent);
    }
}
