package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_colors and fragment_themes: a grid under a root. */
public final class ColorsBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycleView;

    public ColorsBinding(ConstraintLayout root, RecyclerView recycleView) {
        this.root = root;
        this.recycleView = recycleView;
    }
}
