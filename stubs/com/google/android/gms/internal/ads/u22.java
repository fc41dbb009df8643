package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public interface u22 {
    my1 i(g32 serialization) throws GeneralSecurityException;
}
