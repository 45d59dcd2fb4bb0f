/*
 * Builds a vertical question list whose contents come from the advices of an AdvicesViewModel held
 * in the activity's view model store. The store is searched by hand under the same default key
 * format that ViewModelProvider uses. An instance already stored under that key is reused, and
 * only a missing or differently typed entry is replaced. The adapter is created first and passed
 * to QuestionListObserver together with this activity.
 */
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

import app.adapters.QuestionAdapter;
import app.consult.QuestionListObserver;
import app.viewmodel2.AdvicesViewModel;

/**
 * Vertical list of questions fed by AdvicesViewModel's advices. The observer is registered with this
 * activity as its owner.
 */
public class AllQestionActivity extends h_2 implements View.OnClickListener {

    public LinearLayout accountTabIcon,aboutUsTabIcon,dropdownMenu,emptyView;
    public ImageButton backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_qestion);

        accountTabIcon = findViewById(R.id.account_tabIcon);
        aboutUsTabIcon = findViewById(R.id.about_us_tabIcon);
        dropdownMenu = findViewById(R.id.dropdown_menu);

        backButton = findViewById(R.id.back_tabIcon);


        accountTabIcon.setVisibility(View.GONE);
        aboutUsTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);

        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);

        // Reuse the stored view model for this key, or create and store a new one
        b0 viewModelStore = f();
        a0.b_2 factory = i();
        String canonicalName = AdvicesViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and such a class cannot
        // form a key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, the key is the fixed prefix followed by app.viewmodel2.AdvicesViewModel, so
        // this class always maps to the same single entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z viewModel = viewModelStore.a.get(key);
        if (AdvicesViewModel.class.isInstance(viewModel)) {
            if (factory instanceof a0.e_2) {
                ((a0.e_2) factory).a(viewModel);
            }
        } else {
            // A factory of the keyed kind is given the key as well as the class, and any other
            // factory is given the class alone.
            viewModel = factory instanceof a0.c_2
                    ? ((a0.c_2) factory).a(key, AdvicesViewModel.class)
                    : factory.a(AdvicesViewModel.class);
            z replacedModel = viewModelStore.a.put(key, viewModel);
            if (replacedModel != null) {
                replacedModel.b();
            }
        }
        AdvicesViewModel advicesModel = (AdvicesViewModel) viewModel;

        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Passing false keeps the first question at the top instead of reversing the order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        final QuestionAdapter adapter = new QuestionAdapter();

        emptyView = findViewById(R.id.empty_recyclerView);

        // The observer holds the same adapter instance that is attached to the list on the next
        // line.
        advicesModel.advices.observe(this, new QuestionListObserver(this, adapter));

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                // Finishes only this screen, with no result set.
                finish();
                break;
        }
    }
}
