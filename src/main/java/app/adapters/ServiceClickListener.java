/*
 * Handles a tap on a service row. With no saved token it shows a toast and stops; otherwise it
 * records the chosen service id and opens ShowAllOrdersActivity.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.data.entity.ServiceType;
import app.support.SessionStore;

import com.alsavio.doitforme.ShowAllOrdersActivity;

public class ServiceClickListener implements View.OnClickListener {

    public final ServiceAdapter adapter;
    public final ServiceType service;

    public ServiceClickListener(ServiceAdapter adapter, ServiceType service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        // getToken yields an empty string when no token was saved, so this check means no one is
        // logged in.
        if(adapter.sessionStore.getToken().equals(""))
        {
            Toast.makeText(adapter.context, "يرجى تسجيل الدخول اولا", Toast.LENGTH_SHORT).show();
            return;
        }

        final Intent alertIntent = new Intent(adapter.context, ShowAllOrdersActivity.class);
        SessionStore sessionStore = adapter.sessionStore;
        int serviceId = service.id;
        // The id goes into the same preferences file SessionStore uses, under "SelectedServices";
        // apply updates the in-memory copy at once, before the activity starts.
        SharedPreferences.Editor editor = sessionStore.context.getSharedPreferences("sharedPerformance", Context.MODE_PRIVATE).edit();
        editor.putInt("SelectedServices", serviceId);
        editor.apply();

        adapter.context.startActivity(alertIntent);
    }
}
