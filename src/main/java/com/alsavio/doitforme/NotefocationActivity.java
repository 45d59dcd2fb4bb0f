package com.alsavio.doitforme;

import a.b.k.h_2;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consult.NotefocationListObserver;
import app.adapters.NotificationAdapter;
import app.viewmodel2.NotesViewModel;

/**
 * Lists the entries from NotesViewModel.notes. The header shows only a back button.
 */
public class NotefocationActivity extends h_2 implements View.OnClickListener {
    public LinearLayout emptyView, accountTabIcon, aboutUsTabIcon, dropdownMenu;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notefocation);

        // views initialization
        emptyView=findViewById(R.id.empty_recyclerView);
        accountTabIcon=findViewById(R.id.account_tabIcon);
        aboutUsTabIcon=findViewById(R.id.about_us_tabIcon);
        dropdownMenu=findViewById(R.id.dropdown_menu);
        backButton=findViewById(R.id.back_tabIcon);

        // set visibility
        accountTabIcon.setVisibility(View.GONE);
        aboutUsTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        // The account, about and menu items are hidden, so back is the only header action.
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);

        b0 viewModelStore = f();
        a0.b_2 factory = i();
        String canonicalName = NotesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix plus the canonical name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodel2.NotesViewModel".
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z viewModel = viewModelStore.a.get(key);
        // An existing NotesViewModel entry is reused. A newly built one replaces any old entry,
        // which then has b() called on it.
        if (NotesViewModel.class.isInstance(viewModel)) {
            if (factory instanceof a0.e_2) {
                ((a0.e_2) factory).a(viewModel);
            }
        } else {
            viewModel = factory instanceof a0.c_2 ? ((a0.c_2) factory).a(key, NotesViewModel.class) : factory.a(NotesViewModel.class);
            z oldViewModel = viewModelStore.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.b();
            }
        }
        NotesViewModel notesViewModel = (NotesViewModel) viewModel;
        RecyclerView recyclerView = findViewById(R.id.recyclerView_notfication);
        // set linear layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // create adapter to show in recyclerView
        final NotificationAdapter adapter = new NotificationAdapter(this);
        // set list data in recyclerView
        notesViewModel.notes.observe(this, new NotefocationListObserver(this, adapter));

        // set initial adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.back_tabIcon){
            finish();
        }
    }

}
