package databinding;

import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of layout layout_shimmer, included in activity_main as layoutShimmer. */
public final class LayoutShimmerBinding {
    public final RelativeLayout root;
    public final ShimmerFrameLayout shimmer;

    public LayoutShimmerBinding(RelativeLayout root, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }
}
