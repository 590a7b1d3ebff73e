package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for the services library's marker of a class that writes itself to a Parcel.
 */
public interface SafeParcelable extends Parcelable {
}
