package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class g32 {
    public final w62 b;

    public g32(w62 b) {
        this.b = b;
    }
}
