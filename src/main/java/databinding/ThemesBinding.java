/*
 * Gathers the themes screen's views as final fields, each set once by the constructor: three apply
 * icons, a back icon, title and top bars, and a tab strip with a pager.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of activity_themes. */
public final class ThemesBinding {
    public final RelativeLayout root;
    public final ImageView btnApply1;
    public final ImageView btnApply2;
    public final ImageView btnApply3;
    public final ImageView imgBack;
    public final RelativeLayout layoutTitle;
    public final LinearLayout layoutTop;
    public final TabLayout tabLayout;
    public final ViewPager vpPager;

    /**
     * btnApply1 to btnApply3 and imgBack are four ImageViews passed one after another, and root
     * and layoutTitle are both RelativeLayouts. Only position tells each group apart, so a
     * reordered call still compiles.
     */
    public ThemesBinding(RelativeLayout root, ImageView btnApply1, ImageView btnApply2, ImageView btnApply3,
                         ImageView imgBack, RelativeLayout layoutTitle, LinearLayout layoutTop, TabLayout tabLayout,
                         ViewPager vpPager) {
        this.root = root;
        this.btnApply1 = btnApply1;
        this.btnApply2 = btnApply2;
        this.btnApply3 = btnApply3;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.tabLayout = tabLayout;
        this.vpPager = vpPager;
    }
}
