package com.google.android.gms.internal.ads;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (a static int that ValueHolder reads and does not use). */
public final class yh2 {
    public static int T;

    private yh2() {
    }
}
