/*
 * Runs the real keyboard service against a focused EditText in a plain activity and checks what
 * its keys, popups and settings do to the text. start binds the service, gives it an input
 * connection through InputMethodService's doStartInput and builds its input view, as the system
 * does when a field gains focus. Every test calls it before touching keys. find searches the
 * keyboard view for a key by label or code, tap clicks keys in order and drains the main looper
 * after each, and strip reads the variant strip. setUp resets the statics shared between tests and
 * turns sound, vibration and the saved voice permission off.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.keyboard.layout.VoiceInputPopup;
import app.theme.data.ThemeRepository;
import keyboard.layouts.LayoutKey;
import utils.AppForegroundState;
import utils.PrefManager;

/** The keyboard as Android binds it: the service from the manifest typing into a text field. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    private static final String P = "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:";
    private Application app;
    private EditText field;
    private KeyboardServiceApex service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every media source reports a 40 ms length and no preparation delay, so the key-click
        // player can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40, 0));
        VoiceInputPopup.enabled = true;
        AppForegroundState.isForeground = false;
        KeyboardServiceApex.openSplashOnStart = false;
        // getInstance runs first, because settings below writes through the static
        // PrefManager.sharedPrefs.
        PrefManager.getInstance(app);
        settings("keyboardSound", false);
        settings("keyboardVibrate", false);
        settings("vicePermission", false);
    }

    private void settings(String key, boolean value) {
        PrefManager.sharedPrefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns an editor on the theme store. Its keys must carry the P prefix.
     */
    private android.content.SharedPreferences.Editor theme() {
        return app.getSharedPreferences(P + "storage_preference", Context.MODE_PRIVATE).edit();
    }

    private void start() {
        start(true);
    }

    /** Binds the service and starts input in a focused text field of a shown activity. */
    private void start(boolean extractsText) {
        // The field needs a shown activity, focus and window focus before the service is bound to
        // it.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        field = new EditText(screen.get());
        screen.get().setContentView(field);
        field.requestFocus();
        screen.windowFocusChanged(true);
        // setupService creates the service and runs its onCreate.
        service = Robolectric.setupService(KeyboardServiceApex.class);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // With extractsText false, the connection is wrapped so getExtractedText returns null,
        // like an editor that does not report its text.
        // deleteWorksInAnEditorThatGivesNoExtractedText relies on this.
        if (!extractsText) connection = new InputConnectionWrapper(connection, false) {
            @Override
            public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                return null;
            }
        };
        // doStartInput is not public, so it is called by reflection. It hands the connection and
        // EditorInfo to the service, and false marks this as a fresh start rather than a restart.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        service.setInputView(service.onCreateInputView()); // as the system does on first showing
        // onStartInputView comes after the view is set, matching the system's order.
        service.onStartInputView(info, false);
    }

    private View find(View view, Object labelOrCode) {
        // Keys are recognised by their LayoutKey tag. An Integer argument matches the key code and
        // anything else matches the label, so key(1) finds delete while key("1") finds the digit
        // key.
        if (view.getTag() instanceof LayoutKey) {
            LayoutKey key = (LayoutKey) view.getTag();
            if (labelOrCode instanceof Integer ? key.code == (Integer) labelOrCode : labelOrCode.equals(key.label)) return view;
        }
        // The search is depth-first and the first match wins. Null means no such key in the
        // current layout, which tests use to check a layout switch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), labelOrCode);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View key(Object labelOrCode) {
        return find(service.keyboardView, labelOrCode);
    }

    private void tap(Object... keys) {
        for (Object k : keys) {
            View view = key(k);
            assertNotNull("no key " + k, view);
            view.performClick();
            // Idling after each click lets work posted by the click finish before the next key.
            idle();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text() {
        return field.getText().toString();
    }

    private ArrayList<String> strip() {
        ArrayList<String> variants = new ArrayList<>();
        // Each child of backgroundLayout is a TextView holding one variant, read in order.
        for (int i = 0; i < service.keyboardView.backgroundLayout.getChildCount(); i++) {
            variants.add(((TextView) service.keyboardView.backgroundLayout.getChildAt(i)).getText().toString());
        }
        return variants;
    }

    @Test
    public void keyboardShowsTheEnglishKeysInTheSavedColour() {
        start();
        // Once the input view is built, the keyboard view sits inside inputLayout.
        assertTrue(service.inputLayout.indexOfChild(service.keyboardView) >= 0);
        assertNotNull(key("q"));
        // Code 11 is the key that opens the emoji panel in
        // emojiPanelInsertsDeletesSpacesAndCloses.
        assertNotNull(key(11));
        // With no theme saved, the strip is hidden and the background has this colour.
        assertEquals(View.GONE, service.keyboardView.backgroundLayout.getVisibility());
        assertEquals(0xFF5CE5A9, ((ColorDrawable) service.keyboardView.getBackground()).getColor());
    }

    @Test
    public void amharicKeyTypesTheBaseAndItsOrdersReplaceIt() {
        start();
        // Code 13 switches to Amharic. Tapping a base letter types it and shows its other forms in
        // the strip inside the keyboard view.
        tap(13, "ለ");
        assertEquals("ለ", text());
        assertEquals(View.VISIBLE, service.keyboardView.backgroundLayout.getVisibility());
        assertEquals(service.keyboardView, service.keyboardView.backgroundLayout.getParent());
        assertEquals(Arrays.asList("ሉ", "ሊ", "ላ", "ሌ", "ል", "ሎ", "ሏ"), strip());
        // The first pick from the strip replaces the base letter just typed (ለ becomes ሎ), while a
        // second pick is appended (ሎሊ).
        service.keyboardView.backgroundLayout.getChildAt(5).performClick();
        assertEquals("ሎ", text());
        service.keyboardView.backgroundLayout.getChildAt(1).performClick();
        assertEquals("ሎሊ", text());
        tap("ከ");
        // The strip is rebuilt for each base letter: ከ has eleven forms against seven for ለ.
        assertEquals(Arrays.asList("ኩ", "ኪ", "ካ", "ኬ", "ክ", "ኮ", "ኰ", "ኲ", "ኳ", "ኴ", "ኵ"), strip());
    }

    @Test
    public void englishKeysShiftAndTheDigitsPage() {
        start();
        // Code 5 is shift: after it the key labelled H can be found, and a second 5 brings back
        // lowercase a. ?123 and ABC switch to the digits page and back, giving hiHa1b.
        tap("h", "i", 5, "H", 5, "a", "?123", "1", "ABC", "b");
        assertEquals("hiHa1b", text());
    }

    @Test
    public void deleteRepeatsWhileHeldSpaceAndEnter() {
        start();
        // Code 2 types a space and code 3 a newline.
        tap("a", "b", 2, "c", 3, "d");
        assertEquals("ab c\nd", text());
        View delete = key(1);
        long now = SystemClock.uptimeMillis();
        // Holding delete from ACTION_DOWN for 520 ms of looper time removes three characters (d,
        // the newline and c), so deletion repeats while the key is held.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
        assertEquals("ab ", text());
        // ACTION_CANCEL stops the repeat: another 500 ms removes nothing. A plain tap on code 1
        // then deletes one character.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 520, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("ab ", text());
        tap(1);
        assertEquals("ab", text());
    }

    @Test
    public void deleteWorksInAnEditorThatGivesNoExtractedText() {
        start(false);
        // Delete still removes one character when the editor reports no extracted text.
        tap("a", "b", 1);
        assertEquals("a", text());
    }

    @Test
    public void languageKeysSwitchBetweenAmharicAndEnglish() {
        start();
        assertFalse(service.isAmharic);
        // Code 13 toggles isAmharic both ways, while the EN and አማ keys swap the visible layout
        // between English and Amharic keys.
        tap(13);
        assertTrue(service.isAmharic);
        assertNotNull(key("ሀ"));
        assertNull(key("q"));
        tap("EN");
        assertNotNull(key("q"));
        tap("አማ");
        assertNotNull(key("ሀ"));
        tap(13);
        assertFalse(service.isAmharic);
        assertNotNull(key("q"));
    }

    @Test
    public void emojiPanelInsertsDeletesSpacesAndCloses() {
        start();
        tap(11);
        assertTrue(service.emojiPopup.isShowing());
        View content = service.emojiPopup.getContentView();
        GridView grid = content.findViewById(R.id.emoji_grid);
        // Grid items 0 and 1 insert two emoji. The panel's delete removes one whole emoji, both
        // UTF-16 units of its surrogate pair, and its space key adds a space.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals("\uD83D\uDE00\uD83D\uDE01", text());
        content.findViewById(R.id.emoji_delete).performClick();
        idle();
        content.findViewById(R.id.emoji_space).performClick();
        assertEquals("\uD83D\uDE00 ", text());
        content.findViewById(R.id.emoji_close).performClick();
        assertFalse(service.emojiPopup.isShowing());
    }

    @Test
    public void micWithoutTheSavedPermissionOpensThePermissionScreen() {
        start();
        // Without vicePermission saved, code 14 (the mic) starts ActivityRecordPermission with
        // call=service from the application context and leaves VoiceInputPopup.enabled true.
        tap(14);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith(".ActivityRecordPermission"));
        assertEquals("service", intent.getStringExtra("call"));
        assertTrue(VoiceInputPopup.enabled);
    }

    @Test
    public void voiceTypingInsertsTheResultAndThePopupKeysWork() {
        // A recognition service is registered with the package manager so SpeechRecognizer finds a
        // recognizer and the popup can start listening.
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        settings("vicePermission", true);
        start();
        tap(14);
        assertTrue(service.speechPopup.isShowing());
        ShadowSpeechRecognizer speech = shadowOf(service.speechRecognizer);
        // In English mode, recognition is asked for en-US.
        assertEquals("en-US", speech.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello", "yellow")));
        // Only the first result is typed, followed by a space.
        speech.triggerOnResults(results);
        assertEquals("hello ", text());
        View popup = service.speechPopup.getContentView();
        // In order, these add a comma and a dot, add a space, delete it again with back, and start
        // leaves the text unchanged.
        for (int id : new int[]{R.id.comma, R.id.dot, R.id.space, R.id.back, R.id.start}) {
            popup.findViewById(id).performClick();
            idle();
        }
        assertEquals("hello ,.", text());
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("world")));
        speech.triggerOnResults(results);
        assertEquals("hello ,.world ", text());
        // engg closes the popup and keeps VoiceInputPopup.enabled true.
        popup.findViewById(R.id.engg).performClick();
        assertFalse(service.speechPopup.isShowing());
        assertTrue(VoiceInputPopup.enabled);
        // A second of looper time passes before the mic is pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(14);
        VoiceInputPopup open = service.speechPopup;
        assertTrue(open.isShowing());
        // Starting input in a new field closes a voice popup that is still open.
        service.onStartInputView(new EditorInfo(), false);
        assertFalse(open.isShowing());
        assertTrue(VoiceInputPopup.enabled);
    }

    @Test
    public void amharicVoiceTypingWithoutNetworkShowsTheMessageInstead() {
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        settings("vicePermission", true);
        // No active network. In Amharic mode (13 then 14) the voice popup does not open and the
        // not_supported_fa toast shows instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        tap(13, 14);
        assertFalse(service.speechPopup.isShowing());
        assertTrue(VoiceInputPopup.enabled);
        assertEquals(app.getString(R.string.not_supported_fa), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedGradientThemeIsAppliedOnTheNextVariantKey() {
        start();
        tap(13);
        // The theme is saved after the keyboard is built, with theme_changed set. The next variant
        // key press applies gradient 3's colour, resets theme_changed to false and still types its
        // letter.
        theme().putInt(P + "theme_type", 2).putInt(P + "unselected_theme", 3).putBoolean(P + "theme_changed", true).commit();
        tap("ሀ");
        assertEquals(ThemeRepository.getThemes().get(3).color, ((ColorDrawable) service.keyboardView.getBackground()).getColor());
        assertFalse(app.getSharedPreferences(P + "storage_preference", Context.MODE_PRIVATE).getBoolean(P + "theme_changed", true));
        assertEquals("ሀ", text());
    }

    @Test
    public void screenKeysOpenThroughTheSplashOrDirectlyOncePerSecond() {
        start();
        tap(12);
        // With the app in the background, code 12 goes through ActivitySplashApex and sets
        // openSplashOnStart, which SetupScreensTest shows ActivitySettings clearing.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".ActivitySplashApex"));
        assertTrue(KeyboardServiceApex.openSplashOnStart);
        // Code 15 pressed within the same second starts nothing.
        tap(15);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppForegroundState.isForeground = true;
        // A second later, with the app in the foreground, code 16 opens ActivityFonts directly.
        // After one more second, 15 opens ActivitySettings.
        tap(16);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".ActivityFonts"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(15);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".ActivitySettings"));
    }

    @Test
    public void keySoundAndVibrationFollowTheSettings() throws InterruptedException {
        settings("keyboardVibrate", true);
        start();
        // performClick is used without idling, so the vibrator is still running and the click
        // player silent when checked.
        key("a").performClick();
        assertTrue(shadowOf(service.vibrator).isVibrating());
        assertFalse(service.clickPlayer.isPlaying());
        settings("keyboardVibrate", false);
        settings("keyboardSound", true);
        // Both the looper clock and real time move on 100 ms before the next key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
        // Input is started again, after which the next key press follows the new sound and
        // vibration settings.
        service.onStartInput(new EditorInfo(), true);
        key("b").performClick();
        assertTrue(service.clickPlayer.isPlaying());
        assertFalse(shadowOf(service.vibrator).isVibrating());
        assertEquals("ab", text());
    }

    @Test
    public void customThemeGivesBackgroundKeyShapeAndKeyTextColour() {
        theme().putBoolean(P + "custom_theme", true).putInt(P + "custom_theme_id", 2)
                .putInt(P + "custom_key_color", R.color.Red).putInt(P + "custom_theme_type", 1)
                .putInt(P + "custom_bg", R.color.color4).putFloat(P + "custom_radius", 12f).commit();
        start();
        // custom_theme_id 2 selects the background drawable bg_theme_3.
        assertEquals(R.drawable.bg_theme_3, shadowOf(service.keyboardView.getBackground()).getCreatedFromResId());
        TextView a = (TextView) key("a");
        // custom_key_color sets the key text colour, and custom_radius sets the corner radius of
        // each key's GradientDrawable.
        assertEquals(app.getColor(R.color.Red), a.getCurrentTextColor());
        assertEquals(12f, ((GradientDrawable) a.getBackground()).getCornerRadius(), 0f);
        assertNotNull(a.getTypeface());
    }
}
