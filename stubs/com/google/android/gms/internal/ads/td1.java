package com.google.android.gms.internal.ads;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (a consumer of one item). */
public interface td1 {
    void d(Object item);
}
