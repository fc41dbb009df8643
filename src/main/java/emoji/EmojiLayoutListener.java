package emoji;

import android.view.ViewTreeObserver;

/** Keeps the emoji panel as large as the keyboard it covers while it shows. */
public final class EmojiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiPopup popup;

    public EmojiLayoutListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (popup.isShowing()) popup.update(popup.rootView.getWidth(), popup.rootView.getHeight());
    }
}
