/*
 * Loads the help page into a WebView whenever the observed settings list changes, taking the URL
 * from the stored settings.
 */
package app.consult;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.data.entity.AppSettings;

import java.util.List;

public class HelpUrlObserver implements Observer {
    public final WebView webView;

    public HelpUrlObserver(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be a List of AppSettings; any other type fails here or at the
        // cast below with ClassCastException.
        List result = (List) o;
        // The help page is the first settings row's help URL; until one is stored nothing loads.
        if (result.size() > 0) {
            webView.loadUrl(((AppSettings) result.get(0)).helpUrl);
        }
    }
}
