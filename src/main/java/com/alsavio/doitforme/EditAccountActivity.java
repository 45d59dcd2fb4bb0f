/*
 * Edits account data, lets the user pick a city, and posts the changes with Volley. onCreate wires
 * the form, disables the email field, and looks up two view models in the activity's store using
 * the default-key scheme. The cities model feeds the city dialog, and the users model's users go
 * to EditAccountUserListener when a session token is stored. One onClick handles every click: back
 * finishes the screen, the city row opens a new dialog, and send checks connectivity and the
 * inputs. If those checks pass, send shows the loading dialog and queues the update request, whose
 * result goes to the response handler or the error handler.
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

import app.consult.DialogCloseListener;
import app.consult.DialogListListener;
import app.consult.EditAccountErrorHandler;
import app.consult.EditAccountRequest;
import app.consult.EditAccountResponseHandler;
import app.consult.EditAccountUserListener;
import app.data.entity.City;
import app.support.LoadingDialog;
import app.support.SessionStore;
import app.viewmodel2.CitiesViewModel;
import app.viewmodel2.UsersViewModel;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

public class EditAccountActivity extends h_2 implements View.OnClickListener {

    public EditText nameInput, emailInput,confirmPasswordInput, passwordInput;
    public LinearLayout selectCityLayout,accountTabIcon,dropdownMenu;
    public Button sendButton;
    public TextView cityNameView;
    public ImageButton backButton;
    public CitiesViewModel citiesViewModel;
    public UsersViewModel cityViewModel;
    public Dialog cityDialog;
    /**
     * Starts at 1, and nothing in this class changes it.
     */
    public int selectedCityIndex = 1;
    /**
     * Starts empty, and this class never adds to it.
     */
    public List<City> cities = new ArrayList<>();
    public SessionStore userSession;
    public LoadingDialog loadingHelper;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_tabIcon:
                finish();
                break;
            // A new dialog is built on every tap. The previous dialog's cities observer is
            // dropped and a new one registered, with this activity as owner.
            case R.id.select_city:
                cityDialog = new Dialog(this);
                // Inflated with a null parent, so the root layout params from the XML are not
                // applied.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_choice_list, null);
                ImageView closeBtn = dialogView.findViewById(R.id.dialog_close);

                citiesViewModel.cities.removeObservers(this);
                citiesViewModel.cities.observe(this, new DialogListListener(this, dialogView));
                closeBtn.setOnClickListener(new DialogCloseListener(this));

                // Has to run before setContentView, because requesting a window feature after the
                // content is set throws.
                cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cityDialog.setContentView(dialogView);
                cityDialog.show();

                break;
            case R.id.Sendbtn:

                // Only the mobile and Wi-Fi types are checked, and either one being CONNECTED
                // counts as online.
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
                if(isOnline){

                    String name = "", email = "", password = "", confirmPassword = "";

                    name = nameInput.getText().toString();
                    email = emailInput.getText().toString();
                    password = passwordInput.getText().toString();
                    confirmPassword = confirmPasswordInput.getText().toString();


                    String errorMessage = "";

                    // Any one blank field stops the send, and all four cases share one message.
                    if (name.isEmpty() || email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                        errorMessage = "يرجى ادخال جميع البيانات";
                        Toast.makeText(this,errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        // Compared with equals, so case and spaces count. For example, "abc" and
                        // "abc " do not match.
                        if (!password.equals(confirmPassword)) {
                            errorMessage = "كلمة المرور غير متطابقة";
                            Toast.makeText(this,errorMessage, Toast.LENGTH_SHORT).show();
                        }else {
                            // Shown before the request is queued. This class never hides it, and
                            // both handlers receive this activity.
                            loadingHelper.showLoading();
                            // The request carries the name, the password and its confirmation, but
                            // not the email. Each send creates a new request queue.
                            Volley.newRequestQueue(this).add(
                                            new EditAccountRequest(this, Request.Method.POST, "https://accounts.example/api/account/user_update",
                                                    new EditAccountResponseHandler(this),
                                                    new EditAccountErrorHandler(this), name, password, confirmPassword
                                            )
                                    );

                        }

                    }
                }else{

                    // Reached when neither mobile nor Wi-Fi reports CONNECTED, and no input is
                    // read.
                    Toast.makeText(this, "يرجى الاتصال اولا بل=الانترنت", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);

        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        // Disabled so it cannot be edited, but it is still read and must be non-empty for a send
        // to go through.
        emailInput.setEnabled(false);
        EditText phoneInput = findViewById(R.id.phone);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.coif_pass);
        sendButton = findViewById(R.id.Sendbtn);
        cityNameView = findViewById(R.id.city_name);
        selectCityLayout = findViewById(R.id.select_city);

        accountTabIcon = findViewById(R.id.account_tabIcon);
        dropdownMenu = findViewById(R.id.dropdown_menu);
        backButton = findViewById(R.id.back_tabIcon);

        // Set toolbar visibility
        accountTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // Keeps the soft keyboard closed when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        selectCityLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Reuse the stored view model for this key, or create and store a new one
        b0 statusStore = f();
        a0.b_2 statusFactory = i();
        // Null only for local or anonymous classes.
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
            z replacedStatusModel = statusStore.a.put(statusKey, statusModel);
            if (replacedStatusModel != null) {
                replacedStatusModel.b();
            }
        }
        // This model's cities feed the city dialog. The UsersViewModel below feeds the form
        // through its users.
        citiesViewModel = (CitiesViewModel) statusModel;

        // Same lookup as above under the UsersViewModel key, so the two models occupy separate
        // entries.
        b0 usersStore = f();
        a0.b_2 usersFactory = i();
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
            z replacedUsersModel = usersStore.a.put(usersKey, usersModel);
            if (replacedUsersModel != null) {
                replacedUsersModel.b();
            }
        }
        // This field holds the UsersViewModel instance.
        cityViewModel = (UsersViewModel) usersModel;

        userSession = new SessionStore(this);
        // The users observer is registered only when the stored token is non-empty.
        if (!userSession.getToken().equals("")) {
            cityViewModel.users.observe(this, new EditAccountUserListener(this));
        }

        // Created last in onCreate. It is used only on the send click, which cannot arrive before
        // onCreate returns.
        loadingHelper = new LoadingDialog(this);
    }
}
