package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: renderer support is never available (only dead code of the first commit uses it). */
public final class zk1 {
    public static boolean a() {
        return false;
    }
}
