/*
 * Holds the translation screen's root and twenty views, all passed into the constructor; this
 * class looks nothing up. Each field is final, so a binding points at one inflated layout for its
 * whole life.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout activity_translation, found by ActivityTranslation. */
public final class ActivityTranslationBinding {
    public final ConstraintLayout root;
    public final EditText edtFromText;
    public final FrameLayout frameLayout;
    public final TextView fromLabel;
    public final ImageView fromMic;
    public final ImageView fromclean;
    public final TextView fromtext;
    public final ImageView image1Copy;
    public final ImageView imageCopy;
    public final ImageView imageShare;
    public final ImageView imgBack;
    public final ConstraintLayout layoutChangeFrom;
    public final ConstraintLayout layoutChangeTo;
    /**
     * shimmerLayout is a nested binding, not a view; its views are reached through it.
     */
    public final ShimmerLayoutBinding shimmerLayout;
    public final ImageView speakFrom;
    public final ImageView speakTo;
    public final AppCompatImageView swapLanguageBtn;
    public final TextView toLabel;
    /**
     * toText and totext differ only in the case of one letter yet are separate fields, so using
     * the wrong one still compiles.
     */
    public final TextView toText;
    public final TextView totext;
    public final AppCompatButton translateBtn;

    /**
     * Stores its twenty-one arguments in order, with no checks. Many of them share a type, so
     * passing them in the wrong order compiles and binds the wrong views.
     */
    public ActivityTranslationBinding(ConstraintLayout root, EditText edtFromText, FrameLayout frameLayout, TextView fromLabel,
            ImageView fromMic, ImageView fromclean, TextView fromtext, ImageView image1Copy, ImageView imageCopy,
            ImageView imageShare, ImageView imgBack, ConstraintLayout layoutChangeFrom, ConstraintLayout layoutChangeTo,
            ShimmerLayoutBinding shimmerLayout, ImageView speakFrom, ImageView speakTo, AppCompatImageView swapLanguageBtn,
            TextView toLabel, TextView toText, TextView totext, AppCompatButton translateBtn) {
        this.root = root;
        this.edtFromText = edtFromText;
        this.frameLayout = frameLayout;
        this.fromLabel = fromLabel;
        this.fromMic = fromMic;
        this.fromclean = fromclean;
        this.fromtext = fromtext;
        this.image1Copy = image1Copy;
        this.imageCopy = imageCopy;
        this.imageShare = imageShare;
        this.imgBack = imgBack;
        this.layoutChangeFrom = layoutChangeFrom;
        this.layoutChangeTo = layoutChangeTo;
        this.shimmerLayout = shimmerLayout;
        this.speakFrom = speakFrom;
        this.speakTo = speakTo;
        this.swapLanguageBtn = swapLanguageBtn;
        this.toLabel = toLabel;
        this.toText = toText;
        this.totext = totext;
        this.translateBtn = translateBtn;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
