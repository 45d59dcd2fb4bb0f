/*
 * Collects registration details and a city choice, and posts them to the registration endpoint.
 * onCreate binds views and obtains the cities and users view models. If a token is already stored,
 * it observes users through RegisterProfileObserver. onClick either opens a city picker dialog fed
 * by the cities LiveData, or validates the form and queues a POST. The POST is built as a
 * RegisterRequest whose response and error listeners are given this activity.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.b.k.k;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.consult.DialogListObserver;
import app.consult.RegisterDismissClick;
import app.consult.RegisterErrorListener;
import app.consult.RegisterProfileObserver;
import app.consult.RegisterRequest;
import app.consult.RegisterResponseListener;
import app.data.entity.City;
import app.support.LoadingDialog;
import app.support.SessionStore;
import app.viewmodel2.CitiesViewModel;
import app.viewmodel2.UsersViewModel;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends h_2 implements View.OnClickListener {
    public EditText name, email, password, Coif_pass;
    public TextView tv_city_name;
    public Button Sendbtn;
    /**
     * Reassigned each time the city picker opens, so it always holds the most recently shown
     * dialog.
     */
    public Dialog dialog;
    public int city_id = 1;
    public LinearLayout select_city, account_tabIcon, dropdown_menu;
    public ImageButton back_tabIcon;
    public SessionStore sessionStore;
    public LoadingDialog loadingDialog;
    public CitiesViewModel citiesViewModel;
    public UsersViewModel usersViewModel;
    public List<City> cities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        EditText phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        Coif_pass = findViewById(R.id.coif_pass);
        Sendbtn = findViewById(R.id.Sendbtn);
        tv_city_name = findViewById(R.id.city_name);
        select_city = findViewById(R.id.select_city);
        account_tabIcon = findViewById(R.id.account_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        back_tabIcon = findViewById(R.id.back_tabIcon);
        account_tabIcon.setVisibility(View.GONE);
        dropdown_menu.setVisibility(View.GONE);
        back_tabIcon.setVisibility(View.VISIBLE);
        back_tabIcon.setOnClickListener(this);
        // Keeps the soft keyboard from opening by itself when the screen starts, even though the
        // first views are text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        select_city.setOnClickListener(this);
        Sendbtn.setOnClickListener(this);

        // look up or create the view model in this activity's store
        b0 statusStore = f();
        a0.b_2 statusFactory = i();
        // Reuses the CitiesViewModel stored under its default key if the entry has the right type.
        // Otherwise it builds one with the factory, stores it, and calls b() on any entry it
        // displaced.
        String statusName = CitiesViewModel.class.getCanonicalName();
        if (statusName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String statusKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + statusName;
        z statusModel = statusStore.a.get(statusKey);
        if (CitiesViewModel.class.isInstance(statusModel)) {
            if (statusFactory instanceof a0.e_2) {
                ((a0.e_2) statusFactory).a(statusModel);
            }
        } else {
            statusModel = statusFactory instanceof a0.c_2
                    ? ((a0.c_2) statusFactory).a(statusKey, CitiesViewModel.class)
                    : statusFactory.a(CitiesViewModel.class);
            z oldStatusModel = statusStore.a.put(statusKey, statusModel);
            if (oldStatusModel != null) {
                oldStatusModel.b();
            }
        }
        citiesViewModel = (CitiesViewModel) statusModel;

        // look up or create the view model in this activity's store
        b0 usersStore = f();
        a0.b_2 usersFactory = i();
        // Same sequence for UsersViewModel under its own key, so both models coexist in this
        // activity's store.
        String usersName = UsersViewModel.class.getCanonicalName();
        if (usersName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String usersKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + usersName;
        z usersModel = usersStore.a.get(usersKey);
        if (UsersViewModel.class.isInstance(usersModel)) {
            if (usersFactory instanceof a0.e_2) {
                ((a0.e_2) usersFactory).a(usersModel);
            }
        } else {
            usersModel = usersFactory instanceof a0.c_2
                    ? ((a0.c_2) usersFactory).a(usersKey, UsersViewModel.class)
                    : usersFactory.a(UsersViewModel.class);
            z oldUsersModel = usersStore.a.put(usersKey, usersModel);
            if (oldUsersModel != null) {
                oldUsersModel.b();
            }
        }
        usersViewModel = (UsersViewModel) usersModel;

        sessionStore = new SessionStore(this);
        // Observing only with a stored token means a logged-out user filling in the form never
        // triggers RegisterProfileObserver.
        if (!sessionStore.getToken().equals("")) {
            usersViewModel.users.observe(this, new RegisterProfileObserver(this));
        }
        // Created in onCreate so it exists before any Sendbtn click calls showLoading.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.select_city:
                // A new Dialog and layout are built on every tap rather than reusing the previous
                // one.
                dialog = new Dialog(RegisterActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_choice_list, null);
                ImageView dialog_close = dialogLayout.findViewById(R.id.dialog_close);
                // Removing earlier observers first leaves a single DialogListObserver. Otherwise
                // each reopening would add another observer still bound to an older dialog layout,
                // and every cities update would reach all of them.
                citiesViewModel.cities.removeObservers(this);
                citiesViewModel.cities.observe(this, new DialogListObserver(this,dialogLayout));
                dialog_close.setOnClickListener(new RegisterDismissClick(this));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogLayout);
                dialog.show();
                break;
            case R.id.Sendbtn:
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Either mobile or Wi-Fi in the CONNECTED state counts as online.
                // A type the device has no radio for reports null and counts as not connected.
                if ((mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTED)) {
                    String Name = name.getText().toString();
                    String Email = email.getText().toString();
                    String Password = password.getText().toString();
                    String Coif_Password = Coif_pass.getText().toString();
                    // All four fields must be non-empty before the passwords are compared. No
                    // trimming is done, so text of only spaces passes this check.
                    if (!Name.isEmpty() && !Email.isEmpty() && !Password.isEmpty() && !Coif_Password.isEmpty()){
                        // Exact, case-sensitive comparison. A mismatch shows a toast and sends
                        // nothing.
                        if(Password.equals(Coif_Password)){
                            // The loading dialog appears only after validation passes, right
                            // before the request is queued.
                            loadingDialog.showLoading();
                            //send request
                            String url = "https://service.example/api/user_register";
                            // The request carries the POST method, URL, both listeners and all
                            // four form values, the confirmation password included. It is added to
                            // a request queue created fresh on each send.
                            RegisterRequest registerRequest = new RegisterRequest(this, Request.Method.POST, url,
                                    new RegisterResponseListener(this),
                                    new RegisterErrorListener(this), Name, Email, Password, Coif_Password);
                            //make request
                            Volley.newRequestQueue(this).add(registerRequest);

                        }else
                            Toast.makeText(RegisterActivity.this, "كلمة المرور غير متطابقة", Toast.LENGTH_SHORT).show();

                    }else {
                        // Reached when any of the four fields is empty.
                        Toast.makeText(RegisterActivity.this, "يرجى ادخال جميع البيانات", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Reached when neither mobile nor Wi-Fi reports CONNECTED. The form is not
                    // validated in that case.
                    Toast.makeText(RegisterActivity.this, "يرجى الاتصال اولا بل=الانترنت", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

}
