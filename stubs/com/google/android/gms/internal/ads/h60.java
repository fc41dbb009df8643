package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: its direct executor (only dead code of the first commit uses it). */
public final class h60 {
    public static final Executor f = Runnable::run;
}
