package com.google.android.gms.internal.ads;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (a listener told of an ou value and its type). */
public interface ta0 {
    void w(ou value, int type);
}
