package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class ta1 {
    public final Context a;

    public ta1(Context a) {
        this.a = a;
    }
}
