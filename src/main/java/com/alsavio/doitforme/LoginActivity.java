/*
 * Takes an email and password, checks them locally and, when the device is online, posts them to
 * the login endpoint through Volley. The request's response and error handlers both receive this
 * activity. onCreate must run first: it binds the views, hides the keyboard and header items,
 * points the three buttons at onClick and gets the UsersViewModel from the activity's store.
 * onClick opens RegisterActivity for new users, sends the login, or closes the screen on back.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.b.k.k;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.consult.LoginErrorHandler;
import app.consult.LoginRequest;
import app.consult.LoginResponseHandler;
import app.support.LoadingDialog;
import app.support.SessionStore;
import app.util.AppUtils;
import app.viewmodel2.UsersViewModel;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class LoginActivity extends h_2 implements View.OnClickListener {

    public EditText email, password;
    public LinearLayout accountTab, dropdownMenu;
    public ImageButton backButton;
    public Button loginButton;
    public Button newUser;
    public SessionStore loginHelper;
    public LoadingDialog dialogHelper;
    public UsersViewModel loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // get views from java
        newUser=findViewById(R.id.newUser);
        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        loginButton=findViewById(R.id.login_button);
        accountTab=findViewById(R.id.account_tabIcon);
        dropdownMenu=findViewById(R.id.dropdown_menu);
        backButton=findViewById(R.id.back_tabIcon);

        // -------------------------------------------------------------

        // keep the keyboard hidden
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // to make any field not selected when start activity
        email.clearFocus();
        password.clearFocus();

        // set visibility
        accountTab.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        // set listeners
        newUser.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // initialize helper classes
        loginHelper = new SessionStore(this);
        dialogHelper = new LoadingDialog(this);

        // init view model
        b0 viewModelStore = f();
        a0.b_2 factory = i();
        String canonicalName = UsersViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix plus the class's canonical name, so every lookup for
        // UsersViewModel in this store hits the same entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z viewModel = viewModelStore.a.get(key);
        // An entry of the right type is reused, and it is passed to the factory's a method when
        // the factory is an a0.e_2. Otherwise a new one is built, using the key too if the factory
        // is an a0.c_2, and stored. Any entry it displaced has b() called on it.
        if (UsersViewModel.class.isInstance(viewModel)) {
            if (factory instanceof a0.e_2) {
                ((a0.e_2) factory).a(viewModel);
            }
        } else {
            viewModel = factory instanceof a0.c_2 ? ((a0.c_2) factory).a(key, UsersViewModel.class) : factory.a(UsersViewModel.class);
            z oldViewModel = viewModelStore.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.b();
            }
        }
        loginViewModel = (UsersViewModel) viewModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id= v.getId();
        String message;
        switch (id){
            case R.id.newUser:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_button:
                // When offline, control skips to the toast with the connection message, and
                // nothing is sent.
                if (AppUtils.isNetworkConnected(this)){

                    // get fields data
                    String emailString = email.getText().toString().trim();
                    String passwordString = password.getText().toString().trim();

                    // check validation
                    if (emailString.isEmpty()||emailString.isEmpty()||passwordString.isEmpty()){
                        message = "يرجى ادخال جميع البيانات";
                    }
                    else if (passwordString.length()<6){
                        message = "كلمة المرور اقل من ستة ارقام";
                    }
                    else {

                        // show dialog
                        dialogHelper.showLoading();

                        // request to server (method 1 = POST)
                        Volley.newRequestQueue(this).add(new LoginRequest(this, Request.Method.POST,
                                "https://app-backend.example/api/user_login",
                                new LoginResponseHandler(this),
                                new LoginErrorHandler(this),
                                emailString,
                                passwordString));
                        // Returning here skips the toast below, which is reached only when a
                        // validation or connection message has been set.
                        return;
                    }
                } else {
                    message = "يرجى الاتصال بلانترنت";
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.back_tabIcon:
                finish();
                break;
        }
    }

}
