package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: its logger (only dead code of the first commit uses it). */
public final class x50 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
