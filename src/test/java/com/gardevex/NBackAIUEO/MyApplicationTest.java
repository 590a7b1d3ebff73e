/*
 * Tests the application's record store and its cleared-level bits under Robolectric. The first
 * test adds records out of time order and expects them back sorted by time, then marks one level
 * cleared and expects exactly one bit set. The second test makes a record file unreadable and
 * another unwritable, and expects the matching failure toast each time.
 */
package com.gardevex.NBackAIUEO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardevex.NBackAIUEO.model.StateGrid;
import com.gardevex.NBackAIUEO.model.TimedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void recordsAreKeptInTimeOrderAndClearedLevelsStay() {
        long day = 24L * 60 * 60 * 1000;
        long[] added = {0, 30 * day, 29 * day, 31 * day, day};
        // Each value is the time divided by 100 days, so the record at 30 days holds 0.3.
        for (long time : added) app.addRecord(2, 1, new TimedValue(time, time / (100f * day)));
        List records = app.getRecords(2, 1);
        long[] times = new long[records.size()];
        for (int i = 0; i < times.length; i++) times[i] = ((TimedValue) records.get(i)).getTime();
        // The records were added as 0, 30, 29, 31 and 1 days, so the expected order shows that
        // getRecords returns them sorted by time.
        assertArrayEquals(new long[] {0, day, 29 * day, 30 * day, 31 * day}, times);

        app.getClearData();
        app.markCleared(2, 1);
        assertTrue(new StateGrid(app.getClearData()).isSet(2, 1));
        // A cardinality of 1 shows that markCleared set only the bit for N = 2 at speed 1.
        assertEquals(1, app.getClearData().cardinality());
    }

    @Test
    public void failedLoadAndSaveShowTheirToasts() throws Exception {
        // Robolectric maps this name to the record store for N = 3 at speed 2, and mode 0 is
        // Context.MODE_PRIVATE.
        try (FileOutputStream out = app.openFileOutput("fast_3.dat", 0)) {
            out.write("not a serialized object".getBytes());
        }
        // Bytes that do not deserialize give an empty list and the fail_load toast.
        assertTrue(app.getRecords(3, 2).isEmpty());
        assertEquals(app.getString(R.string.fail_load), ShadowToast.getTextOfLatestToast());
        // A failed load still lets a record be added, so the list holds exactly one entry.
        app.addRecord(3, 2, new TimedValue(1, 1f));
        assertEquals(1, app.getRecords(3, 2).size());

        // A directory at the record file's path makes the write fail, which should raise the
        // fail_save toast.
        assertTrue(new File(app.getFilesDir(), "fast_4.dat").mkdirs());
        app.addRecord(4, 2, new TimedValue(1, 1f));
        assertEquals(app.getString(R.string.fail_save), ShadowToast.getTextOfLatestToast());
    }
}
