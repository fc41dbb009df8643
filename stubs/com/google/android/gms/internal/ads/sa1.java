package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: the consent values it reads (only dead code of the first commit uses it). */
public final class sa1 {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsent;

    public sa1(String consentString, String fcConsent, Bundle iabConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsent = iabConsent;
    }
}
