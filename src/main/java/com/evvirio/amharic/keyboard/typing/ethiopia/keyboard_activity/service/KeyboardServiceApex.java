/*
 * Runs an on-screen keyboard as an input method. onCreate builds the shared objects: preferences,
 * theme list, speech recognizer, click sound and keyboard view. onInitializeInterface builds the
 * key layouts, and onStartInputView rebuilds the whole input view through onCreateInputView each
 * time input starts. Text reaches the editor through commitText and handleDelete, which share
 * lastKeyTime so click and vibration feedback is skipped for keys less than 80 ms apart. The
 * static VoiceInputPopup.enabled flag is false while a voice session is open; the themes, fonts,
 * settings and mic buttons and onStartInputView close that session first when they see it false.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service;

import common.Analytics;
import keyboard.layouts.KeyboardLayout;

import app.keyboard.layout.KeyboardLayoutListener;
import app.keyboard.layout.ThemedKeyboardLayout;
import app.keyboard.layout.VoiceInputPopup;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityPermissions;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySettings;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityThemes;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import listeners.InputKeyListener;

import utils.ToastHelper;

import storage.PreferenceStore;

import emoji.EmojiLayoutListener;
import emoji.EmojiPopup;

import keyboard.layouts.AmharicFidelLayout;
import layouts.EmojiLayout;
import keyboard.layouts.QwertyLayout;
import keyboard.layouts.SymbolLayout;

import java.util.ArrayList;

import callbacks.EmojiDeleteListener;
import callbacks.EmojiSpaceListener;
import callbacks.EmojiTextListener;
import handlers.CommaKeyHandler;
import handlers.DeleteKeyHandler;
import handlers.KeyboardStateHandler;
import handlers.PeriodKeyHandler;
import handlers.SpaceKeyHandler;
import handlers.StartKeyHandler;

import utils.AppForegroundState;
import utils.PrefManager;

import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;

public class KeyboardServiceApex extends InputMethodService implements InputKeyListener {

    // ── State flags and core fields ──────────────────────────────────────────────
    public boolean textCommitted;
    public final Boolean falseFlag = false;
    public boolean isAmharic = false;
    /**
     * Selection start read back after each commitText when the editor reports extracted text; it
     * is left unchanged when it does not.
     */
    public int cursorPosition;
    public Context appContext;
    public EditorInfo editorInfo;
    public boolean symbolMode;
    /**
     * Static, so it outlives this instance; set to true just before the splash activity is
     * launched in place of settings or themes because the app is not in the foreground.
     */
    public static boolean openSplashOnStart = false;
    public AppCompatImageView themesButton, fontsButton, settingsButton;
    public Vibrator vibrator;
    public ConstraintLayout topLayout;
    public LinearLayout inputLayout;
    public boolean englishPreferred;
    public VoiceInputPopup speechPopup;
    public Handler handler;
    /**
     * True from the recognizer's start of speech until end of speech, a result or a manual stop;
     * the mic button ignores taps while it is set.
     */
    public boolean isListening = false;
    /**
     * Reread from PrefManager on every onStartInput, both defaulting to true.
     */
    public boolean vibrateOnKey, soundOnKey;
    public Boolean cachedFlag = falseFlag;
    /**
     * Time in ms of the last committed key or delete; commitText and handleDelete give feedback
     * only when more than 80 ms have passed since it.
     */
    public long lastKeyTime = 0;
    /**
     * Created once in onCreate and released in onDestroy; playClickSound rewinds it for each
     * click.
     */
    public MediaPlayer clickPlayer;

    // ── Keyboard layout references ───────────────────────────────────────────────
    public QwertyLayout englishKeyboard, symbolKeyboard;
    public SymbolLayout numericKeyboard;
    public AmharicFidelLayout amharicKeyboard;
    public EmojiLayout emojiKeyboard;
    /**
     * Layout shown now; onInitializeInterface keeps it when it is set, so amharicKeyboard is built
     * only while it is still null.
     */
    public KeyboardLayout currentKeyboard;
    public ThemedKeyboardLayout keyboardView;
    public InputMethodManager inputMethodManager;
    public PreferenceStore preferences;
    /**
     * Raw list from ThemeRepository; onCreateInputView casts its entries to ThemeItem and indexes
     * them by the stored theme number.
     */
    public ArrayList themes;
    public PrefManager prefsHelper;
    public EmojiPopup emojiPopup;
    public View inputView;

    // ── Speech recognition ───────────────────────────────────────────────────────
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    /**
     * Read once in onCreate; when false, the mic button shows a not-supported toast instead of
     * starting voice input.
     */
    public boolean speechAvailable;
    public RecognitionProgressView speechView;

    public boolean clickLocked = false;

    /**
     * One shared instance, so handler.removeCallbacks in onDestroy matches the same Runnable
     * object that was posted.
     */
    public final ClickResetTask resetTask = new ClickResetTask(this);

    /** Set while the voice popup or the emoji panel covers the keys; the keys close them. */
    public boolean overlayShown, panelShown;

    /**
     * Undoes what startVoiceInput sets: it stops recognition, clears isListening, sets the static
     * flag back to true so the next mic tap starts a new session, and clears overlayShown.
     */
    public void hideOverlay() {
        speechPopup.stopListening();
        isListening = false;
        VoiceInputPopup.enabled = true;
        overlayShown = false;
    }

    /**
     * Counterpart of showEmojiPanel: dismisses the popup and clears panelShown.
     */
    public void hidePanel() {
        emojiPopup.dismiss();
        panelShown = false;
    }

    // ── Inner listeners ─────────────────────────────────────────────────────────
    /** Hands the service to ThemedKeyboardLayout's action keys (codes 11 to 16). */
    public static final class ActionHandler implements ThemedKeyboardLayout.OnItemClickListener {
        public final KeyboardServiceApex service;

        public ActionHandler(KeyboardServiceApex service) {
            this.service = service;
        }
    }

    /**
     * Inner class, so it reads isAmharic, speechPopup and the input connection of the enclosing
     * service. onCreate attaches one instance to speechRecognizer, and startVoiceInput attaches a
     * fresh one through speechView.
     */
    public final class SpeechResultListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("Recognition", "onReadyForSpeech");
        }

        @Override
        public void onBeginningOfSpeech() {
            // The listening prompt follows the active layout: isAmharic picks listn_fa, otherwise
            // listn.
            if (isAmharic)
                speechPopup.showMessage(getResources().getString(R.string.listn_fa), false);
            else
                speechPopup.showMessage(getResources().getString(R.string.listn), false);
            isListening = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            isListening = false;
        }

        @Override
        public void onError(int error) {
                // On any recognizer error the bar animation stops and the popup closes.
                speechView.stop();
                speechPopup.dismiss();
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            InputConnection ic = getCurrentInputConnection();
            // With no editor connected, the recognized text is dropped.
            if (ic == null) return;
            // Only the first of up to three candidates (EXTRA_MAX_RESULTS) is used; a trailing
            // space is committed so the next word starts apart, and argument 1 places the cursor
            // after the inserted text.
            String receivedVoice = result.get(0);
            ic.commitText(receivedVoice + " ", 1);
            isListening = false;
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }



    /**
     * Static helper that takes the service explicitly. It sizes the emoji popup to the input
     * layout's current width and height and shows it at the bottom of its own root view. It then
     * wires the text, delete and space listeners back to the service and sets panelShown.
     */
    public static void showEmojiPanel(KeyboardServiceApex service) {
        service.emojiPopup.rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new EmojiLayoutListener(service.emojiPopup));
        service.emojiPopup.setBackgroundDrawable(null);
        service.emojiPopup.setWidth(service.inputLayout.getWidth());
        service.emojiPopup.setHeight(service.inputLayout.getHeight());
        // If showing fails, the exception is only printed, so the listeners and panelShown below
        // are still set.
        try {
            service.emojiPopup.showAtLocation(service.emojiPopup.rootView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        service.emojiPopup.onEmojiClickListener = new EmojiTextListener(service);
        service.emojiPopup.onDeleteClickListener = new EmojiDeleteListener(service);
        new Analytics();
        service.emojiPopup.onSpaceClickListener = new EmojiSpaceListener(service);
        service.panelShown = true;
    }



    /**
     * Called by the mic button after it sets VoiceInputPopup.enabled to false. It attaches the
     * recognizer and a fresh result listener to the popup's animated view and styles the bars. It
     * then builds the recognition intent, picks the language, sizes and shows the popup, wires its
     * keys, and finally starts listening.
     */
    public static void startVoiceInput(KeyboardServiceApex service) {
        service.speechView = service.speechPopup.recognitionView;
        service.speechView.setSpeechRecognizer(service.speechRecognizer);
        service.speechView.setRecognitionListener(service.new SpeechResultListener());
        // Five colors, one for each of the five bar heights set below.
        int[] colors = {
                ContextCompat.getColor(service, R.color.color1),
                ContextCompat.getColor(service, R.color.color2),
                ContextCompat.getColor(service, R.color.color3),
                ContextCompat.getColor(service, R.color.color4),
                ContextCompat.getColor(service, R.color.color5)
        };
        service.speechView.setColors(colors);
        service.speechView.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        service.speechView.setCircleRadiusInDp(4);
        service.speechView.setSpacingInDp(5);
        service.speechView.setIdleStateAmplitudeInDp(4);
        service.speechView.setRotationRadiusInDp(10);
        service.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        service.recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, service.getApplicationContext().getPackageName());
        service.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for up to three candidates; onResults commits only the first.
        service.recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        if (service.isAmharic) {
            // Amharic recognition needs a network connection
            boolean connected;
            try {
                // A failure to read connectivity counts as offline.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            } catch (Exception e) {
                connected = false;
            }
            // Returning here leaves the popup unshown and the recognizer idle, so the flag goes
            // back to true and the next mic tap can try again.
            if (!connected) {
                ToastHelper.makeToast(service.appContext, R.string.not_supported_fa).show();
                VoiceInputPopup.enabled = true;
                return;
            }
            // Language tag for Amharic as used in Ethiopia; the English branch uses en-US.
            service.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "am-ET");
            service.speechPopup.languageText.setText(service.getResources().getString(R.string.farsi_message));
        } else {
            service.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            service.speechPopup.languageText.setText(service.getResources().getString(R.string.Eng_message));
        }
        service.speechPopup.parentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(service.speechPopup));
        service.speechPopup.setBackgroundDrawable(null);
        // Connectivity is read again here for both languages, for sizing the popup.
        boolean networkConnected;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            networkConnected = false;
        }
        // The popup covers the input layout minus the top bar's height; a NullPointerException
        // here, for example when a layout is not yet set, is printed and showing continues.
        try {
            if (!networkConnected) {
                service.speechPopup.setSize(service.inputLayout.getWidth(), service.inputLayout.getHeight() - service.topLayout.getHeight());
            } else if (!service.falseFlag) {
                service.speechPopup.setSize(service.inputLayout.getWidth(), service.inputLayout.getHeight() - service.topLayout.getHeight());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        View anchor = service.speechPopup.parentView;
        // The popup is shown only when it has a parent view to anchor to; the handlers and
        // listening below run either way.
        if (anchor != null) {
            service.speechPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        // The popup's own space, comma, period, delete, start and keyboard keys route back to the
        // service through these handlers.
        service.speechPopup.spaceListener = new SpaceKeyHandler(service);
        service.speechPopup.commaListener = new CommaKeyHandler(service);
        service.speechPopup.periodListener = new PeriodKeyHandler(service);
        service.speechPopup.deleteListener = new DeleteKeyHandler(service);
        service.speechPopup.startVoiceListener = new StartKeyHandler(service);
        service.speechPopup.keyboardListener = new KeyboardStateHandler(service);
        service.overlayShown = true;
        // Listening starts only after the popup is set up; calling stop and then play restarts the
        // bar animation.
        service.speechRecognizer.startListening(service.recognizerIntent);
        service.speechView.stop();
        service.speechView.play();
    }

    // ── Settings launcher ────────────────────────────────────────────────────────
    public static void openSettings(KeyboardServiceApex service) {
        final Intent intent;
        if (AppForegroundState.isForeground) {
            intent = new Intent(service, ActivitySettings.class);
        } else {
            openSplashOnStart = true;
            intent = new Intent(service, ActivitySplashApex.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        enableButtonAfterDelay(service.settingsButton);
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────
    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {
        Log.d("TAG", "onCreateInputView: this is again");
        // keyboardView is created once in onCreate and reused for every input view; a view can
        // have only one parent, so it is detached from the previous layout before it is added
        // again below.
        LinearLayout oldParent = (LinearLayout) keyboardView.getParent();
        if (oldParent != null) {
            oldParent.clearDisappearingChildren();
            oldParent.removeAllViews();
        }

        // Re-applies the layout that matches isAmharic to the shared keyboard view.
        if (isAmharic) {
            showAmharicKeyboard();
        } else {
            showEnglishKeyboard();
        }

        inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_input, null);
        topLayout = inputLayout.findViewById(R.id.top_layout);

        if (preferences != null) {
            // The stored theme number, default 0, indexes themes; the top bar is hidden and tinted
            // with that theme's color.
            int backgroundId = preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0);
            ThemeItem item = (ThemeItem) themes.get(backgroundId);
            topLayout.setVisibility(View.GONE);
            topLayout.setBackgroundColor(item.color);
        }

        themesButton = inputLayout.findViewById(R.id.btn_themes);
        if (isAmharic) {
            speechPopup = new VoiceInputPopup(inputLayout, this);
        } else {
            speechPopup = new VoiceInputPopup(inputLayout, this);
        }
        speechPopup.parentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(speechPopup));
        // Each launcher button disables itself at once, and enableButtonAfterDelay enables it
        // again after 2000 ms, so repeated taps in that window are ignored.
        themesButton.setOnClickListener(v -> {
            themesButton.setEnabled(false);
            themesButton.setClickable(false);
            // An open voice session (flag false) is stopped and its popup closed before another
            // activity takes over.
            if (!VoiceInputPopup.enabled) {
                speechPopup.stopListening();
                isListening = false;
                speechPopup.dismiss();
                VoiceInputPopup.enabled = true;
            }
            final Intent themesIntent;
            // Same routing as openSettings: the themes screen when the app is in the foreground,
            // otherwise the splash activity with openSplashOnStart set.
            if (AppForegroundState.isForeground) {
                themesIntent = new Intent(getApplicationContext(), ActivityThemes.class);
            } else {
                openSplashOnStart = true;
                themesIntent = new Intent(KeyboardServiceApex.this, ActivitySplashApex.class);
            }
            themesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(themesIntent);
            enableButtonAfterDelay(themesButton);
        });

        fontsButton = inputLayout.findViewById(R.id.btn_fonts);
        if (isAmharic) {
            speechPopup = new VoiceInputPopup(inputLayout, this);
        } else {
            speechPopup = new VoiceInputPopup(inputLayout, this);
        }
        speechPopup.parentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(speechPopup));
        // Launches the same themes activity as the themes button, with the same voice guard and
        // re-enable delay.
        fontsButton.setOnClickListener(v -> {
            fontsButton.setEnabled(false);
            fontsButton.setClickable(false);
            if (!VoiceInputPopup.enabled) {
                speechPopup.stopListening();
                isListening = false;
                speechPopup.dismiss();
                VoiceInputPopup.enabled = true;
            }
            final Intent themesIntent;
            if (AppForegroundState.isForeground) {
                themesIntent = new Intent(getApplicationContext(), ActivityThemes.class);
            } else {
                openSplashOnStart = true;
                themesIntent = new Intent(KeyboardServiceApex.this, ActivitySplashApex.class);
            }
            themesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(themesIntent);
            enableButtonAfterDelay(fontsButton);
        });

        settingsButton = inputLayout.findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(v -> {
            settingsButton.setEnabled(false);
            settingsButton.setClickable(false);
            if (!VoiceInputPopup.enabled) {
                speechPopup.stopListening();
                isListening = false;
                speechPopup.dismiss();
                VoiceInputPopup.enabled = true;
            }
            // openSettings does the routing and enables the button again.
            openSettings(KeyboardServiceApex.this);
        });

        AppCompatImageView buttonMic = inputLayout.findViewById(R.id.mic);
        // The mic button toggles. With a session open, it closes it. Otherwise it starts one only
        // if the vicePermission preference is set, nothing is listening yet and recognition is
        // available. When the preference is not set, it opens ActivityPermissions with the extra
        // call=service instead.
        buttonMic.setOnClickListener(v -> {
            Log.d("TAG", "onClick: click dfdfd mic");
            if (!VoiceInputPopup.enabled) {
                speechPopup.stopListening();
                isListening = false;
                speechPopup.dismiss();
                VoiceInputPopup.enabled = true;
                Log.d("TAG", "onClick: click intoooo mic");
            } else {
                if (PrefManager.sharedPreferences.getBoolean("vicePermission", false)) {
                    if (!isListening) {

                        Log.d("TAG", "onClick: click into mic");
                        try {
                            if (speechAvailable) {
                                // Cleared before startVoiceInput so the session counts as open;
                                // startVoiceInput sets it back to true itself when it returns
                                // early.
                                VoiceInputPopup.enabled = false;
                                startVoiceInput(KeyboardServiceApex.this);
                                Log.d("TAG", "onClick: click dfsfsdfsaf mic");
                            } else {
                                // The toast style follows englishPreferred, which is read once in
                                // onCreate.
                                if (englishPreferred) {
                                    ToastHelper.makeStyledToast(appContext, R.string.not_supported_fa).show();
                                } else {
                                    ToastHelper.makeToast(appContext, R.string.not_supported).show();
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            ToastHelper.makeToast(appContext, R.string.not_supported_fa).show();
                        }
                    }
                } else {
                    Log.d("TAG", "onClick: click intent mic");
                    Intent intent = new Intent(KeyboardServiceApex.this, ActivityPermissions.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("call", "service");
                    startActivity(intent);
                }
            }
        });
        AppCompatImageView buttonLanguage = inputLayout.findViewById(R.id.btn_switch_language);
        // Toggles between the two layouts with click feedback; unlike typing, this feedback is not
        // throttled by lastKeyTime.
        buttonLanguage.setOnClickListener(view -> {
            if (isAmharic) {
                if (vibrateOnKey) {
                    vibrateKey();
                }
                if (soundOnKey) {
                    playClickSound();
                }
                showEnglishKeyboard();
            } else {
                if (vibrateOnKey) {
                    vibrateKey();
                }
                if (soundOnKey) {
                    playClickSound();
                }
                showAmharicKeyboard();
            }
        });

        // A new emoji popup is built for each input view and anchored to the freshly inflated
        // layout; its height here is taken before the layout has been measured, so showEmojiPanel
        // sizes it again when it opens.
        emojiPopup = new EmojiPopup(this, inputLayout);
        emojiPopup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new EmojiLayoutListener(emojiPopup));
        emojiPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        emojiPopup.setHeight(inputLayout.getHeight());

        AppCompatImageView showEmojis = inputLayout.findViewById(R.id.btn_emojis);
        showEmojis.setOnClickListener(view -> KeyboardServiceApex.showEmojiPanel(KeyboardServiceApex.this));

        inputLayout.setOrientation(LinearLayout.VERTICAL);
        // The inflated children are removed, leaving the re-themed keyboardView as the only child
        // of the returned layout; inputView records it.
        keyboardView.refreshThemeViews();
        inputLayout.removeAllViews();
        inputLayout.addView(keyboardView);

        inputView = keyboardView;
        return inputLayout;
    }

    @Override
    public void onDestroy() {
        // Row data, the player, the pending resetTask and the recognizer are let go before the
        // service ends; each step is guarded against a field that was never created.
        if (amharicKeyboard != null) {
            amharicKeyboard.rows = null;
            amharicKeyboard.variantMap = null;
        }
        if (englishKeyboard != null) englishKeyboard.rows = null;
        if (symbolKeyboard != null) symbolKeyboard.rows = null;
        if (numericKeyboard != null) numericKeyboard.rows = null;
        if (emojiKeyboard != null) emojiKeyboard.rows = null;

        if (clickPlayer != null) {
            // Stops only while playing, then releases; the field is nulled so nothing reuses the
            // released player.
            if (clickPlayer.isPlaying()) clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }
        // Removes a still-pending resetTask so it cannot run after the service is destroyed.
        if (handler != null) handler.removeCallbacks(resetTask);
        if (speechRecognizer != null) speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        editorInfo = attribute;
        Log.d("TAG", "onStartInput: is call");
        // Feedback settings are reread whenever input starts, both defaulting to true, so a change
        // in settings applies from the next field.
        vibrateOnKey = PrefManager.sharedPreferences.getBoolean("keyboardVibrate", true);
        soundOnKey = PrefManager.sharedPreferences.getBoolean("keyboardSound", true);
        Log.d("TAG", "loadSharePref sound: " + (soundOnKey));
        int imeOptions = editorInfo.imeOptions;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        Log.d("TAG", "onStartInputView: dddddd");
        // On each start the layout is re-applied, any open voice session or showing popup is
        // closed, and then the whole input view is rebuilt and installed.
        if (isAmharic) {
            showAmharicKeyboard();
        } else {
            showEnglishKeyboard();
        }

        if (!VoiceInputPopup.enabled) {
            speechPopup.stopListening();
            isListening = false;
            speechPopup.dismiss();
            VoiceInputPopup.enabled = true;
        }

        try {
            // A popup can still be showing while the flag is true, so it is dismissed and its
            // animation restarted; any exception, such as a null speechPopup, is printed.
            if (speechPopup.isShowing()) {
                VoiceInputPopup.enabled = true;
                speechPopup.dismiss();
                speechPopup.recognitionView.stop();
                speechPopup.recognitionView.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreateInputView is called directly, so a fresh layout, fresh popups and fresh button
        // listeners are made on every start; setInputView swaps them in.
        inputView = onCreateInputView();
        setInputView(inputView);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────
    public static void enableButtonAfterDelay(AppCompatImageView button) {
        // Posts to the main looper so the button is touched on the UI thread; the 2000 ms delay is
        // the double-tap guard used by every launcher button.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            button.setEnabled(true);
            button.setClickable(true);
        }, 2000);
    }

    // ── Text manipulation ───────────────────────────────────────────────────────
    public void handleDelete() {
        try{
            ExtractedText extracted = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
            // Web views and terminals give no extracted text: text is then null, and the
            // NullPointerException branch below still sends the delete key.
            String text = extracted == null ? null : extracted.text.toString();
            // An empty field leaves nothing to delete: the method returns with no feedback, no key
            // event and lastKeyTime unchanged.
            if ("".equals(text)) {
                return;
            }

            try {
                if (!text.equals("")) {
                    // Throttle example: with lastKeyTime at 1000, a delete at 1050 (50 ms) gets no
                    // click or vibration, while one at 1100 (100 ms) does; the key event is sent
                    // in both cases.
                    long currentTime = System.currentTimeMillis();

                    if ((currentTime - lastKeyTime) > 80) {
                        if (vibrateOnKey) {
                            vibrateKey();
                        }
                        if (soundOnKey) {
                            playClickSound();
                        }
                    }

                }
                final InputConnection ic = getCurrentInputConnection();
                if (ic == null) return;
                // DEL goes out as a down and up pair, as a hardware backspace would, so the editor
                // applies its own delete behavior.
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } catch (NullPointerException e) {
                long currentTime = System.currentTimeMillis();

                if ((currentTime - lastKeyTime) > 80) {
                    if (vibrateOnKey) {
                        vibrateKey();
                    }
                    if (soundOnKey) {
                        playClickSound();
                    }
                }
                final InputConnection ic = getCurrentInputConnection();
                if (ic == null) return;
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }catch (Exception e){
                long currentTime = System.currentTimeMillis();

                if ((currentTime - lastKeyTime) > 80) {
                    if (vibrateOnKey) {
                        vibrateKey();
                    }
                    if (soundOnKey) {
                        playClickSound();
                    }
                }
                final InputConnection ic = getCurrentInputConnection();
                if (ic == null) return;
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Not reached when a path returned for a missing connection, so throttling then
            // measures from the key before.
            lastKeyTime = System.currentTimeMillis();
        }catch (Exception e){

        }
    }

    /**
     * Gives throttled feedback, inserts text with the cursor after it, sets textCommitted and
     * records the new cursor position when the editor reports extracted text. A missing connection
     * returns early, before lastKeyTime is updated, so the next key is measured from the older
     * time.
     */
    public void commitText(String text) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastKeyTime) > 80) {
            if (vibrateOnKey) {
                vibrateKey();
            }
            if (soundOnKey) {
                playClickSound();
            }
        }
        final InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.commitText(text, 1);
        textCommitted = true;
        ExtractedText tr = ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (tr != null) cursorPosition = tr.selectionStart;
        lastKeyTime = System.currentTimeMillis();
    }



    // ── Keyboard switching ──────────────────────────────────────────────────────
    public void showAmharicKeyboard() {
        // Sets the layout on the shared view and the language flag; symbolMode is left as it was,
        // whereas showEnglishKeyboard clears it.
        currentKeyboard = amharicKeyboard;
        keyboardView.setInputKeyboard(amharicKeyboard);
        isAmharic = true;
    }

    public void showEnglishKeyboard() {
        currentKeyboard = englishKeyboard;
        keyboardView.setInputKeyboard(englishKeyboard);
        symbolMode = false;
        isAmharic = false;
    }

    // ── Sound & vibration ───────────────────────────────────────────────────────
    public void playClickSound() {
        Log.d("soundOnKey", "yes");
        // Rewinding first makes a tap during a click that is still playing restart the sound from
        // its start.
        clickPlayer.seekTo(0);
        clickPlayer.start();
    }

    public void vibrateKey() {
        // API 26 and newer take a VibrationEffect, while older versions use the long overload;
        // both vibrate for 70 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);
        }
    }

    // ── Lifecycle query ─────────────────────────────────────────────────────────
    @Override
    public void onComputeInsets(Insets outInsets) {
        // Insets come from the superclass unchanged; the branches only log.
        super.onComputeInsets(outInsets);
        if (!isFullscreenMode()) {
            Log.d("TAG", "onComputeInsets: this is fullscrenMode" + outInsets.visibleTopInsets);

        } else {
            Log.d("TAG", "onComputeInsets: this is fullscrenMode dd");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("TAG", "onCreateInputView: onConfigurationChanged");
        // The voice popup is closed before the configuration change goes to the superclass; any
        // exception, such as a still-null speechPopup, is ignored.
        try {
            if (speechPopup.isShowing()) {
                speechPopup.dismiss();
            }
        } catch (Exception e) {
        }
        super.onConfigurationChanged(newConfig);
    }



    @Override
    public void onInitializeInterface() {
        Log.d("TAG", "onCreateInputView: InputKeybiar 133");
        // The English, symbol, numeric and emoji layouts are rebuilt on every call, but the
        // Amharic layout is built only while no current layout exists, so currentKeyboard survives
        // later calls.
        englishKeyboard = new QwertyLayout(true);
        symbolKeyboard = new QwertyLayout(false);
        numericKeyboard = new SymbolLayout();
        emojiKeyboard = new EmojiLayout();

        KeyboardLayout keyboard = currentKeyboard;
        if (keyboard == null) {
            amharicKeyboard = new AmharicFidelLayout();
            keyboard = amharicKeyboard;
        }

        // keyboardView must already exist; this holds because onCreate builds it and the framework
        // calls this method after onCreate.
        keyboardView.setInputKeyboard(keyboard);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The theme number read in onCreateInputView comes from this named preferences file; the
        // feedback and voice settings come from PrefManager, and englishPreferred from the default
        // preferences.
        preferences = new PreferenceStore(getSharedPreferences(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference",
                Context.MODE_PRIVATE));
        themes = ThemeRepository.getThemes();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        englishPreferred = sp.getBoolean(getResources().getString(R.string.language_en), false);
        appContext = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        prefsHelper = PrefManager.getInstance(this);
        // The recognizer and its availability are set up once for the service's lifetime;
        // onDestroy destroys the recognizer.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        SpeechResultListener listener = new SpeechResultListener();
        speechRecognizer.setRecognitionListener(listener);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Initialize MediaPlayer
        clickPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
        // Built from the application context and reused by every input view; this service receives
        // its key input and ActionHandler its action keys.
        keyboardView = new ThemedKeyboardLayout(getApplicationContext());
        keyboardView.setOnInputKeyListener(this);
        keyboardView.setOnItemClickListener(new ActionHandler(this));
        Log.d("TAG", "onCreateInputView: onConfigurationChanged");
    }
}
