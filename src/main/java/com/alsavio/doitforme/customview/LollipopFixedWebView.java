/*
 * WebView whose constructors all pass their context through createLollipopSafeContext before
 * reaching super. On API 21 and 22 the view is therefore built on a context derived from a new,
 * empty Configuration.
 */
package com.alsavio.doitforme.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        // The conversion runs inside the super call because that call must be the constructor's
        // first statement.
        super(createLollipopSafeContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createLollipopSafeContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createLollipopSafeContext(context), attrs, defStyle);
    }

    /**
     * On API 21 and 22 returns a context created from a fresh configuration;
     * on other versions returns the given context unchanged.
     * */
    public static Context createLollipopSafeContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // A new Configuration carries default values, not the caller's settings. The returned
            // context applies them on top of the given one.
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        } else {
            return context;
        }
    }
}
