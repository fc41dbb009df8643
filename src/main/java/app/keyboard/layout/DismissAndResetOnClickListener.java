package app.keyboard.layout;

import android.view.View;

public final class DismissAndResetOnClickListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public DismissAndResetOnClickListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // The static flag is set again before dismissing. The recognition view is then stopped and
        // started again.
        VoiceInputPopup.enabled = true;
        owner.dismiss();
        owner.recognitionView.stop();
        owner.recognitionView.play();
    }
}
