/*
 * Lists ServiceType entries by name, one row each, from the public services list, which starts
 * empty and is filled by callers. Row creation also builds the SessionStore that each row's
 * ServiceClickListener reads on click, so the store exists before any row can be tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.ServiceType;
import app.support.SessionStore;

import com.alsavio.doitforme.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {
    public SessionStore sessionStore;
    public Context context;
    public List<ServiceType> services;

    public ServiceAdapter(Context context) {
        this.context = context;
        services = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so a holder is created
        // per position and is only reused for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_servics_item, parent, false);
        // A fresh store replaces the field for every holder created; they all wrap the same
        // context, so the token they read is the same.
        sessionStore = new SessionStore(context);
        ServiceViewHolder serviceViewHolder = new ServiceViewHolder(view);

        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;
        final ServiceType service = services.get(position);
        serviceHolder.title.setText(service.name);

        holder.itemView.setOnClickListener(new ServiceClickListener(this, service));

    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txyServicesTitle);
            TextView description = itemView.findViewById(R.id.tvServicesDescrption);
            ImageView image = itemView.findViewById(R.id.imgServicesIcon);
        }

    }
}
