package app.keyboard.layout;

import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import handlers.StartKeyHandler;

public final class StartKeyListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public StartKeyListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // Starts voice input only when a state listener is set. That listener must be a
        // StartKeyHandler, or the cast fails.
        if (owner.startVoiceListener != null) KeyboardServiceApex.startVoiceInput(((StartKeyHandler) owner.startVoiceListener).service);
    }
}
