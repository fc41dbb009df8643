/*
 * Robolectric tests for the menu screen's rating, feedback, share and privacy rows and its back
 * icon. setUp clears the prefAmharicApex file and builds a fresh menu activity, whose
 * ratingDialog, feedbackDialog and ratingPrefs fields the tests read directly. In the rating tests
 * the star count picks what the dialog's action button does: 4 opens the store page, 2 opens
 * feedback and 0 only closes. Every path sets rateUsClicked.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** The menu screen opened from the main screen's menu icon, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    private ActivityMenuApex menu;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("prefAmharicApex", 0).edit().clear().commit();
        menu = Robolectric.buildActivity(ActivityMenuApex.class).setup().get();
    }

    /**
     * Opens the dialog from its row and asserts it shows before handing back the star bar.
     */
    private MaterialRatingBar openRating() {
        menu.findViewById(R.id.layoutRateUs).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(menu.ratingDialog.isShowing());
        return menu.ratingDialog.findViewById(R.id.rateStars);
    }

    /**
     * The default is false, so true proves the dialog wrote the flag.
     */
    private boolean rateUsClicked() {
        return menu.ratingPrefs.getBoolean("rateUsClicked", false);
    }

    @Test
    public void highRatingOpensTheStorePage() {
        MaterialRatingBar stars = openRating();
        // The bar starts at 4 stars, so tapping the action at once takes the high-rating path.
        assertEquals(4.0f, stars.getRating(), 0f);
        menu.ratingDialog.findViewById(R.id.rateUsAllow).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent points at the store details page for this app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), store.getDataString());
        assertFalse(menu.ratingDialog.isShowing());
        assertTrue(rateUsClicked());
    }

    @Test
    public void lowRatingOpensFeedbackInstead() {
        MaterialRatingBar stars = openRating();
        // At 2 stars the same button opens feedback and starts no activity.
        stars.setRating(2.0f);
        menu.ratingDialog.findViewById(R.id.rateUsAllow).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.feedbackDialog.isShowing());
        assertTrue(rateUsClicked());
    }

    @Test
    public void noRatingOrCloseIconOnlyCloses() {
        MaterialRatingBar stars = openRating();
        stars.setRating(0f);
        TextView action = menu.ratingDialog.findViewById(R.id.rateUsAllow);
        // At 0 stars the action button reads No Thanks.
        assertEquals("No Thanks", action.getText().toString());
        action.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        // No feedback dialog was ever created on this path.
        assertNull(menu.feedbackDialog);
        assertTrue(rateUsClicked());

        // Cleared so the close icon is shown to set the flag on its own.
        menu.ratingPrefs.edit().clear().commit();
        openRating();
        menu.ratingDialog.findViewById(R.id.noThanks).performClick();
        assertFalse(menu.ratingDialog.isShowing());
        assertTrue(rateUsClicked());
    }

    @Test
    public void feedbackRowMailsTheText() {
        menu.findViewById(R.id.layoutFeedback).performClick();
        TextView send = menu.feedbackDialog.findViewById(R.id.btnSend);
        send.performClick();
        // Empty text only shows a toast.
        assertEquals("Provide your valuable feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) menu.feedbackDialog.findViewById(R.id.etMessage)).setText("More themes");
        send.performClick();
        Intent mail = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A mailto URI carrying the typed text once decoded; sending closes the dialog.
        assertTrue(mail.getDataString().startsWith("mailto:feedback@appmaker.example"));
        assertTrue(Uri.decode(mail.getDataString()).contains("More themes"));
        assertFalse(menu.feedbackDialog.isShowing());

        // A second opening gives a dialog whose close icon dismisses it.
        menu.findViewById(R.id.layoutFeedback).performClick();
        menu.feedbackDialog.findViewById(R.id.dismiss).performClick();
        assertFalse(menu.feedbackDialog.isShowing());
    }

    @Test
    public void shareAndPrivacyRowsAndBack() {
        menu.findViewById(R.id.layoutShare).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, whose text carries the recommendation
        // and this app's store page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + menu.getPackageName()));

        menu.findViewById(R.id.layoutPrivacy).performClick();
        // The privacy row opens a fixed page in a view intent.
        Intent privacy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://appmaker.example/2024/12/privacy-policy.html", privacy.getDataString());

        // The back icon finishes the menu.
        menu.findViewById(R.id.img_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
