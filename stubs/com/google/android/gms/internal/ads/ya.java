package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class ya {
    public final int kind;
    public final Object value;

    public ya(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
