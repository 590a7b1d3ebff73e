/*
 * Checks, with a real Parcel, that writeToParcel on a dh$a writes an int, a string, a list, an int
 * and a string, in the order they were passed to the constructor.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EntryParcelTest {
    @Test
    public void entryIsWrittenToAParcelInFieldOrder() {
        dh$a entry = new dh$a(3, "title", Arrays.asList("x", "y"), 2, "summary");
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        // The position is rewound to 0 so the reads start at the first written value.
        parcel.setDataPosition(0);
        assertEquals(3, parcel.readInt());
        assertEquals("title", parcel.readString());
        assertEquals(Arrays.asList("x", "y"), parcel.readArrayList(null));
        assertEquals(2, parcel.readInt());
        assertEquals("summary", parcel.readString());
    }
}
