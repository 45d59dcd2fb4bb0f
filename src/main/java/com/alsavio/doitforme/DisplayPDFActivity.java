/*
 * Displays a remote document by loading an embedded online viewer page, with the file address from
 * the requsetfile extra added to its query. A progress dialog stays up while the page reports less
 * than 100 percent and closes at 100. Links the user follows keep loading inside the same WebView.
 */
package com.alsavio.doitforme;

import a.b.k.h_2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

    public class DisplayPDFActivity extends h_2 {
        public String requestFile;
        public Bundle extras;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_display_p_d_f);

            // Getting the Passing Values From The Previous Activity
            Intent intentExtra = getIntent();
            extras = intentExtra.getExtras();

            // Getting the Value of the requset file
            if(extras!=null) {
                // This value is appended to the viewer address exactly as read.
                requestFile = extras.getString("requsetfile");

                final ProgressDialog pDialog= new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل البيانات ...");
                // Not cancelable, so only a progress report of 100 closes it.
                pDialog.setCancelable(false);

                WebView webView = findViewById(R.id.web_view);
                webView.requestFocus();
                webView.getSettings().setJavaScriptEnabled(true);

                webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + requestFile);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        // Returning true after loading the URL here keeps navigation inside this
                        // view instead of passing it to another app.
                        return true;
                    }
                });

                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {

                        // show is called on every report below 100, but it is always the same
                        // dialog instance.
                        if (progress < 100) {

                            pDialog.show();
                        }

                        if (progress == 100) {
                            pDialog.dismiss();
                        }
                    }
                });

            }else {
                // Runs only when the intent has no extras, and in that case the WebView loads
                // nothing.
                Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            }

        }

    }
