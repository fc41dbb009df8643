package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public interface sm0 {
    void d(Object obj);
}
