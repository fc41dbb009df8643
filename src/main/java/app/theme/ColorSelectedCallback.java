/*
 * Kotlin two-argument function, built with arity 2, that records a picked ThemeItem and its
 * position on the fragment, clears isGradientVisible, and logs the position and the size of
 * imageIds.
 */
package app.theme;

import android.util.Log;

import java.util.ArrayList;

import app.theme.data.ThemeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectedCallback extends Lambda implements Function2 {
    public final ThemeFragment fragment;

    @Override
    public Object invoke(Object item, Object index) {
        ThemeItem model = (ThemeItem) item;
        // The second argument may be any Number; only its int value is kept.
        int position = ((Number) index).intValue();
        ThemeFragment fragment = this.fragment;
        fragment.themeItem = model;
        fragment.pressedIndex = position;
        fragment.isGradientVisible = false;
        String message = "selected : " + position;
        Log.d("themeTest", message);
        message = "size : ";
        ArrayList<Integer> imageIds = fragment.imageIds;
        // Logs "size : null" when imageIds is null.
        Log.d("themeTest", message + (imageIds != null ? Integer.valueOf(imageIds.size()) : null));
        return Unit.INSTANCE;
    }

    public ColorSelectedCallback(ThemeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
