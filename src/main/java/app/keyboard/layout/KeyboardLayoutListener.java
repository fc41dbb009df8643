/*
 * Watches global layout changes of the popup's parent view to tell whether the soft keyboard is
 * shown and how tall it is. It compares the display height, minus the status bar, with the visible
 * window frame. While the keyboard is up, it sizes the popup to the keyboard's height and shows a
 * pending popup once. Otherwise it stops speech recognition and the speech view.
 */
package app.keyboard.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import handlers.KeyboardStateHandler;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VoiceInputPopup owner;
    public KeyboardLayoutListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        // The frame is the part of the window not covered by system windows such as the keyboard.
        owner.parentView.getWindowVisibleDisplayFrame(r);

        // Get the height of the device's display with respect to its orientation
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        // Get the status bar height
        int statusBarHeight = 0;
        // If the platform has no such dimension, getIdentifier returns 0 and the status bar height
        // stays 0.
        int resourceId = owner.context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = owner.context.getResources().getDimensionPixelSize(resourceId);
        }

        // Subtract status bar height from overall height
        height -= statusBarHeight;

        // Software keyboard is visible when the visible frame is smaller than the actual height
        int keyboardHeight = height - (r.bottom - r.top);
        // Differences of 100 pixels or less are treated as no keyboard. Example: display 2400,
        // status bar 80, visible frame 1500 tall gives 2320 - 1500 = 820, so the keyboard counts
        // as visible.
        if (keyboardHeight > 100)

        {
            owner.setSize(-1, keyboardHeight);
            // The static flag is cleared only on the change from hidden to visible, and only when
            // a keyboard listener exists.
            if (!owner.keyboardVisible && owner.keyboardListener != null) {
                VoiceInputPopup.enabled = false;
            }
            owner.keyboardVisible = Boolean.TRUE;
            // A show requested earlier is carried out once here, after the keyboard height is
            // known, and the request is then cleared.
            if (owner.showPending) {
                View parentView = owner.parentView;
                if (parentView != null) {
                    owner.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                }
                owner.showPending = Boolean.FALSE;
            }
        } else {
            owner.keyboardVisible = Boolean.FALSE;
            VoiceInputPopup.KeyboardListener listener = owner.keyboardListener;
            if (listener != null) {
                // The listener must be a KeyboardStateHandler, whose service owns the recognizer
                // and speech view that are stopped.
                KeyboardServiceApex service = ((KeyboardStateHandler) listener).service;
                service.speechRecognizer.stopListening();
                service.speechView.stop();
            }
        }
    }
}
