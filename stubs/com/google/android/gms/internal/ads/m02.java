package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class m02 {
    public static final w22 a = new w22();

    public static k02 a(Object outputPrefix) {
        return new k02();
    }
}
