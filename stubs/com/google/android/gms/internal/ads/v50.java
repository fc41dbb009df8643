package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (something that writes itself as JSON). */
public interface v50 {
    void h(JsonWriter writer) throws IOException;
}
