package app.core;

import android.widget.TextView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Relabels the rating dialog's action: no stars reads "No Thanks", which FeedbackClickListener
 * takes as closing only; any rating reads "Rate Us".
 */
public final class RatingChangeListener implements MaterialRatingBar.OnRatingChangeListener {
    private final TextView label;

    public RatingChangeListener(TextView label) {
        this.label = label;
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        label.setText(rating < 1.0f ? R.string.no_thanks : R.string.rate_us);
    }
}
