package databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of layout shimmer_layout (the native-ad placeholder included as id shimmer_layout). */
public final class ShimmerLayoutBinding {
    public final ShimmerFrameLayout root;
    public final ShimmerFrameLayout shimmerFrameLayout;

    public ShimmerLayoutBinding(ShimmerFrameLayout root) {
        this.root = root;
        this.shimmerFrameLayout = root;
    }

    public static ShimmerLayoutBinding bind(View view) {
        return new ShimmerLayoutBinding((ShimmerFrameLayout) view);
    }
}
