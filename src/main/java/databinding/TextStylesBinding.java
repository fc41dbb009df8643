/*
 * Gathers the text-styles screen's views as final fields, each stored once by the constructor: a
 * back icon, a title bar and a top bar, and a tab strip with a pager.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of layout activity_text_styles, found by ActivityTextStyles. */
public final class TextStylesBinding {
    public final RelativeLayout root;
    public final ImageView imgBack;
    public final RelativeLayout layoutTitle;
    public final LinearLayout layoutTop;
    public final TabLayout tabLayout;
    public final ViewPager vpPager;

    /**
     * root and layoutTitle are both RelativeLayouts, so only their position in the call tells them
     * apart.
     */
    public TextStylesBinding(RelativeLayout root, ImageView imgBack, RelativeLayout layoutTitle, LinearLayout layoutTop, TabLayout tabLayout, ViewPager vpPager) {
        this.root = root;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.tabLayout = tabLayout;
        this.vpPager = vpPager;
    }
}
