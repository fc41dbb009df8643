/*
 * Sets up the menu screen. onCreate loads the locale, inflates activity_menu, opens the
 * prefAmharicApex preferences and wires the back icon and four rows to separate listener objects,
 * each given this activity so it can call back into it. The rating preference and dialog fields
 * are public so those listeners can use them. showFeedbackDialog builds a new feedback dialog on
 * every call.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import app.listeners.BaseLocaleActivity;
import app.listeners.KeyboardSetupClickListener;
import app.listeners.OnClickDispatcher;
import app.ui.callbacks.DispatchClickListener;
import app.ui.callbacks.FeedbackSendClickListener;
import app.ui.callbacks.FinishClickListener;
import app.ui.callbacks.MenuActionClickListener;
import app.ui.callbacks.ShareClickListener;

/**
 * The menu opened from the main screen's menu icon: rate us, feedback, share and privacy policy.
 */
public final class ActivityMenuApex extends BaseLocaleActivity {

    public static final int DEFAULT_INDEX = 0;

    /** Holds "rateUsClicked", written when the rating dialog is answered. */
    public SharedPreferences ratingPrefs;
    /** The rating dialog. */
    public androidx.appcompat.app.AlertDialog ratingDialog;
    public Dialog feedbackDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadLocale();
        setContentView(R.layout.activity_menu);
        // Mode 0 is Context.MODE_PRIVATE.
        ratingPrefs = getSharedPreferences("prefAmharicApex", 0);
        findViewById(R.id.img_back).setOnClickListener(new FinishClickListener(this, 0));
        findViewById(R.id.layoutRateUs).setOnClickListener(new DispatchClickListener(0, this));
        findViewById(R.id.layoutFeedback).setOnClickListener(new OnClickDispatcher(1, this));
        // ShareClickListener type 0 casts its data back to this activity to start the share
        // chooser.
        findViewById(R.id.layoutShare).setOnClickListener(new ShareClickListener(0, this));
        findViewById(R.id.layoutPrivacy).setOnClickListener(new MenuActionClickListener(0, this));
    }

    /** Builds and shows the feedback dialog, as the main screen's feedback button does. */
    public void showFeedbackDialog(ActivityMenuApex context) {
        // Inflating with a null parent leaves the root's layout params unset, and the dialog then
        // sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        view.findViewById(R.id.dismiss).setOnClickListener(new KeyboardSetupClickListener(context, 1));
        view.findViewById(R.id.btnSend).setOnClickListener(new FeedbackSendClickListener((EditText) view.findViewById(R.id.etMessage), context, context));
        // Each call replaces feedbackDialog, so the field only reaches the latest dialog.
        feedbackDialog = new AlertDialog.Builder(context).setView(view).create();
        if (feedbackDialog.getWindow() != null) {
            // A transparent ColorDrawable inset by 20 pixels on every side leaves only the
            // layout's own background showing, with a margin from the window edges.
            feedbackDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
        }
        feedbackDialog.show();
    }
}
