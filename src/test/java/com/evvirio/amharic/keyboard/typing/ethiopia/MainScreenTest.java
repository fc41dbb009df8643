/*
 * Robolectric tests that start the main screen and click its views as a user would. They check
 * which activity each tap starts, the feedback and exit dialogs, the language switch and the
 * notification permission request. setUp clears both preference files, sets
 * KeyboardServiceApex.openSplashOnStart to false and makes the app's keyboard the system default.
 * start builds the activity, drains the main looper and drops the intents started during launch,
 * so clickAndGetStarted sees only the intent from its own tap.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityFonts;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityKeyboardTesting;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySettings;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityThemes;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.textstyles.ActivityTextStyles;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity.ActivityTranslation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import utils.PrefManager;

/** The main screen: its buttons, feedback, language, exit and notification permission, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Joined with the package name to form the component string the platform stores for the
     * default keyboard.
     */
    private static final String SERVICE = "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Going through getInstance makes sure PrefManager's static preferences exist before they
        // are cleared; the second file holds selectedLang.
        PrefManager.getInstance(context).getPrefs().edit().clear().commit();
        context.getSharedPreferences("prefAmharicApex", 0).edit().clear().commit();
        KeyboardServiceApex.openSplashOnStart = false;
        // Our keyboard is the default unless a test overrides it before start().
        setDefaultKeyboard(context.getPackageName() + "/" + SERVICE);
    }

    private void setDefaultKeyboard(String component) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, component);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted launch work, such as the banner's no-ad answer, before the test looks.
        shadowOf(getMainLooper()).idle();
        // The notification permission prompt is the first thing started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Returns null when the tap started nothing, and Object.class for an implicit intent with no
     * component, such as mail. Otherwise it returns the started activity's class.
     */
    private static Class<?> clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click run before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Object.class : classOf(next);
    }

    /**
     * Class.forName lets tests compare Class objects; an unknown name fails the test as an
     * AssertionError rather than a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = start();
        // The banner stand-in answers "no ad": its slot hides.
        assertEquals(View.GONE, activity.getBinding().layoutShimmer.shimmer.getVisibility());
        assertEquals(ActivityMenuApex.class, clickAndGetStarted(activity, R.id.img_menu));
        assertEquals(ActivityThemes.class, clickAndGetStarted(activity, R.id.theme_btn));
        assertEquals(ActivityCustomBackgroundApex.class, clickAndGetStarted(activity, R.id.btnBackgroundCustomize));
        assertEquals(ActivityFonts.class, clickAndGetStarted(activity, R.id.fonts_btn));
        assertEquals(ActivityTextStyles.class, clickAndGetStarted(activity, R.id.btnTextStyles));
        assertEquals(ActivityTranslation.class, clickAndGetStarted(activity, R.id.dictionary_btn));
        assertEquals(ActivitySettings.class, clickAndGetStarted(activity, R.id.setting_btn));
        assertEquals(ActivityKeyboardTesting.class, clickAndGetStarted(activity, R.id.testKeyboard_btn));
    }

    @Test
    public void keyboardButtonsWaitForOurKeyboardToBeTheDefault() {
        // Set before start() so the screen sees another keyboard as default from launch.
        setDefaultKeyboard("com.android.inputmethod.latin/.LatinIME");
        MainActivity activity = start();
        for (int id : new int[]{R.id.theme_btn, R.id.setting_btn, R.id.testKeyboard_btn}) {
            // Theme, settings and keyboard test start nothing while another keyboard is the
            // default.
            assertNull(clickAndGetStarted(activity, id));
        }
        // The other screens need no keyboard.
        assertEquals(ActivityFonts.class, clickAndGetStarted(activity, R.id.fonts_btn));
    }

    @Test
    public void feedbackNeedsTextThenMailsIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnFeedback).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView send = dialog.findViewById(R.id.btnSend);
        // Empty text: Send shows a toast and starts nothing.
        send.performClick();
        assertEquals("Provide your valuable feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.etMessage)).setText("Nice keys");
        // With text, Send starts a SENDTO mail intent and closes the dialog.
        send.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String uri = mail.getData().toString();
        assertTrue(uri, uri.startsWith("mailto:feedback@mail.example?&subject=Amharic%20Keyboard%20Feedback"));
        // The message is percent-encoded in the URI, so it is decoded before the search.
        assertTrue(Uri.decode(uri).contains("Nice keys"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackCloseIconDismissesTheDialog() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnFeedback).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The close icon alone dismisses the dialog.
        dialog.findViewById(R.id.dismiss).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void languageSpinnerSwitchesTheScreenToAmharic() {
        MainActivity activity = start();
        // Captured in English first so the switch back can be compared with it.
        String english = themeLabel(activity);
        // Item 1 saves "amharic" as selectedLang, then the screen finishes and starts itself again
        // to apply it.
        activity.getBinding().spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("amharic", context.getSharedPreferences("prefAmharicApex", 0).getString("selectedLang", null));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));

        // A fresh start restores item 1 from the saved language and shows the theme label in
        // Amharic.
        MainActivity restarted = start();
        assertEquals(1, restarted.getBinding().spinner.getSelectedItemPosition());
        assertEquals("ገጽታዎች", themeLabel(restarted));

        // Item 0 switches back; the next start must show the English label read at the top.
        restarted.getBinding().spinner.setSelection(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(english, themeLabel(start()));
    }

    private static String themeLabel(MainActivity activity) {
        // The label is the first child of the theme button's LinearLayout, so this breaks if that
        // layout's child order changes.
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.theme_btn)).getChildAt(0)).getText().toString();
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = start();
        // Back shows an exit dialog; its negative button closes it and keeps the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back and the positive button finish the activity.
        activity.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedOnStart() {
        MainActivity activity = start();
        // The launch itself requests the permission, and POST_NOTIFICATIONS is the only one in
        // that request.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("android.permission.POST_NOTIFICATIONS"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
