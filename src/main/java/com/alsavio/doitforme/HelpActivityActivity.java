/*
 * Shows a help page in a WebView whose address comes from the SettingsListViewModel settings
 * through HelpUrlObserver, so nothing loads until those settings arrive. Two clients share one
 * progress dialog. The WebViewClient shows it when a link is followed and hides it when a page
 * finishes. The WebChromeClient shows it below 100 percent and hides it at 100. Back opens
 * MainActivity and then finishes this screen, rather than only finishing.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;
import a.b.k.k;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.consult.HelpUrlObserver;
import app.viewmodel2.SettingsListViewModel;

import com.alsavio.doitforme.customview.LollipopFixedWebView;

public class HelpActivityActivity extends h_2 implements View.OnClickListener {
    public LinearLayout accountTabIcon,dropdownMenu;
    public ImageButton backButton;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_activity);
        accountTabIcon = findViewById(R.id.account_tabIcon);
        dropdownMenu = findViewById(R.id.dropdown_menu);

        backButton = findViewById(R.id.back_tabIcon);

        accountTabIcon.setVisibility(View.GONE);
        dropdownMenu.setVisibility(View.GONE);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        final ProgressDialog pDialog= new ProgressDialog(this);
        pDialog.setMessage("جاري تحميل البيانات ...");
        // Cancelable, so the user can dismiss it with back while a page is loading.
        pDialog.setCancelable(true);

        LollipopFixedWebView webView = findViewById(R.id.web_view);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setGeolocationEnabled(true);
        webView.setSoundEffectsEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with the wide viewport, this opens pages zoomed out so that their full width
        // fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // the stored settings' help URL, loaded once the settings are read
        k.i_2.a(this).a(SettingsListViewModel.class).settings.observe(this, new HelpUrlObserver(webView));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pDialog.show();
                view.loadUrl(url);
                // Returning true after loadUrl keeps followed links inside this WebView.
                return true;
            }

            public void onPageFinished(WebView view,String url) {
                // Runs alongside the chrome client's dismiss at 100 percent, and either one may
                // close the dialog first.
                pDialog.dismiss();
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                if (progress < 100) {

                    pDialog.show();
                }

                if (progress == 100) {
                    pDialog.dismiss();
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_tabIcon:
                // Starts MainActivity explicitly instead of returning to the previous activity,
                // then removes this one from the stack.
                Intent intent = new Intent(HelpActivityActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
