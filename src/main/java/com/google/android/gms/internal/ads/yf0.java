package com.google.android.gms.internal.ads;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.render.shape.TrimPathContent;

/** The trim paths of one shape (kind 1, the only kind the app builds), applied to its path in turn. */
public final class yf0 {

    public final List<TrimPathContent> i = new ArrayList<>();

    public yf0(int kind) {
    }

    public final void b(Path path) {
        for (int n = i.size() - 1; n >= 0; n--) {
            TrimPathContent trim = i.get(n);
            if (trim.hidden) continue;
            Utils.applyTrimPathIfNeeded(path, trim.start.getFloatValue() / 100f, trim.end.getFloatValue() / 100f,
                    trim.offset.getFloatValue() / 360f);
        }
    }
}
