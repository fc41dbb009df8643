package app.common;

import android.view.View;
import android.view.ViewGroup;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** The view with this id below root (root itself is not matched), or null. */
    public static View findDescendantView(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
