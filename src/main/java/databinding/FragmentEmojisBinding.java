/*
 * Pairs the emoji page's root layout with its grid list in two final fields, each set once by the
 * constructor from the views it is handed.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_emojis, found by EmojiListFragment. */
public final class FragmentEmojisBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycleView;

    public FragmentEmojisBinding(ConstraintLayout root, RecyclerView recycleView) {
        this.root = root;
        this.recycleView = recycleView;
    }
}
