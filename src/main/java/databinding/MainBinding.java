/*
 * Holds the main screen's views as final fields that the constructor sets once, taking them in the
 * same order as they are declared. Besides plain views it holds one nested binding, for the
 * included shimmer layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/** Views of layout activity_main, found by MainActivity. */
public final class MainBinding {
    public final RelativeLayout root;
    public final LinearLayout btnBackgroundCustomize;
    public final LinearLayout btnFeedback;
    public final LinearLayout btnTextStyles;
    public final LinearLayout dictionaryBtn;
    public final LinearLayout fontsBtn;
    public final ImageView imgMenu;
    public final LinearLayout layoutAd;
    public final RelativeLayout layoutBottomAd;
    /**
     * Not a view but the binding of the included layout, so its views are reached through it, as
     * layoutShimmer.root and layoutShimmer.shimmer.
     */
    public final LayoutShimmerBinding layoutShimmer;
    public final LinearLayout settingBtn;
    public final Spinner spinner;
    public final LinearLayout testKeyboardBtn;
    public final LinearLayout themeBtn;

    /**
     * Of the fourteen parameters, nine are LinearLayouts and two are RelativeLayouts. A swapped
     * pair of the same type still compiles, so each argument must follow the parameter's name, not
     * just its type.
     */
    public MainBinding(RelativeLayout root, LinearLayout btnBackgroundCustomize, LinearLayout btnFeedback, LinearLayout btnTextStyles, LinearLayout dictionaryBtn, LinearLayout fontsBtn, ImageView imgMenu, LinearLayout layoutAd, RelativeLayout layoutBottomAd, LayoutShimmerBinding layoutShimmer, LinearLayout settingBtn, Spinner spinner, LinearLayout testKeyboardBtn, LinearLayout themeBtn) {
        this.root = root;
        this.btnBackgroundCustomize = btnBackgroundCustomize;
        this.btnFeedback = btnFeedback;
        this.btnTextStyles = btnTextStyles;
        this.dictionaryBtn = dictionaryBtn;
        this.fontsBtn = fontsBtn;
        this.imgMenu = imgMenu;
        this.layoutAd = layoutAd;
        this.layoutBottomAd = layoutBottomAd;
        this.layoutShimmer = layoutShimmer;
        this.settingBtn = settingBtn;
        this.spinner = spinner;
        this.testKeyboardBtn = testKeyboardBtn;
        this.themeBtn = themeBtn;
    }
}
