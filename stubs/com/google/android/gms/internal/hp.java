package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Stand-in for the services library's writer of a dh$a: writes its type, title, list, size and
 * summary to a Parcel, in that order.
 */
public class hp {
    public static void a(dh$a entry, Parcel parcel, int flags) {
        parcel.writeInt(entry.e());
        parcel.writeString(entry.a());
        parcel.writeList(entry.d());
        parcel.writeInt(entry.b());
        parcel.writeString(entry.c());
    }
}
