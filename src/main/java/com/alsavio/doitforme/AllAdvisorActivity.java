/*
 * Shows the advisor list in a two-column grid, filled by one GET request sent through a new Volley
 * queue. When neither the cellular nor the Wi-Fi network reports CONNECTED, it shows the empty
 * view instead and sends nothing. The adapter is built and attached to the grid before the request
 * is queued. The response and error listeners each receive this activity, so they reach the list
 * only through its fields. All toolbar icons except back are hidden, and back only finishes the
 * activity.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.b.k.k;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConsultantAdapter;
import app.consult.AdvisorListErrorListener;
import app.consult.AdvisorListRequest;
import app.consult.AdvisorListResponseListener;
import app.data.entity.ContactInfo;
import app.ui.grid.GridSpacingDecoration;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class AllAdvisorActivity extends h_2 implements View.OnClickListener {
    /**
     * Starts empty on each onCreate, and nothing in this class adds to it.
     */
    public ArrayList<ContactInfo> advisors;
    public ConsultantAdapter advisorAdapter;

    public ImageButton backButton;
    public LinearLayout accountTabIcon,aboutUsTabIcon,dropdownMenu,emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_advisor);


        accountTabIcon = findViewById(R.id.account_tabIcon);
        aboutUsTabIcon = findViewById(R.id.about_us_tabIcon);
        dropdownMenu = findViewById(R.id.dropdown_menu);

        backButton = findViewById(R.id.back_tabIcon);

        emptyView = findViewById(R.id.empty_recyclerView);
        // Hidden at first, and made visible again only on the offline branch below.
        emptyView.setVisibility(View.GONE);

        accountTabIcon.setVisibility(View.GONE);
        aboutUsTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);

        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);


        advisors = new ArrayList<>();

        // Only the mobile and Wi-Fi network types are checked, so a device connected any other way
        // takes the offline branch.
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo cellularNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // Cellular Network
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // WIFI Network

        if (
                (cellularNetwork != null && cellularNetwork.getState() == NetworkInfo.State.CONNECTED) ||
                        (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED)
        ) {
            isOnline = true;
        }

        if (isOnline) {
            emptyView.setVisibility(View.GONE);
            RecyclerView advisorsList = findViewById(R.id.recyclerView1);
            advisorsList.setHasFixedSize(true);
            GridLayoutManager mgr = new GridLayoutManager(this, 2);
            advisorsList.setLayoutManager(mgr);
            // The second argument matches the grid's span count of 2.
            advisorsList.addItemDecoration(new GridSpacingDecoration(16, 2));
            this.advisorAdapter = new ConsultantAdapter(this);
            advisorsList.setAdapter(this.advisorAdapter);

            // The request is queued only when online, so an offline launch never creates a queue.
            Volley.newRequestQueue(this).add(
                    new AdvisorListRequest(
                            this, Request.Method.GET, "http://consult.example/api/consultant",
                            new AdvisorListResponseListener(this),

                            new AdvisorListErrorListener(this))
            );
        } else {
            emptyView.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                // Closes this screen, returning to whatever activity sits below it in the back
                // stack.
                finish();
                break;
        }
    }
}
