/*
 * Resolves the launcher activity from the package manager and runs it through its full lifecycle.
 * It then selects the tab named by the "tab" system property, if that tab exists. It lets the main
 * looper run for one simulated second, then reports the title, the tabs and the visible view tree
 * under the content root. Finally it renders the whole decor view, not just the content, into a
 * bitmap.
 */
package com.gardevex.NBackAIUEO;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of starting the app: opens the manifest's launcher activity as Android would,
 * prints what the screen shows and writes it to target/screen.png. -Dtab=chart shows the chart tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, this returns null and the next line
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so the layout is measured
        // before the decor is drawn.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        ActionBar bar = activity.getActionBar();
        for (int i = 0; i < bar.getTabCount(); i++) {
            // Without -Dtab, getProperty returns null, no tab text equals it, and the default tab
            // stays selected.
            if (bar.getTabAt(i).getText().toString().equals(System.getProperty("tab"))) bar.selectTab(bar.getTabAt(i));
        }
        // Advancing the clock by one second runs delayed and posted main-thread work before
        // anything is printed or drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        System.out.println("title: " + activity.getTitle());
        for (int i = 0; i < bar.getTabCount(); i++) {
            System.out.println("tab: " + bar.getTabAt(i).getText() + (i == bar.getSelectedNavigationIndex() ? " (selected)" : ""));
        }
        View content = activity.findViewById(android.R.id.content);
        print(content, "");
        View decor = activity.getWindow().getDecorView();
        // The decor must have been laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indentation.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
