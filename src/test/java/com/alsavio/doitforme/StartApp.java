/*
 * Starts the app on the JVM and records what its first screen shows. The backend is started first
 * and a Bluetooth name is seeded, then the manifest's launcher activity is looked up and built.
 * The main looper is then pumped until the first screen has loaded its data or a wall-clock
 * deadline passes. The window is then laid out at a fixed 720 by 1280 size, its visible text is
 * printed with list rows marked, and it is drawn into a PNG through native graphics.
 */
package com.alsavio.doitforme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (see README): the backend stand-in runs on this machine, the
 * launcher activity of the manifest is started through the Application, and what the screen shows
 * is printed and drawn to target/screen.png. Not a test: it is run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the launcher, so the screen's first requests get answers.
        backend.Backend.start();
        // a phone has a Bluetooth name, which a login sends as device_name; Robolectric's device has none
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "bluetooth_name", "Pixel");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers a launcher intent for this package; this fails if
        // the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A 15-second wall-clock limit keeps a screen that never loads from hanging the run.
        long end = System.currentTimeMillis() + 15000;
        android.widget.ImageView logo = activity.findViewById(R.id.app_image);
        // until the service types are listed, the settings stored and their logo loaded (the clock
        // moves too, for work that other loopers delay)
        while ((list.getAdapter().getItemCount() == 0 || MainActivity.appDescription == null
                || !logo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A last 500 ms lets work queued by the final load run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a 720 by 1280 layout, so the bitmap below matches the drawn
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        System.out.println("  about (settings): " + MainActivity.appDescription + " | call " + MainActivity.appSubtitle + " | whatsapp " + MainActivity.appTitle);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Draws real pixels only because of the NATIVE graphics mode on the class.
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to " + png.getPath());
    }

    static void print(View view) {
        // Returning here skips a hidden view's whole subtree, so text inside a GONE layout is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Text whose parent or grandparent is a RecyclerView is marked as a row, which covers
            // text nested one layout deep in a row.
            System.out.println((view.getParent() instanceof RecyclerView || view.getParent().getParent() instanceof RecyclerView ? "  row: " : "  ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
