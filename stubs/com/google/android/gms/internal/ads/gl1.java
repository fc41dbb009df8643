package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: the renderer that does nothing (only dead code of the first commit uses it). */
public final class gl1 implements rk1 {
    @Override
    public void e() {
    }

    @Override
    public void a(int sessionType) {
    }

    @Override
    public void D(String tag) {
    }
}
