package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class l02 extends my1 {
    public final k02 variant;

    public l02(k02 variant) {
        this.variant = variant;
    }
}
