package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a big-endian byte reader with position b (only dead code of the first commit uses it). */
public final class km1 {
    private final byte[] data;
    public int b;

    public km1(byte[] data) {
        this.data = data;
    }

    public void j(int bytes) {
        b += bytes;
    }

    public int v() {
        return (data[b++] & 255) << 16 | (data[b++] & 255) << 8 | data[b++] & 255;
    }

    public long A() {
        long value = 0;
        for (int index = 0; index < 8; index++) value = value << 8 | data[b++] & 255;
        return value;
    }
}
