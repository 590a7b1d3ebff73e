/*
 * Tests the title screen's tab bar under Robolectric. It checks that the launcher intent opens a
 * screen with tab navigation, training and chart tabs, and N = 1 as the first slow button. It then
 * checks that selecting a tab swaps every menu entry between training buttons and charts. Finally
 * it checks that recreating the activity keeps the selected tab and its menus, so the choice
 * survives a configuration change.
 */
package com.gardevex.NBackAIUEO.title;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardevex.NBackAIUEO.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
    /**
     * Labels each entry under the test container: "chart" if it holds a chart view, otherwise
     * "training". The result is joined with spaces.
     */
    private static String menus(Activity activity) {
        ViewGroup test = (ViewGroup) activity.findViewById(R.id.test);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < test.getChildCount(); i++) {
            shown.append(test.getChildAt(i).findViewById(R.id.chart_view) == null ? "training " : "chart ");
        }
        return shown.toString().trim();
    }

    @Test
    public void launcherOpensTheTitleWithBothTabsAndTheFirstLevel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity is found from the manifest's launcher entry, as on a device, rather than by
        // naming TitleActivity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        assertEquals("training", bar.getTabAt(0).getText());
        assertEquals("chart", bar.getTabAt(1).getText());
        ViewGroup slow = (ViewGroup) activity.findViewById(R.id.slow);
        // With no cleared levels, the slow column's first button is N = 1.
        assertEquals("N = 1", ((Button) slow.getChildAt(0)).getText().toString());
    }

    @Test
    public void choosingATabSwapsTheMenus() {
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals("training", menus(activity));
        bar.selectTab(bar.getTabAt(1));
        // The menus are rebuilt on the main looper, so it must be idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("chart", menus(activity));
        bar.selectTab(bar.getTabAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("training", menus(activity));
    }

    @Test
    public void recreationKeepsTheChosenTab() {
        ActivityController<TitleActivity> controller = Robolectric.buildActivity(TitleActivity.class).setup();
        ActionBar bar = controller.get().getActionBar();
        bar.selectTab(bar.getTabAt(1));
        // recreate() destroys the activity and builds a new instance from its saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getActionBar().getSelectedNavigationIndex());
        assertEquals("chart", menus(controller.get()));
        // The old action bar belongs to the destroyed instance, so the new one is fetched before
        // its tab is changed.
        bar = controller.get().getActionBar();
        bar.selectTab(bar.getTabAt(0));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("training", menus(controller.get()));
    }
}
