/*
 * Holds the splash screen's views as final fields the constructor sets once: texts, a Lottie
 * animation, a next button and a text container.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** Views of layout activity_splash_apex, found by ActivitySplashApex. */
public final class SplashBinding {
    public final RelativeLayout root;
    public final TextView apfamily;
    public final RelativeLayout btnNext;
    public final LottieAnimationView lottieAnimationView;
    public final TextView poweredBy;
    public final LinearLayout splashtext;

    /**
     * btnNext is a RelativeLayout like root, and apfamily and poweredBy are both TextViews. Each
     * of these pairs can be swapped without a compile error, so arguments must follow the
     * parameter names.
     */
    public SplashBinding(RelativeLayout root, TextView apfamily, RelativeLayout btnNext, LottieAnimationView lottieAnimationView, TextView poweredBy, LinearLayout splashtext) {
        this.root = root;
        this.apfamily = apfamily;
        this.btnNext = btnNext;
        this.lottieAnimationView = lottieAnimationView;
        this.poweredBy = poweredBy;
        this.splashtext = splashtext;
    }
}
