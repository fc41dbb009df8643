/*
 * Holds one of two deferred tasks, chosen by a and run when call() is invoked. When a is 0, b is
 * cast to j11 and its writable database is returned. Any other value casts b to ta1, takes the
 * Context from its a field, and builds a new sa1 from consent data: two strings from the
 * "mobileads_consent" preferences and a Bundle of IAB keys from the default preferences. Each part
 * is read only when its Boolean setting is true.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

public final class l11 implements Callable {
    public final int a;
    public final Object b;

    public l11(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object call() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return ((j11) obj).getWritableDatabase();
            default:
                ta1 source = (ta1) obj;
                String consentString;
                String fcConsent;
                Bundle bundle = null;
                e5.o1_2 adsUtil = a5.q_2.A.c;
                boolean booleanValue = ((Boolean) b5.r_2.d.c.a(ln.l5)).booleanValue();
                Context context = source.a;
                if (booleanValue) {
                    consentString = context.getSharedPreferences("mobileads_consent", 0).getString("consent_string", "");
                } else {
                    // When the setting is off, an empty string goes to sa1 and the preferences
                    // file is not read.
                    consentString = "";
                }
                if (((Boolean) b5.r_2.d.c.a(ln.n5)).booleanValue()) {
                    fcConsent = context.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", "");
                } else {
                    fcConsent = "";
                }
                boolean booleanValue2 = ((Boolean) b5.r_2.d.c.a(ln.m5)).booleanValue();
                // When this setting is off, bundle stays null and sa1 receives null, not an empty
                // Bundle. Otherwise only the keys present in the preferences are copied, so a
                // missing key is left out instead of being defaulted.
                if (booleanValue2) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Bundle bundle2 = new Bundle();
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        bundle2.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    String[] strArr = new String[]{"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"};
                    for (int i2 = 0; i2 < 4; i2++) {
                        String str = strArr[i2];
                        if (defaultSharedPreferences.contains(str)) {
                            bundle2.putString(str, defaultSharedPreferences.getString(str, null));
                        }
                    }
                    bundle = bundle2;
                }
                return new sa1(consentString, fcConsent, bundle);
        }
    }
}
