/*
 * Holds the language list screen's views, which are already found and passed in; this class looks
 * nothing up itself.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout activity_languages_list, found by ActivityLanguagesList and used by AdapterChangeLanguage. */
public final class LanguagesBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ImageView btnBack;
    public final LinearLayout emptyView;

    /**
     * Stores its arguments as given and checks none of them, so a null view passes straight
     * through to its users.
     */
    public LanguagesBinding(ConstraintLayout root, RecyclerView recyclerView, ImageView btnBack, LinearLayout emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.btnBack = btnBack;
        this.emptyView = emptyView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
