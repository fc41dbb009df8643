package app.keyboard.layout;

import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import handlers.VoiceStateHandler;

public final class ServiceClickListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public ServiceClickListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // Starts voice input only when a state listener is set. That listener must be a
        // VoiceStateHandler, or the cast fails.
        if (owner.startVoiceListener != null) KeyboardServiceApex.startVoiceInput(((VoiceStateHandler) owner.startVoiceListener).service);
    }
}
