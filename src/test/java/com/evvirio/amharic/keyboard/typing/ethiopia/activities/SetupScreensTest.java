/*
 * Drives the keyboard's setup and helper screens under Robolectric and checks what each click
 * starts, shows or stores. The setup tests fake the system's input-method state through two
 * helpers, and ActivityPermissions picks its step from that state. setDefaultKeyboard writes the
 * secure default-input-method setting, and enableOurKeyboard fills the shadow InputMethodManager's
 * enabled list. setUp runs before every test: it empties the PrefManager store, clears
 * KeyboardServiceApex.openSplashOnStart and makes another keyboard the default. Other tests cover
 * the settings toggles, the splash redirect, the microphone permission flow and the keyboard test
 * screen's speak, copy and clear buttons.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import utils.PrefManager;

/** The keyboard setup, settings, voice permission and keyboard test screens, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    /**
     * Fully qualified class name of the keyboard service. It is the class name in the fake
     * InputMethodInfo and the part after the slash in the default-input-method string
     * "package/SERVICE".
     */
    private static final String SERVICE = "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // App statics outlive a test in Robolectric: start each one from an empty settings file.
        PrefManager.getInstance(context).getPrefs().edit().clear().commit();
        KeyboardServiceApex.openSplashOnStart = false;
        // Making a different keyboard the default means no test starts with ours chosen; each test
        // that needs that sets it itself.
        setDefaultKeyboard("com.android.inputmethod.latin/.LatinIME");
    }

    private void setDefaultKeyboard(String component) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, component);
    }

    private void enableOurKeyboard() {
        InputMethodInfo ours = new InputMethodInfo(context.getPackageName(), SERVICE, "Amharic", null);
        // The shadow manager then reports ours as the only enabled keyboard. That is what puts
        // ActivityPermissions past step 1 in
        // setupSkipsSettingsWhenKeyboardIsEnabledAndShowsStepThreeWhenDefault.
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(ours));
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within ms, so delayed re-enabling and step changes
        // happen without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void setupStepsOpenImeSettingsThenPickerThenMainScreen() {
        ActivityPermissions activity = Robolectric.buildActivity(ActivityPermissions.class).setup().get();
        // With our keyboard neither enabled nor default, the screen opens on step 1.
        assertEquals(1, activity.step);

        activity.binding.permissionBtn.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);
        // The button is unclickable right after the click and clickable again once 1500 ms of
        // looper time has passed.
        assertFalse(activity.binding.permissionBtn.isClickable());
        idle(1500);
        assertTrue(activity.binding.permissionBtn.isClickable());

        // The user turns the keyboard on and comes back.
        enableOurKeyboard();
        // The settings screen returns RESULT_CANCELED, yet the step still becomes 2 because ours
        // is now in the enabled list. The result code alone does not decide the step.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, activity.step);
        assertEquals(context.getString(R.string.choose_neon_keyboard_from_input_methods), activity.binding.bottomTxt.getText().toString());

        activity.binding.permissionBtn.performClick();
        // A non-null inputMethodManager field is how the test sees that the keyboard picker was
        // shown. The button stays disabled while it is up.
        assertNotNull("picker shown", activity.inputMethodManager);
        assertFalse(activity.binding.permissionBtn.isEnabled());

        // The user picks it; the picker closes and the screen gets its focus back.
        setDefaultKeyboard(context.getPackageName() + "/" + SERVICE);
        // Picking a keyboard in the system picker is simulated by writing the default setting and
        // handing focus back. Step 3 is checked only after 1500 ms of looper time.
        activity.onWindowFocusChanged(true);
        idle(1500);
        assertEquals(3, activity.step);
        assertEquals(context.getString(R.string.get_started), activity.binding.permissionBtn.getText().toString());
        assertTrue(activity.binding.permissionBtn.isEnabled());

        // On step 3 the button opens MainActivity with no transition animation and finishes the
        // setup screen.
        activity.binding.permissionBtn.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(context, MainActivity.class), main.getComponent());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setupSkipsSettingsWhenKeyboardIsEnabledAndShowsStepThreeWhenDefault() {
        enableOurKeyboard();
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<ActivityPermissions> controller = Robolectric.buildActivity(ActivityPermissions.class).setup();
        ActivityPermissions activity = controller.get();
        // Our keyboard is already enabled, so the screen starts on step 2, skipping the settings
        // screen, with the button selected.
        assertEquals(2, activity.step);
        assertTrue(activity.binding.permissionBtn.isSelected());

        setDefaultKeyboard(context.getPackageName() + "/" + SERVICE);
        activity.binding.permissionBtn.performClick();
        // With ours already the default, the click opens no picker and leaves inputMethodManager
        // null.
        assertNull("no picker when ours is the default", activity.inputMethodManager);

        // After a pause and resume the screen is on step 3. Here the button reads
        // customize_keyboard, unlike the get_started label reached through the picker.
        controller.pause().resume();
        assertEquals(3, activity.step);
        assertEquals(context.getString(R.string.customize_keyboard), activity.binding.permissionBtn.getText().toString());
    }

    @Test
    public void settingsRowsFlipTheKeysTheKeyboardReads() {
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Both toggles start checked on an empty store.
        assertTrue(activity.binding.vibrateCheckBtn.isChecked());
        assertTrue(activity.binding.soundCheckBtn.isChecked());

        activity.binding.vibrateBtn.performClick();
        assertFalse(activity.binding.vibrateCheckBtn.isChecked());
        // The default passed to getBoolean is the opposite of the expected value, so the assertion
        // passes only if the key was really written. The same holds for keyboardSound below.
        assertFalse(PrefManager.sharedPreferences.getBoolean("keyboardVibrate", true));

        // Two clicks turn sound off and then on again, so it ends checked and stored as true.
        activity.binding.soundBtn.performClick();
        activity.binding.soundBtn.performClick();
        assertTrue(activity.binding.soundCheckBtn.isChecked());
        assertTrue(PrefManager.sharedPreferences.getBoolean("keyboardSound", false));

        // A new screen shows the stored state.
        ActivitySettings reopened = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertFalse(reopened.binding.vibrateCheckBtn.isChecked());

        reopened.binding.backBtn.performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void settingsStartedByTheKeyboardInBackgroundGoesThroughSplashOnce() {
        // KeyboardServiceTest shows the keyboard setting this flag when it opens a screen in the
        // background. With it set, the settings screen forwards to ActivitySplashApex, finishes
        // and clears the flag.
        KeyboardServiceApex.openSplashOnStart = true;
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals(new ComponentName(context, ActivitySplashApex.class), shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
        assertFalse(KeyboardServiceApex.openSplashOnStart);
    }

    private ActivityRecordPermission startFromMicKey() {
        // The extra call=service matches the intent that the keyboard's mic key starts in
        // KeyboardServiceTest.
        Intent intent = new Intent(context, ActivityRecordPermission.class).putExtra("call", "service");
        return Robolectric.buildActivity(ActivityRecordPermission.class, intent).setup().get();
    }

    @Test
    public void voicePermissionGrantSavesVicePermissionAndCloses() {
        ActivityRecordPermission activity = startFromMicKey();
        // Starting the screen requests RECORD_AUDIO at once, with request code 100.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        // The permission is also granted on the shadow application, so any permission check made
        // while handling the result agrees with the granted result array.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant stores vicePermission as true and closes the screen.
        assertTrue(PrefManager.sharedPreferences.getBoolean("vicePermission", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voicePermissionRefusalAsksOnceMoreThenSendsToAppSettings() {
        String[] audio = {Manifest.permission.RECORD_AUDIO};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ActivityRecordPermission activity = startFromMicKey();
        // A first refusal shows a dialog with the audio_permission_dialoug_message text.
        activity.onRequestPermissionsResult(100, audio, denied);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.audio_permission_dialoug_message), shadowOf(dialog).getMessage().toString());

        // The dialog's positive button counts the refusal in appPermission, now 1, and requests
        // the permission again with code 100 while the screen stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, PrefManager.prefs.getInt("appPermission", 0));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());

        // The second refusal comes with an empty result array. With appPermission already at 1,
        // the positive button now opens the app's details page in system settings ("package:" plus
        // the package name) and closes the screen. vicePermission stays false.
        activity.onRequestPermissionsResult(100, audio, new int[0]);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent appSettings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertEquals("package:" + context.getPackageName(), appSettings.getDataString());
        assertTrue(activity.isFinishing());
        assertFalse(PrefManager.sharedPreferences.getBoolean("vicePermission", false));

        // The user allows the microphone there; the mic key's next start saves it and closes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(startFromMicKey().isFinishing());
        assertTrue(PrefManager.sharedPreferences.getBoolean("vicePermission", false));
    }

    @Test
    public void voicePermissionDontAllowCloses() {
        ActivityRecordPermission activity = startFromMicKey();
        // The negative button of the refusal dialog closes the screen without asking again.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyboardTestSpeaksAndCopiesTheTypedText() {
        ActivityKeyboardTesting activity = Robolectric.buildActivity(ActivityKeyboardTesting.class).setup().get();
        // After queued looper work has run, frameLayout and shimmerLayout's root are both hidden.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.frameLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.shimmerLayout.root.getVisibility());

        // Speak and copy with an empty field only show the same toast.
        activity.binding.speakBtn.performClick();
        assertEquals("Text must not be empty", ShadowToast.getTextOfLatestToast());
        activity.binding.copyBtn.performClick();
        assertEquals("Text must not be empty", ShadowToast.getTextOfLatestToast());

        activity.binding.keyboardEdtTxt.setText("ሰላም");
        activity.binding.speakBtn.performClick();
        // getTts exposes the activity's TextToSpeech so its shadow can report the last spoken text
        // and queue mode. QUEUE_FLUSH means new speech replaces anything still queued.
        ShadowTextToSpeech tts = shadowOf(activity.getTts());
        assertEquals("ሰላም", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());

        activity.binding.copyBtn.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        // Copy puts the text as the first item of the primary clip and confirms with a toast.
        assertEquals("ሰላም", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());

        activity.binding.clearBtn.performClick();
        assertEquals("", activity.binding.keyboardEdtTxt.getText().toString());
    }

    @Test
    public void keyboardTestSpeaksAgainAfterAPauseOrAStop() {
        ActivityController<ActivityKeyboardTesting> controller = Robolectric.buildActivity(ActivityKeyboardTesting.class).setup();
        ActivityKeyboardTesting activity = controller.get();
        activity.binding.keyboardEdtTxt.setText("ሰላም");
        // The speech engine must still be live after a pause and resume, as when a dialog covers
        // the screen. The second cycle below also goes through stop and restart, as when the user
        // comes back from another app.
        controller.pause().resume();
        activity.binding.speakBtn.performClick();
        assertFalse("a dialog came and went", shadowOf(activity.getTts()).isShutdown());
        assertEquals("ሰላም", shadowOf(activity.getTts()).getLastSpokenText());
        controller.pause().stop().restart().start().resume();
        activity.binding.speakBtn.performClick();
        assertFalse("back from another app", shadowOf(activity.getTts()).isShutdown());
        assertEquals("ሰላም", shadowOf(activity.getTts()).getLastSpokenText());
    }
}
