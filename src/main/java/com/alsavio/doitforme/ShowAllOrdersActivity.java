/*
 * Screen that lists orders. It hides the account, about and dropdown items and shows only the back
 * icon. It gets a RequestsViewModel from the activity's store and observes its requests through an
 * OrdersListListener, which receives the adapter of a vertical RecyclerView and the empty-state
 * layout. Back opens MainActivity and the fab opens SendActivity. Each of these closes this
 * screen.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consult.OrdersListListener;
import app.viewmodel2.RequestsViewModel;
import app.adapters.AdvisorAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ShowAllOrdersActivity extends h_2 implements View.OnClickListener{

    public ImageButton backTabIcon;
    public FloatingActionButton fab;
    public LinearLayout accountTabIcon ,aboutUsTabIcon,dropdownMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_orders);

        accountTabIcon =  findViewById(R.id.account_tabIcon);
        aboutUsTabIcon =  findViewById(R.id.about_us_tabIcon);
        dropdownMenu =  findViewById(R.id.dropdown_menu);
        backTabIcon =   findViewById(R.id.back_tabIcon) ;


        // Only the back icon stays visible on this screen.
        accountTabIcon.setVisibility(View.GONE);
        aboutUsTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        backTabIcon.setVisibility(View.VISIBLE);
        fab =  findViewById(R.id.fab);
        backTabIcon.setOnClickListener(this);
        fab.setOnClickListener(this);

        // look up the view model in the activity's store, creating it through the factory if missing
        b0 viewModelStore = f();
        a0.b_2 factory = i();
        String canonicalName = RequestsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The store is keyed by this string, so a RequestsViewModel already stored under it is
        // reused rather than built again.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z viewModel = viewModelStore.a.get(key);
        // Reuse path: when the factory is an a0.e_2, it gets the existing model through a() before
        // the model is used.
        if (RequestsViewModel.class.isInstance(viewModel)) {
            if (factory instanceof a0.e_2) {
                ((a0.e_2) factory).a(viewModel);
            }
        } else {
            // Build path: an a0.c_2 factory also receives the key, and any other factory receives
            // only the class.
            viewModel = factory instanceof a0.c_2
                    ? ((a0.c_2) factory).a(key, RequestsViewModel.class)
                    : factory.a(RequestsViewModel.class);
            // put returns any model previously stored under the key. That model is replaced, and
            // b() is called on it.
            z previousViewModel = viewModelStore.a.put(key, viewModel);
            if (previousViewModel != null) {
                previousViewModel.b();
            }
        }
        RequestsViewModel requestsViewModel = (RequestsViewModel) viewModel;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        final AdvisorAdapter adapter = new AdvisorAdapter(this);
        LinearLayout recyclerViewEmpty = findViewById(R.id.empty_recyclerView);
        // The listener gets both the empty-state layout and the adapter, so each emission reaches
        // both through the listener.
        OrdersListListener ordersListListener = new OrdersListListener(this
                , recyclerViewEmpty, adapter);
        // This activity is passed as the owner of the observation.
        requestsViewModel.requests.observe(this
                ,ordersListListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        Intent intent ;
        // Clicks on any other view id fall through and do nothing.
        switch (view.getId()){
            case R.id.back_tabIcon:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so leaving MainActivity does not return here.
                finish();
                break;
            case R.id.fab:
                intent = new Intent(this, SendActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
