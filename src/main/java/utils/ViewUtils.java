/*
 * Sets a click listener that runs a Kotlin lambda, discarding its result and the clicked view; the
 * Unit-typed variant forwards there.
 */
package utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setClickAction(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void setOnClickCallback(View view, Function0<Unit> action) {
        setClickAction(view, action);
    }
}
