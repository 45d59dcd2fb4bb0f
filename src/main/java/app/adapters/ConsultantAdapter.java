/*
 * Lists consultants with an avatar and two lines of text, and opens a consultant's detail screen
 * when a row is tapped. The consultants list starts empty and is a public field, so whoever fills
 * it must also notify the adapter. onCreateViewHolder inflates the row and finds its views once.
 * onBindViewHolder fills those views and attaches a ConsultantClickListener for that consultant.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.ContactInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavio.doitforme.R;

import common.layout.LayoutInflation;

import java.util.ArrayList;

public class ConsultantAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<ContactInfo> consultants;

    public class ConsultantViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView descriptionView;

        public ConsultantViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image_layer);
            nameView = itemView.findViewById(R.id.name);
            descriptionView = itemView.findViewById(R.id.layer_description);
        }
    }

    public ConsultantAdapter(Context context) {
        this.context = context;
        consultants = new ArrayList<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsultantViewHolder viewHolder = (ConsultantViewHolder) holder;
        ContactInfo consultant = consultants.get(position);
        // The fields are mapped crosswise: the description view gets name, the name view gets
        // email, and the avatar is loaded from phone, which therefore has to hold an image address
        // Picasso can load.
        viewHolder.descriptionView.setText(consultant.name);
        viewHolder.nameView.setText(consultant.email);
        // Picasso loads the image asynchronously, and the null callback means load results are not
        // reported here.
        com.squareup.picasso.Picasso.with(context).load(consultant.phone).into(viewHolder.avatarView, null);
        viewHolder.itemView.setOnClickListener( new ConsultantClickListener(this, consultant));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflation.inflate(parent, R.layout.all_advisor_item, parent, false);
        ConsultantViewHolder viewHolder = new ConsultantViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return consultants.size();
    }
}
