package com.google.android.gms.internal.ads;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: its database helper (only dead code of the first commit uses it). */
public abstract class j11 extends SQLiteOpenHelper {
    public j11(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
