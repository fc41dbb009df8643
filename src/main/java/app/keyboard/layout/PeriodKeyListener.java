/*
 * Click handler that types a period through the service held by the popup's period listener.
 */
package app.keyboard.layout;

import android.view.View;

import handlers.PeriodKeyHandler;

public final class PeriodKeyListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public PeriodKeyListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // Nothing is typed when no listener is set or the view is null.
        if (owner.periodListener != null && v != null) ((PeriodKeyHandler) owner.periodListener).service.commitText(".");
    }
}
