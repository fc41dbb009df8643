package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a renderer that records its session and tag (only dead code of the first commit uses it). */
public final class tk1 implements rk1 {
    private final int adType;
    private int sessionType;
    private String tag;

    public tk1(Context context, int adType) {
        this.adType = adType;
    }

    @Override
    public void e() {
    }

    @Override
    public void a(int sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public void D(String tag) {
        this.tag = tag;
    }
}
