/*
 * Holds a fixed record of a type code, title, list of entries, size and summary, set once by the
 * constructor and read through getters; writing it to a Parcel is left to hp.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class dh$a implements SafeParcelable
{

    public static final hp a = new hp();
    private final List entries = new ArrayList();
    private final int size;
    private final String summary;
    private final String title;
    private final int type;

    dh$a(int type, String title, List list, int size, String summary)
    {
        this.type = type;
        this.title = title;
        // Copies the caller's list so later changes to it don't reach this object; a null list
        // throws NullPointerException here.
        entries.addAll(list);
        this.size = size;
        this.summary = summary;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Returns a copy so callers cannot modify the stored entries.
    public List d()
    {
        return new ArrayList(entries);
    }

    public int b()
    {
        return size;
    }

    public String c()
    {
        return summary;
    }

    public String a()
    {
        return title;
    }

    public int e()
    {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The layout of fields in the parcel is decided by hp, not by this class.
        hp.a(this, parcel, i);
    }
}
