/*
 * Tests the chart screens for N = 1 at speed 0. Records are written through the application first.
 * Each ChartView then loads its list in the background, and the test polls until the list reaches
 * the main thread. The first test checks the chart in the title screen's menu and the activity its
 * click starts. The second test checks the list size on each ChartActivity tab, and checks that a
 * level with no records still shows an empty chart.
 */
package com.gardevex.NBackAIUEO.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.gardevex.NBackAIUEO.MyApplication;
import com.gardevex.NBackAIUEO.R;
import com.gardevex.NBackAIUEO.model.TimedValue;
import com.gardevex.NBackAIUEO.title.TitleActivity;
import com.gardevex.NBackAIUEO.view.ChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private void records(int count) {
        // Times rise with i and values are i / 100, so the newest of 12 records are i = 2 through
        // 11, with values 0.02 through 0.11.
        for (int i = 0; i < count; i++) app.addRecord(1, 0, new TimedValue(1000 + i, i / 100f));
    }

    /** Idles the main looper until the background task has handed its list over. */
    private static List waitForList(Supplier<ChartView> chart) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give the background task about five seconds. Each idle()
        // runs whatever it has posted to the main looper.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The supplier is asked again on each round because the shown ChartView can be created
            // or replaced while waiting.
            if (chart.get() != null && chart.get().getList() != null) return chart.get().getList();
            Thread.sleep(10);
        }
        throw new AssertionError("no list");
    }

    @Test
    public void menuChartShowsTheTenNewestRecordsAndOpensTheChartScreen() throws Exception {
        records(12);
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        ActionBar bar = title.getActionBar();
        // Tab 1 is the chart tab, which swaps the menu entries for charts.
        bar.selectTab(bar.getTabAt(1));
        // The first entry of the slow column is the N = 1 menu, which holds the chart view.
        ChartView chart = (ChartView) ((ViewGroup) title.findViewById(R.id.slow)).getChildAt(0).findViewById(R.id.chart_view);
        List list = waitForList(() -> chart);
        // The menu chart is in chart-only mode.
        assertTrue(chart.getChartOnly());
        assertEquals(10, list.size());
        // The list runs from oldest to newest among the ten kept, so it starts at 0.02 and ends at
        // 0.11.
        assertEquals(0.02f, ((TimedValue) list.get(0)).getValue(), 0);
        assertEquals(0.11f, ((TimedValue) list.get(9)).getValue(), 0);

        // Clicking the menu chart starts ChartActivity with the level's N and speedType as extras.
        chart.performClick();
        Intent intent = shadowOf(title).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("N", 0));
        assertEquals(0, intent.getIntExtra("speedType", -1));
    }

    @Test
    public void chartScreenTabsShowTheirRanges() throws Exception {
        records(60);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class,
                new Intent().putExtra("N", 1).putExtra("speedType", 0)).setup().get();
        assertEquals("N = 1 : slow", activity.getTitle().toString());
        ActionBar bar = activity.getActionBar();
        assertEquals(4, bar.getTabCount());
        Supplier<ChartView> shown = () -> {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            return content.getChildCount() == 0 ? null : (ChartView) content.getChildAt(0);
        };
        // With 60 records, the first two tabs cap the list at 10 and 50, and the last two show all
        // 60.
        int[] sizes = {10, 50, 60, 60};
        for (int i = 0; i < 4; i++) {
            bar.selectTab(bar.getTabAt(i));
            List list = waitForList(shown);
            assertEquals(sizes[i], list.size());
            // The last element is always the newest record (59 / 100), whatever the tab's limit.
            assertEquals(0.59f, ((TimedValue) list.get(list.size() - 1)).getValue(), 0);
        }

        // No records exist for N = 2, so the chart is still shown but its list is empty.
        ChartActivity empty = Robolectric.buildActivity(ChartActivity.class,
                new Intent().putExtra("N", 2).putExtra("speedType", 0)).setup().get();
        ViewGroup content = (ViewGroup) empty.findViewById(android.R.id.content);
        assertTrue(waitForList(() -> content.getChildCount() == 0 ? null : (ChartView) content.getChildAt(0)).isEmpty());
    }
}
