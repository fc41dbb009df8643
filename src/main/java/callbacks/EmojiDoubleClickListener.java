package callbacks;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import emoji.EmojiPopup;

/** The emoji panel's delete key. */
public final class EmojiDoubleClickListener implements EmojiPopup.OnDoubleClickListener {
    public final KeyboardServiceApex service;

    public EmojiDoubleClickListener(KeyboardServiceApex service) {
        this.service = service;
    }

    @Override
    public void onDoubleClick() {
        service.handleDelete();
    }
}
