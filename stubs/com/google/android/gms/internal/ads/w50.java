package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (writes a map's entries as JSON name/value pairs). */
public final class w50 {
    private w50() {
    }

    public static void e(JsonWriter writer, Map<?, ?> map) throws IOException {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            writer.name(String.valueOf(entry.getKey())).value(String.valueOf(entry.getValue()));
        }
    }
}
