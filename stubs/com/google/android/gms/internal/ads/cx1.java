package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: futures helper; nothing is ever reported (only dead code of the first commit uses it). */
public final class cx1 {
    public static void I(Object future, Object callback, Executor executor) {
    }
}
