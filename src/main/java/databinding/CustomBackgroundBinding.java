/*
 * Bundles the views of the custom-background screen into one object of final fields. The
 * constructor takes them in the order they are declared and stores each as given, so whoever
 * builds it must pass each view in its matching slot; btnGallery and imgBack are both ImageViews,
 * so only their position keeps them apart.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_custom_background. */
public final class CustomBackgroundBinding {
    public final ConstraintLayout root;
    public final ImageView btnGallery;
    public final ImageView imgBack;
    public final RelativeLayout layoutTop;
    public final RecyclerView recycleView;

    public CustomBackgroundBinding(ConstraintLayout root, ImageView btnGallery, ImageView imgBack,
                                   RelativeLayout layoutTop, RecyclerView recycleView) {
        this.root = root;
        this.btnGallery = btnGallery;
        this.imgBack = imgBack;
        this.layoutTop = layoutTop;
        this.recycleView = recycleView;
    }
}
