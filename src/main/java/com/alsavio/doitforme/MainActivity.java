/*
 * Builds the home screen and connects it to data, navigation and push messages. onCreate points
 * the header views at onClick and gets SettingsListViewModel and TypesViewModel from the
 * activity's store. It observes them with MainDataObserver and with ServiceTypesObserver, which is
 * given the ServiceAdapter shown in a vertical list. If mobile or Wi-Fi is connected at creation,
 * it also loads the user's orders and queues a GET for the app data. A BroadcastReceiver,
 * registered in onResume and unregistered in onPause, handles topic registration and turns push
 * messages into stored notes plus system notifications.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.b.k.k;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.b.j.d0;
import c.g.a.b.j.j_2;
import c.g.b.u.i_2;
import c.g.b.u.y;
import app.consult.MainDataObserver;
import app.consult.ServiceTypesObserver;
import app.adapters.ServiceAdapter;
import app.support.CallClickListener;
import app.support.LoadingDialog;
import app.support.NotificationHelper;
import app.support.SessionStore;
import app.support.WebsiteClickListener;
import app.support.WhatsAppClickListener;
import app.data.entity.NoteFocus;
import app.orders.LoggingErrorListener;
import app.orders.NoHeadersRequest;
import app.orders.OrderFetcher;
import app.orders.ResponseParser;
import app.orders.ViewModelHolder;
import app.viewmodel2.NotesViewModel;
import app.viewmodel2.SettingsListViewModel;
import app.viewmodel2.TypesViewModel;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends h_2 implements View.OnClickListener {

    /**
     * Log tag used by logFirebaseRegId; the simple class name gives "MainActivity".
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    public LinearLayout accountTabIcon, aboutUsTabIcon,dropdownMenu,emptyView;
    public RelativeLayout aboutContainer;
    public Button cartConfirmButton;
    public Toolbar mainToolbar;
    public ImageView appImage;

    public TypesViewModel typesViewModel;
    public SettingsListViewModel settingsViewModel;
    public SessionStore sessionHelper;
    public LoadingDialog dialogHelper;
    public BroadcastReceiver messageReceiver;
    /**
     * Assigned only when a network was connected during onCreate; otherwise it keeps its null
     * default.
     */
    public OrderFetcher syncManager;
    /**
     * Static, so these values are shared by every instance. appDescription is read each time the
     * about dialog is built.
     */
    public static String appTitle, appSubtitle, appDescription;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // views initialization
        accountTabIcon = findViewById(R.id.account_tabIcon);
        aboutUsTabIcon = findViewById(R.id.about_us_tabIcon);
        mainToolbar = findViewById(R.id.main_toolbar);
        cartConfirmButton = findViewById(R.id.cart_confirm);
        appImage = findViewById(R.id.app_image);
        dropdownMenu = findViewById(R.id.dropdown_menu);
        aboutContainer = findViewById(R.id.relativelayout);

        // set listeners
        accountTabIcon.setOnClickListener(this);
        aboutUsTabIcon.setOnClickListener(this);
        cartConfirmButton.setOnClickListener(this);
        dropdownMenu.setOnClickListener(this);
        aboutContainer.setOnClickListener(this);

        // initialize helper classes
        dialogHelper = new LoadingDialog(this);
        sessionHelper = new SessionStore(this);

        // set toolbar to action bar
        setSupportActionBar(mainToolbar);

        // get app image & appbar data
        b0 settingsStore = f();
        a0.b_2 settingsFactory = i();
        String settingsClassName = SettingsListViewModel.class.getCanonicalName();
        if (settingsClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same store lookup as elsewhere: the key is the prefix plus the canonical name. A
        // matching entry is reused, and passed to the factory's a method when the factory is an
        // a0.e_2. Otherwise a new one is built and stored, and b() is called on any entry it
        // displaced.
        String settingsKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + settingsClassName;
        z settingsModel = settingsStore.a.get(settingsKey);
        if (SettingsListViewModel.class.isInstance(settingsModel)) {
            if (settingsFactory instanceof a0.e_2) {
                ((a0.e_2) settingsFactory).a(settingsModel);
            }
        } else {
            settingsModel = settingsFactory instanceof a0.c_2 ? ((a0.c_2) settingsFactory).a(settingsKey, SettingsListViewModel.class) : settingsFactory.a(SettingsListViewModel.class);
            z oldSettingsModel = settingsStore.a.put(settingsKey, settingsModel);
            if (oldSettingsModel != null) {
                oldSettingsModel.b();
            }
        }
        settingsViewModel = (SettingsListViewModel) settingsModel;
        // MainDataObserver is given this activity and is registered with this activity as the
        // owner of the observation.
        settingsViewModel.settings.observe(this, new MainDataObserver(this));

        // get advices types and set recyclerView
        b0 typesStore = f();
        a0.b_2 typesFactory = i();
        String typesClassName = TypesViewModel.class.getCanonicalName();
        if (typesClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String typesKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + typesClassName;
        // This lookup uses its own key, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodel2.TypesViewModel", so the
        // two view models sit in separate entries of the same store.
        z typesModel = typesStore.a.get(typesKey);
        if (TypesViewModel.class.isInstance(typesModel)) {
            if (typesFactory instanceof a0.e_2) {
                ((a0.e_2) typesFactory).a(typesModel);
            }
        } else {
            typesModel = typesFactory instanceof a0.c_2 ? ((a0.c_2) typesFactory).a(typesKey, TypesViewModel.class) : typesFactory.a(TypesViewModel.class);
            z oldTypesModel = typesStore.a.put(typesKey, typesModel);
            if (oldTypesModel != null) {
                oldTypesModel.b();
            }
        }
        typesViewModel = (TypesViewModel) typesModel;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // set linear layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // create adapter to show in recyclerView
        final ServiceAdapter adapter = new ServiceAdapter(this);
        // ServiceTypesObserver gets this activity and the same adapter instance that is then
        // attached to the RecyclerView. emptyView is bound before observation starts.
        emptyView = findViewById(R.id.empty_recyclerView);
        // set list data in recyclerView
        typesViewModel.types.observe(this, new ServiceTypesObserver(this, adapter));
        // set initial adapter
        recyclerView.setAdapter(adapter);

        // Connectivity is checked only once, here. Gaining or losing a network later does not
        // re-run the fetches below.
        ConnectivityManager connectionManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // a network type the device lacks has no info
        boolean isConnected = ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
        // When offline at creation, neither the orders nor the app data are requested.
        if (isConnected) {
            syncManager = new OrderFetcher(this);
            syncManager.loadUserOrders();
            // the start-up data: settings, advices, order statuses, cities and service types
            ViewModelHolder holder = new ViewModelHolder(this);
            // The GET request, its ResponseParser and its LoggingErrorListener all receive the
            // same ViewModelHolder built on this activity.
            Volley.newRequestQueue(this).add(new NoHeadersRequest(holder, Request.Method.GET, "https://app-backend.example/api/app_data",
                    new ResponseParser(holder), new LoggingErrorListener(holder)));
        }

        // The receiver is only built here. onResume registers it for both actions and onPause
        // removes it, so broadcasts arrive only while this screen is in the foreground.
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only these two actions are registered, so each delivered intent matches one of
                // the branches.
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to the "global" topic
                    c.g.a.b.j.h_2<y> topicsTask = FirebaseMessaging.getInstance().c_4;
                    i_2 globalTopic = new i_2("global");
                    d0 task = (d0) topicsTask;
                    task.a(j_2.a, globalTopic);
                    // Logs whatever registration id is saved in preferences at this moment.
                    logFirebaseRegId(MainActivity.this);
                }
                else if (intent.getAction().equals("pushNotification")) {
                    // Missing extras give null text and a priority of 0. The message's order id
                    // becomes the note's priority and is also passed to showNotification.
                    String text = intent.getStringExtra("message");
                    int priority = intent.getIntExtra("order_id", 0);
                    NotesViewModel notesViewModel = k.i_2.a(MainActivity.this).a(NotesViewModel.class);
                    NoteFocus note = new NoteFocus();
                    note.priority = priority;
                    note.text = text;
                    notesViewModel.insert(note);

                    NotificationHelper notificationHelper = new NotificationHelper(context);
                    // setFlags replaces the whole flag set, so these flags are overwritten below.
                    // The PendingIntent carries SINGLE_TOP and CLEAR_TOP, which bring an existing
                    // MainActivity to the front instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The id becomes text by concatenation; for example, 42 becomes "42". The
                    // early return stops the notification only when that text is empty.
                    String orderIDString = "" + priority;
                    String ringtoneString = null;
                    if (TextUtils.isEmpty(orderIDString)) {
                        return;
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Reusing the received intent keeps its action and extras, now aimed at
                    // MainActivity.
                    intent.setClass(context, MainActivity.class);
                    // Request code 0 with FLAG_CANCEL_CURRENT means each new notification cancels
                    // the previous pending intent and replaces it. FLAG_IMMUTABLE stops later
                    // changes to it and is required on Android 12 and later.
                    PendingIntent pendingIntent = PendingIntent.getActivity(notificationHelper.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(notificationHelper.context, null);
                    Uri ringtone = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                            + notificationHelper.context.getPackageName() + "/raw/notification");
                    // ringtoneString is null, and TextUtils.isEmpty treats null as empty, so this
                    // branch shows the notification and plays the sound.
                    if (TextUtils.isEmpty(ringtoneString)) {
                        notificationHelper.showNotification(notificationBuilder, R.drawable.logo, priority, text, pendingIntent, ringtone);
                        // to play sound
                        notificationHelper.playNotificationSound();
                    }
                }
            }
        };
    }

    /**
     * Reads "regId" from the private "ah_firebase" preferences, which gives null if it was never
     * saved, and writes it at error level under TAG.
     */
    public static void logFirebaseRegId(MainActivity activity) {
        SharedPreferences pref = activity.getApplicationContext().getSharedPreferences(
                "ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
            Log.e(TAG, "Firebase reg id: " + regId);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        PopupMenu popup;
        switch (v.getId()) {
            case R.id.account_tabIcon:
                // An empty token opens LoginActivity and any other token opens ProfileActivity.
                // getToken must not return null, since equals is called on its result.
                if (sessionHelper.getToken().equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, ProfileActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.cart_confirm:
                if (sessionHelper.getToken().equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, HomeActivity.class);
                }
                startActivity(intent);
                // Unlike the account tab, this finishes the home screen, so pressing Back on the
                // next screen does not return here.
                finish();
                break;
            case R.id.dropdown_menu:
                // The popup uses the same menu resource and the same item-to-screen mapping as
                // onOptionsItemSelected, so the two must be changed together.
                popup = new PopupMenu(this,v);

                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Intent intent;
                        switch (item.getItemId()){
                            case R.id.help:
                                intent = new Intent(MainActivity.this,HelpActivityActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.exit:
                                MainActivity.this.finish();
                                break;
                            case R.id.advisor:
                                intent = new Intent(MainActivity.this,AllAdvisorActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.myAdvice:
                                intent = new Intent(MainActivity.this,MyAdvisceActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.allQuestions:
                                intent = new Intent(MainActivity.this, AllQestionActivity.class);
                                startActivity(intent);
                                break;
                        }
                        // Returns true for every item, including ones no case handles, marking the
                        // click as consumed.
                        return true;
                    }
                });
                popup.show();
                break;
            // show the about dialog
            case R.id.relativelayout:
                // A new Dialog is built on each tap and stored in dialogHelper.dialog, replacing
                // any earlier one. This is the same helper handed to the three contact listeners.
                dialogHelper.dialog = new Dialog(this);
                View dialogView = getLayoutInflater().inflate(R.layout.whysofit_dialog, null);
                TextView aboutApp = dialogView.findViewById(R.id.aboutApp);
                TextView appDescriptionView = dialogView.findViewById(R.id.app_description);
                TextView advantagesApp = dialogView.findViewById(R.id.advantgesApp);
                AppCompatTextView websiteView = dialogView.findViewById(R.id.alsavio_website);
                AppCompatTextView whatsAppView = dialogView.findViewById(R.id.alsavio_whats_app);
                AppCompatTextView phoneView = dialogView.findViewById(R.id.alsavio_phone);
                // The about, advantages and website views are hidden, so only the description,
                // WhatsApp and phone entries show. The hidden website view still gets a listener.
                aboutApp.setVisibility(View.GONE);
                advantagesApp.setVisibility(View.GONE);
                websiteView.setVisibility(View.GONE);
                // appDescription is static; if it was never set, setText receives null.
                appDescriptionView.setText(appDescription);
                phoneView.setOnClickListener(new CallClickListener(dialogHelper));
                whatsAppView.setOnClickListener(new WhatsAppClickListener(dialogHelper));
                websiteView.setOnClickListener(new WebsiteClickListener(dialogHelper, this));
                // requestWindowFeature must come before setContentView, because Android throws
                // once content has been added. The transparent drawable replaces the window's
                // default background.
                dialogHelper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogHelper.dialog.setContentView(dialogView);
                dialogHelper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogHelper.dialog.show();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource as the popup; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()){
            case R.id.help:
                intent = new Intent(this,HelpActivityActivity.class);
                startActivity(intent);
                break;
            case R.id.exit:
                this.finish();
                break;
            case R.id.advisor:
                intent = new Intent(this,AllAdvisorActivity.class);
                startActivity(intent);
                break;
            case R.id.myAdvice:
                intent = new Intent(this,MyAdvisceActivity.class);
                startActivity(intent);
                break;
            case R.id.allQuestions:
                intent = new Intent(this,AllQestionActivity.class);
                startActivity(intent);
                break;
        }
        // Every selection is reported as handled, so none is passed on to the superclass.
        return true;
    }

    /*
* Notifications Listener
* */
    @Override
    public void onPause() {
        // One unregister call removes the receiver for both actions, matching the two
        // registrations in onResume.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on each resume with one filter per action.
        // LocalBroadcastManager delivers only broadcasts sent within this app.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("registrationComplete"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("pushNotification"));
        // Notifications already posted are cleared each time this screen comes to the foreground.
        NotificationHelper.cancelNotifications(getApplicationContext());
    }

}
