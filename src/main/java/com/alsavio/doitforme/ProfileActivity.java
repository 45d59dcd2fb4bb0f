/*
 * Shows the profile and settings screen. onCreate binds the header and menu views, hides the tab
 * icons this screen does not use, and sends every menu click to onClick. When the stored session
 * token is non-empty, onCreate also observes the users LiveData through ProfileNameObserver.
 * onClick dispatches by view id to sharing through a chosen app, an email chooser, store rating,
 * other activities, or deleteAccount. deleteAccount clears local orders and comments, blanks the
 * stored token and closes the screen, so sessionStore must already exist when it runs.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.m.a0;
import a.m.b0;
import a.m.z;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.consult.ProfileNameObserver;
import app.viewmodel.OrderRepository;
import app.viewmodel.CommentRepository;
import app.support.SessionStore;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.CommentsViewModel;
import app.viewmodel2.UsersViewModel;

public class ProfileActivity extends h_2 implements View.OnClickListener {
    public LinearLayout delet_layout,edt_layout,account_tabIcon,dropdown_menu;
    public AppCompatTextView myName,myAdvice,notification ,log_out,rating,facebook_text_view,twiter_text_view,call_email,whatsapp_contact;
    public ImageButton back_tabIcon;
    public TextView tab_name;
    public LinearLayout about_us_tabIcon;
    /**
     * Created in onCreate, read there for the token check and written by deleteAccount.
     */
    public SessionStore sessionStore;

    public void shareToPackage( String packagename) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        // The stream is an android.resource URI built from this app's package name and the logo's
        // resource id, so the receiving app resolves the drawable through this app's resources.
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.logo));
        final PackageManager pm = this.getPackageManager();
        boolean installed = false;
        try {
            // GET_ACTIVITIES only shapes the returned info, which is discarded. All that matters
            // is whether the call throws.
            pm.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if (installed) {
            // setPackage limits the intent to that single app, so no chooser appears.
            sendIntent.setPackage(packagename);
            startActivity(sendIntent);
        } else {
            Toast.makeText(this,"Installed application first",Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Obtains the requests and comments view models and starts a clear task on each repository. It
     * then stores an empty token and finishes the activity. The tasks are started with execute()
     * and not awaited, so finish() is reached right after they are started.
     */
    public final void deleteAccount(){
        // look up or create the view model in this activity's store
        b0 requestsStore = f();
        a0.b_2 requestsFactory = i();
        String requestsName = RequestsViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and such classes cannot form
        // the lookup key, so they are refused here.
        if (requestsName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is a fixed default-key prefix plus the canonical class name, so every lookup of
        // the same class in this activity hits the same entry.
        String requestsKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + requestsName;
        z requestsModel = requestsStore.a.get(requestsKey);
        // An existing entry of the right type is reused. When the factory is an a0.e_2, that
        // existing model is also passed to its a() call.
        if (RequestsViewModel.class.isInstance(requestsModel)) {
            if (requestsFactory instanceof a0.e_2) {
                ((a0.e_2) requestsFactory).a(requestsModel);
            }
        } else {
            // Otherwise a new model is built. It is built with the key when the factory is an
            // a0.c_2, and from the class alone when it is not.
            requestsModel = requestsFactory instanceof a0.c_2
                    ? ((a0.c_2) requestsFactory).a(requestsKey, RequestsViewModel.class)
                    : requestsFactory.a(RequestsViewModel.class);
            // put returns whatever the key held before, for example an entry of another type. That
            // displaced entry gets b() called on it before being dropped.
            z oldRequestsModel = requestsStore.a.put(requestsKey, requestsModel);
            if (oldRequestsModel != null) {
                oldRequestsModel.b();
            }
        }
        RequestsViewModel requestsViewModel = (RequestsViewModel) requestsModel;

        // look up or create the view model in this activity's store
        b0 settingsStore = f();
        a0.b_2 settingsFactory = i();
        // Same lookup-or-create sequence, keyed by CommentsViewModel's canonical name, so this
        // model and the requests model sit side by side under distinct keys.
        String settingsName = CommentsViewModel.class.getCanonicalName();
        if (settingsName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String settingsKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + settingsName;
        z settingsModel = settingsStore.a.get(settingsKey);
        if (CommentsViewModel.class.isInstance(settingsModel)) {
            if (settingsFactory instanceof a0.e_2) {
                ((a0.e_2) settingsFactory).a(settingsModel);
            }
        } else {
            settingsModel = settingsFactory instanceof a0.c_2
                    ? ((a0.c_2) settingsFactory).a(settingsKey, CommentsViewModel.class)
                    : settingsFactory.a(CommentsViewModel.class);
            z oldSettingsModel = settingsStore.a.put(settingsKey, settingsModel);
            if (oldSettingsModel != null) {
                oldSettingsModel.b();
            }
        }
        CommentsViewModel commentsViewModel = (CommentsViewModel) settingsModel;

        OrderRepository requestsRepository = requestsViewModel.repository;
        // ClearOrdersTask is an inner class of the repository, hence the requestsRepository.new
        // form. It is given that repository's dao and started with execute().
        requestsRepository.new ClearOrdersTask(requestsRepository.dao).execute();
        CommentRepository settingsRepository = commentsViewModel.repository;
        settingsRepository.new ClearCommentsTask(settingsRepository.dao).execute();
        // onCreate tests the token against the empty string, so the next time the screen opens it
        // skips observing user data.
        sessionStore.saveToken("");
        finish();
    }
    /**
     * Dispatches on the clicked view's id. Each id handled here belongs to a view registered with
     * this listener in onCreate, and unhandled ids fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.whatsapp_contact:
                shareToPackage("com.whatsapp");
                break;
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.facebook_text_view:
                shareToPackage("com.facebook.katana");
                break;
            case R.id.twiter_text_view:
                shareToPackage("com.twitter.android");
                break;
            case R.id.call_email:
                // ACTION_SENDTO with a mailto URI restricts matches to email apps, and
                // createChooser makes the user pick one on every tap.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","", null));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "Address");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Application of social rating share with your friend");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                startActivity(Intent.createChooser(emailIntent, "Send Email..."));
                break;
            // Log out and delete share one path: both cases run deleteAccount.
            case R.id.log_out:
            case R.id.delet_layout:
                deleteAccount();
                break;
            case R.id.edt_layout:
                startActivity(new Intent(ProfileActivity.this, EditAccountActivity.class));
                break;
            case R.id.rating:
                // The market: scheme targets the store app. If no activity can handle it,
                // startActivity throws ActivityNotFoundException and the catch opens the store's
                // web page for the same package id. Each branch has its own break, so control
                // never falls into the myAdvice case.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    break;

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    break;
                }
            case R.id.myAdvice:
                startActivity(new Intent(ProfileActivity.this, MyAdvisceActivity.class));
                break;
            case R.id.notification:
                startActivity(new Intent(ProfileActivity.this, NotefocationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        delet_layout = findViewById(R.id.delet_layout);
        edt_layout = findViewById(R.id.edt_layout);
        log_out = findViewById(R.id.log_out);
        myName = findViewById(R.id.myName);
        myAdvice = findViewById(R.id.myAdvice);
        notification = findViewById(R.id.notification);
        tab_name = findViewById(R.id.tab_name);
        rating = findViewById(R.id.rating);
        // tab_name is made INVISIBLE, keeping its space in the layout, while the icons below are
        // GONE and take no space.
        tab_name.setVisibility(View.INVISIBLE);
        facebook_text_view = findViewById(R.id.facebook_text_view);
        twiter_text_view = findViewById(R.id.twiter_text_view);
        call_email = findViewById(R.id.call_email);
        whatsapp_contact = findViewById(R.id.whatsapp_contact);
        account_tabIcon = findViewById(R.id.account_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        back_tabIcon = findViewById(R.id.back_tabIcon);
        about_us_tabIcon = findViewById(R.id.about_us_tabIcon);

        account_tabIcon.setVisibility(View.GONE);
        dropdown_menu.setVisibility(View.GONE);
        back_tabIcon.setVisibility(View.VISIBLE);
        about_us_tabIcon.setVisibility(View.GONE);
        // Must be created before the token check below and before any click can reach
        // deleteAccount.
        sessionStore =new SessionStore(this);
        log_out.setOnClickListener(this);
        edt_layout.setOnClickListener(this);
        myAdvice.setOnClickListener(this);
        delet_layout.setOnClickListener(this);
        back_tabIcon.setOnClickListener(this);
        notification.setOnClickListener(this);
        rating.setOnClickListener(this);
        facebook_text_view.setOnClickListener(this);
        whatsapp_contact.setOnClickListener(this);
        twiter_text_view.setOnClickListener(this);
        call_email.setOnClickListener(this);
        // User data is observed only while a token is stored. With an empty token the name view
        // keeps its layout contents.
        if (!sessionStore.getToken().equals("")) {
            // look up or create the view model in this activity's store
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
                z oldUsersModel = usersStore.a.put(usersKey, usersModel);
                if (oldUsersModel != null) {
                    oldUsersModel.b();
                }
            }
            UsersViewModel usersViewModel = (UsersViewModel) usersModel;
            // observe ties the observer to this activity's lifecycle, so ProfileNameObserver gets
            // updates only while the activity is active and is removed when it is destroyed.
            usersViewModel.users.observe(this, new ProfileNameObserver(this));
        }
    }



}
