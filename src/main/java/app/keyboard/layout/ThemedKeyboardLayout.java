package app.keyboard.layout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityFonts;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityRecordPermission;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySettings;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityThemes;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex.ActionHandler;

import java.util.ArrayList;
import java.util.List;

import keyboard.layouts.KeyRow;
import keyboard.layouts.KeyboardLayout;
import keyboard.layouts.LayoutKey;
import listeners.InputKeyListener;
import storage.PreferenceStore;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import utils.ToastHelper;
import utils.AppForegroundState;
import utils.PrefManager;

/**
 * A keyboard layout that is themed with a background image and supports key repetition when held.
 */
public final class ThemedKeyboardLayout extends LinearLayout {
    /**
     * Wraps the private shared preferences opened in the constructor. It stays null in edit mode,
     * so the theming methods expect a real runtime instance where the constructor has assigned it.
     */
    public PreferenceStore preferences;
    /**
     * Supplies the GradientDrawables for keys: createDefaultDrawable for theme types 1 and 3, and
     * createThemeDrawable from a ThemeItem for type 2.
     */
    public ThemeRepository drawableFactory;
    /**
     * Layout currently shown. setInputKeyboard sets it, refreshThemeViews rebuilds with it, and
     * the click handler looks up letter variants in it.
     */
    public KeyboardLayout inputKeyboard;
    /**
     * Holds a color resource id, not a color value: each use passes it through
     * ContextCompat.getColor. Built-in themes reset it to white, and custom themes read it from
     * the custom_key_color preference.
     */
    public int keyTextColor;
    /**
     * Strip that is added as the first child on every rebuild, so it sits above the key rows. It
     * is visible only for layouts that report variants and receives the variant TextViews created
     * when a character key is tapped.
     */
    public LinearLayout backgroundLayout;
    public ThemedKeyboardLayout(Context context) {
        super(context, null, 0);
        // isInEditMode is true inside a layout editor preview. There the preferences, themes and
        // strip are skipped, so only context and keyTextColor get set.
        if (!isInEditMode()) {
            Log.d("TAG", "isInEditMode: " + isInEditMode());
            preferences = new PreferenceStore(context.getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", Context.MODE_PRIVATE));
            setWillNotDraw(true);
            drawableFactory = new ThemeRepository();
            // Themes must be loaded before loadSelectedThemes below, which indexes into this list
            // by the ids stored in preferences.
            themes = ThemeRepository.loadThemes();
            Log.d("fileTest", "size : " + ThemeRepository.loadThemes().size());
            loadSelectedThemes();
            setOrientation(VERTICAL);
            int keyHeightResId = R.dimen.key_height;
            // Height in pixels given to every key by addKey.
            keyHeight = getResources().getDimensionPixelOffset(keyHeightResId);
            // Built once here and reused across rebuilds: setInputKeyboard removes all children
            // and then adds this same object back.
            backgroundLayout = new LinearLayout(context);
            backgroundLayout.setOrientation(HORIZONTAL);
            backgroundLayout.setWillNotDraw(true);
            backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
            backgroundLayout.setGravity(Gravity.CENTER);
            backgroundLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.medium_height)));
            // The padding is in raw pixels, not dp, so it takes up less physical space on denser
            // screens.
            int padding = 5;
            backgroundLayout.setPadding(padding, padding, padding, padding);
        }
        // Assigned outside the edit-mode check, so that even a preview instance has a context and
        // a text color resource.
        this.context = context;
        keyTextColor = R.color.white;
    }


    /**
     * Key under the finger between ACTION_DOWN and the release or cancel. It is also the token the
     * repeat callbacks are posted with, so removing by it and then clearing it stops the repeat.
     */
    public View pressedView;

    /**
     * Applies the background of the current theme to a key view.
     */
    public final void setKeyBackground(View view, LayoutKey layoutKey) {
        // A custom theme takes priority over the built-in theme types. Within a custom theme, type
        // 1 draws a solid shape and any other type uses a drawable resource.
        if (preferences.getBoolean(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {

            if (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 1) == 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A corner radius of zero skips both the rounding and the 2 px outline, which
                // leaves a square fill with no border.
                if (preferences.getCornerRadius() != 0.0f) {

                    gradientDrawable.setCornerRadius(preferences.getCornerRadius());
                    // The preference values here are used as color resource ids, so they must name
                    // entries in R.color, not raw ARGB values.
                    gradientDrawable.setStroke(2, ContextCompat.getColor(
                            context,
                            preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius_color", R.color.key_color1))); // Stroke color

                }
                gradientDrawable.setColor(ContextCompat.getColor(
                        context,
                        preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_bg", R.color.key_color_transparent))); // Fill color
                view.setBackground(gradientDrawable);
            } else {
                // The stored int is handed to getDrawable as a drawable resource id, with
                // customkey1 as the fallback when none was saved.
                view.setBackground(ContextCompat
                        .getDrawable(context, preferences.getInt(
                                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_bg",
                                R.drawable.customkey1)));
            }

        } else {
            // Theme types 1 and 3 share the plain default key shape, and type 2 uses the
            // selected/unselected ThemeItem pair. Any other stored value leaves the view's
            // background untouched.
            switch (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1)) {
                case 1, 3:

                    // Action keys (types 11 to 16) get a transparent background
                    if (layoutKey.code == 11
                            || layoutKey.code == 12
                            || layoutKey.code == 16
                            || layoutKey.code == 13
                            || layoutKey.code == 14
                            || layoutKey.code == 15) {
                        // Codes 11 to 16 are the toolbar actions handled through itemClickListener
                        // in keyClickListener. Their icons sit directly on the keyboard
                        // background.
                        view.setBackgroundColor(Color.TRANSPARENT);

                    } else {

                        // A new drawable is made for each key, so rounding or tinting one key does
                        // not carry over to the others.
                        GradientDrawable defaultDrawable = drawableFactory.createDefaultDrawable();
                        defaultDrawable.setCornerRadius(5);
                        view.setBackground(defaultDrawable);

                        @ColorInt int colorPressed;
                        @ColorInt int colorNormal;
                        // On API levels below 23 both tints become 0, which in ARGB is fully
                        // transparent.
                        if (Build.VERSION.SDK_INT >= 23) {
                            colorPressed = ContextCompat.getColor(context, R.color.key_pressed_tint);
                            colorNormal = ContextCompat.getColor(context, R.color.key_normal_tint);
                        } else {
                            colorPressed = 0;
                            colorNormal = 0;
                        }
                        // The tint list is matched top to bottom: a pressed key takes the first
                        // color, and every other state falls through to the empty state set and
                        // takes the normal color.
                        view.setBackgroundTintList(
                                new ColorStateList(
                                        new int[][]{
                                                new int[]{android.R.attr.state_pressed}, // pressed
                                                new int[]{}                              // default
                                        },
                                        new int[]{
                                                colorPressed,  // Pressed color
                                                colorNormal    // Normal color
                                        }
                                )
                        );
                    }
                    break;
                case 2:

                    // The resting look comes from unselectedTheme and the pressed look from
                    // selectedTheme. Both must already have been loaded by loadSelectedThemes.
                    GradientDrawable gradientDrawable = drawableFactory.createThemeDrawable(unselectedTheme);
                    gradientDrawable.setCornerRadius(5);

                    GradientDrawable gradientDrawablePressed = drawableFactory.createThemeDrawable(selectedTheme);
                    gradientDrawablePressed.setCornerRadius(5);

                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // The first entry matches only a key that is not pressed, focused or selected;
                    // the second matches any pressed key.
                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused, -android.R.attr.state_selected}, gradientDrawable);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawablePressed);
                    view.setBackground(stateListDrawable);

                    break;
            }
        }

    }

    /**
     * Interval in ms between repeated clicks while a key is held. The touch listener restores
     * repeatDelay to this value on every release.
     */
    private static final int DEFAULT_REPEAT_DELAY = 50;
    public int repeatDelay = DEFAULT_REPEAT_DELAY;
    /**
     * The Handler is created on the thread that builds the view, so repeat callbacks run on that
     * thread's looper, the same one that delivers touch events.
     */
    public final Handler handler = new Handler();
    /**
     * A key must be held this many ms before the first repeat fires.
     */
    private static final int REPEAT_START_AFTER = 400;
    /**
     * Each run removes any callbacks tagged with pressedView, reposts itself with the same token
     * repeatDelay ms later, and then fires the click handler for the held key. Holding a key for
     * 560 ms gives repeats at 400, 450, 500 and 550 ms, and the normal click on release may add
     * one more.
     */
    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A release sets pressedView to null, so a run that is already queued stops the chain
            // here instead of rescheduling.
            if (pressedView == null) return;
            // Clearing before reposting keeps at most one pending repeat tagged with this key.
            handler.removeCallbacksAndMessages(pressedView);
            handler.postAtTime(this, pressedView, SystemClock.uptimeMillis() + repeatDelay);
            keyClickListener.onClick(pressedView);
        }
    };
    /**
     * Theme list from ThemeRepository; loadSelectedThemes picks two of its entries by preference
     * index.
     */
    public ArrayList<ThemeItem> themes;
    public int keyHeight;

    /**
     * Adds a key to the specified container view and attaches the repeat and click handling.
     */
    public final void addKey(View view, float weight, LinearLayout container) {
        // ACTION_DOWN starts the repeat timer, and release, cancel or outside stops it. The
        // listener returns false so the view still handles the touch itself and its click listener
        // can fire on a normal tap.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressedView = view;
                        // Drops a repeat still pending from an earlier press, so two keys do not
                        // repeat at the same time.
                        handler.removeCallbacks(repeatRunnable);
                        // The repeat is tagged with the pressed view as its token, which is what
                        // lets the release path remove it with removeCallbacksAndMessages.
                        handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + REPEAT_START_AFTER);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Fall through.
                    case MotionEvent.ACTION_OUTSIDE:
                        // If pressedView is already null here, Handler treats the null token as
                        // matching everything and removes every pending callback and message on
                        // this handler.
                        handler.removeCallbacksAndMessages(pressedView);
                        pressedView = null;
                        repeatDelay = DEFAULT_REPEAT_DELAY;
                        break;
                }
                return false;
            }

        });

        // One click listener serves all keys. It tells them apart only by the LayoutKey in the
        // view's tag, so each view passed here must carry one.
        view.setOnClickListener(keyClickListener);
        // Zero width with a weight lets the row split its width by weight: weights 1, 1 and 2 give
        // 25%, 25% and 50% of the width left after margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, keyHeight, weight);
        // Converts 1.5 dp on each side to pixels and rounds it: at a density of 3.0 that is 4.5,
        // rounded to 5 px.
        int keyMarginPx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        layoutParams.setMargins(keyMarginPx, keyMarginPx, keyMarginPx, keyMarginPx);
        // Turning baseline alignment off keeps text keys and icon keys on the same top edge
        // instead of shifting text keys to line up their baselines.
        container.setBaselineAligned(false);
        container.addView(view, layoutParams);
    }

    // Click listener for key events
    public final View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ThemeItem myTheme = unselectedTheme;
            GradientDrawable gradientDrawableMy = drawableFactory.createThemeDrawable(myTheme);
            gradientDrawableMy.setCornerRadius(5);

            GradientDrawable gradientDrawableSelected = drawableFactory.createThemeDrawable(selectedTheme);
            gradientDrawableSelected.setCornerRadius(5);

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused, -android.R.attr.state_selected}, gradientDrawableMy);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawableSelected);

            // Without an input listener a tap does nothing at all, including the lock handling and
            // activity launches below.
            if (inputKeyListener != null) {

                // setInputKeyboard tags every key view it builds. Variant views are not added
                // through addKey and carry their own listener, so they do not reach this cast.
                LayoutKey layoutKey = (LayoutKey) view.getTag();
                Log.d("keyTest", "type : " + layoutKey.code);
                final String keyLabel = layoutKey.label;
                Log.d("keyTest", "lable : " + keyLabel);
                // Codes 0 to 10 act through inputKeyListener cast to KeyboardServiceApex, and
                // codes 11 to 16 reach the service through itemClickListener cast to
                // ActionHandler. A code outside these cases does nothing.
                switch (layoutKey.code) {
                    // Handle function key events.
                    case 1:
                        ((KeyboardServiceApex) inputKeyListener).handleDelete();
                        break;
                    case 10:
                        ((KeyboardServiceApex) inputKeyListener).commitText("\n");
                        break;
                    case 9:
                        ((KeyboardServiceApex) inputKeyListener).showEnglishKeyboard();
                        break;
                    case 6:
                        ((KeyboardServiceApex) inputKeyListener).showAmharicKeyboard();
                        break;
                    case 0:
                        // The label is committed first, and then the variants for that label are
                        // offered in the strip so the user can swap the character just typed.
                        final String[] variantArray = inputKeyboard.getVariants(keyLabel);
                        ((KeyboardServiceApex) inputKeyListener).commitText(keyLabel);
                        if (variantArray != null && variantArray.length > 0) {
                            // Clears the earlier variants from the strip. If the theme changed
                            // since the last rebuild, it also rebuilds the whole keyboard before
                            // the new variants are added.
                            refreshThemeViews();
                            for (int j = 0; j < variantArray.length; j++) {
                                var variantKey = variantArray[j];
                                // Each variant gets the same background rules as setKeyBackground,
                                // apart from the transparent case for action keys.
                                TextView variantView = new TextView(getContext());
                                if (preferences.getBoolean(
                                        "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {

                                    if (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 1) == 1) {
                                        GradientDrawable gradientDrawable = new GradientDrawable();
                                        if (preferences.getCornerRadius() != 0.0f) {
                                            gradientDrawable.setCornerRadius(preferences.getCornerRadius());
                                            gradientDrawable.setStroke(2, ContextCompat.getColor(
                                                    context,
                                                    preferences.getInt(
                                                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius_color",
                                                            R.color.key_color1))); // Stroke color
                                        }
                                        gradientDrawable
                                                .setColor(ContextCompat
                                                        .getColor(context,
                                                                preferences.getInt(
                                                                        "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_bg",
                                                                        R.color.key_color_transparent)));
                                        variantView.setBackground(gradientDrawable);
                                    } else {
                                        variantView.setBackground(
                                                ContextCompat.getDrawable(context,
                                                        preferences
                                                                .getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_bg",
                                                                        R.drawable.customkey1)));
                                    }

                                } else {
                                    switch (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1)) {
                                        case 1, 3:

                                            GradientDrawable defaultDrawable = drawableFactory.createDefaultDrawable();
                                            defaultDrawable.setCornerRadius(5);
                                            variantView.setBackground(defaultDrawable);

                                            @ColorInt int colorPressed;
                                            @ColorInt int colorNormal;
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                colorPressed = ContextCompat.getColor(context, R.color.key_pressed_tint);
                                                colorNormal = ContextCompat.getColor(context, R.color.key_normal_tint);
                                            } else {
                                                colorPressed = 0;
                                                colorNormal = 0;
                                            }
                                            variantView.setBackgroundTintList(
                                                    new ColorStateList(
                                                            new int[][]{
                                                                    new int[]{android.R.attr.state_pressed}, // pressed
                                                                    new int[]{}                              // default
                                                            },
                                                            new int[]{
                                                                    colorPressed,  // Pressed color
                                                                    colorNormal    // Normal color
                                                            }
                                                    )
                                            );
                                            break;
                                        case 2:
                                            GradientDrawable gradientDrawableV = drawableFactory.createThemeDrawable(unselectedTheme);
                                            gradientDrawableV.setCornerRadius(5);

                                            GradientDrawable gradientDrawablePressedV = drawableFactory.createThemeDrawable(selectedTheme);
                                            gradientDrawablePressedV.setCornerRadius(5);

                                            StateListDrawable stateListDrawableV = new StateListDrawable();
                                            stateListDrawableV.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused, -android.R.attr.state_selected}, gradientDrawableV);
                                            stateListDrawableV.addState(new int[]{android.R.attr.state_pressed}, gradientDrawablePressedV);
                                            variantView.setBackground(stateListDrawableV);
                                            break;
                                    }
                                }

                                // Fixed at 21 sp, one step larger than the 20 sp used for key
                                // labels.
                                variantView.setTextSize(21);
                                variantView.setText(variantKey);
                                // This uses keyTextColor as it stands before the assignment
                                // further down in this loop body, so the first variant takes the
                                // color left by the last rebuild.
                                variantView.setTextColor(ContextCompat.getColor(context, keyTextColor));
                                variantView.setGravity(Gravity.CENTER);

                                variantView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Reads the text back from the clicked view, so the
                                        // listener needs no reference to the loop variable.
                                        TextView clickedVariant = (TextView) view;
                                        String textToSend = clickedVariant.getText().toString();
                                        if (inputKeyListener != null) {
                                            KeyboardServiceApex keyboardServiceApex = (KeyboardServiceApex) inputKeyListener;
                                            InputConnection inputConnection = keyboardServiceApex.getCurrentInputConnection();
                                            if (inputConnection != null) {

                                                // The current selection tells whether the cursor
                                                // still sits right after the character the key
                                                // committed.
                                                ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                                                if (extractedText != null) {
                                                    int selectionStart = extractedText.selectionStart;
                                                    int selectionEnd = extractedText.selectionEnd;
                                                    // Replace the character just typed by the chosen variant
                                                    if (
                                                            keyboardServiceApex.textCommitted && selectionEnd == selectionStart && selectionStart == keyboardServiceApex.cursorPosition) {
                                                        inputConnection.deleteSurroundingText(1, 0);
                                                    }
                                                }
                                                // If any of the conditions above fails, the variant
                                                // is inserted without removing anything. A new
                                                // cursor position of 1 puts the cursor right after
                                                // the inserted text.
                                                inputConnection.commitText(textToSend, 1);
                                                // Clearing the flag makes a second variant tap for
                                                // the same letter insert rather than replace,
                                                // because the deletion requires textCommitted to be
                                                // true.
                                                keyboardServiceApex.textCommitted = false;
                                            }
                                        }
                                    }
                                });

                                // Every variant has the same 0.8 weight and zero width, so the
                                // variants share the strip equally. The margins of 10 and 5 are
                                // raw pixels.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.80f);
                                layoutParams.setMargins(10, 5, 10, 5);
                                // The strip background is reassigned on each pass of the variant
                                // loop. It follows the same theme rules as the keyboard background
                                // in setInputKeyboard, but is applied to backgroundLayout instead
                                // of this view.
                                if (!preferences.getBoolean(
                                        "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {
                                    keyTextColor = R.color.white;

                                    switch (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1)) {
                                        case 1:
                                            // Color.parseColor throws IllegalArgumentException for
                                            // a string it cannot parse, so the stored color_code
                                            // must be in a form such as the "#RRGGBB" default.
                                            backgroundLayout.setBackgroundColor(Color.parseColor(preferences.getString(
                                                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#5CE5A9")));
                                            break;
                                        case 2:
                                            backgroundLayout.setBackgroundColor(unselectedTheme.color);
                                            break;
                                        case 3:
                                            // Ids 0 to 11 select bg_theme_1 through bg_theme_12;
                                            // any other id leaves the strip background as it was.
                                            switch (preferences.getInt(
                                                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", 0)) {
                                                case 0:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
                                                    break;
                                                case 1:


                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_2);
                                                    break;
                                                case 2:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_3);
                                                    break;
                                                case 3:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_4);
                                                    break;
                                                case 4:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_5);
                                                    break;
                                                case 5:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_6);
                                                    break;
                                                case 6:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_7);
                                                    break;
                                                case 7:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_8);
                                                    break;
                                                case 8:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_9);
                                                    break;
                                                case 9:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_10);
                                                    break;
                                                case 10:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_11);
                                                    break;
                                                case 11:

                                                    backgroundLayout.setBackgroundResource(R.drawable.bg_theme_12);
                                                    break;

                                            }
                                            break;
                                    }

                                } else {
                                    // For custom themes, the stored custom_key_color is a color
                                    // resource id and is used the same way as R.color.white.
                                    keyTextColor =
                                            preferences.getInt(
                                                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_key_color",
                                                    R.color.white);
                                    if (preferences.getBoolean(
                                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:is_custom_theme_image")) {
                                        String imageUrl = preferences.getString(
                                                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_image",
                                                "");
                                        if (!imageUrl.isEmpty()) {
                                            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the
                                            // width keeps the source size while the height is
                                            // fixed at 238 px. The loaded drawable is delivered to
                                            // a BackgroundTarget.
                                            Glide.with(ThemedKeyboardLayout.this).asDrawable().load(imageUrl).centerCrop()
                                                    .apply(new RequestOptions().override(Integer.MIN_VALUE, 238))
                                                    .into(new BackgroundTarget(ThemedKeyboardLayout.this));
                                        } else {
                                            // An empty stored path falls back to the first bundled
                                            // background.
                                            backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
                                        }

                                    } else {
                                        // Uses the same 0 to 11 mapping as
                                        // setThemeBackgroundImage, but applies it to the strip
                                        // rather than to the keyboard.
                                        int resourceId = preferences.getInt(
                                                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_id",
                                                0);
                                        switch (resourceId) {
                                            case 0:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_1);
                                                break;
                                            case 1:


                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_2);
                                                break;
                                            case 2:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_3);
                                                break;
                                            case 3:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_4);
                                                break;
                                            case 4:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_5);
                                                break;
                                            case 5:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_6);
                                                break;
                                            case 6:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_7);
                                                break;
                                            case 7:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_8);
                                                break;
                                            case 8:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_9);
                                                break;
                                            case 9:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_10);
                                                break;
                                            case 10:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_11);
                                                break;
                                            case 11:

                                                backgroundLayout.setBackgroundResource(R.drawable.bg_theme_12);
                                                break;

                                        }
                                    }


                                }
                                // Views are appended in the order getVariants returned them, left
                                // to right.
                                backgroundLayout.addView(variantView, layoutParams);
                            }
                        }
                        break;

                    case 2:
                        KeyboardServiceApex keyboardServiceApex = (KeyboardServiceApex) inputKeyListener;
                        // Space and enter hide the overlay and panel only when more than 80 ms
                        // have passed since lastKeyTime. While a key is held, repeats come 50
                        // ms apart, so only the first of them passes this check.
                        if (System.currentTimeMillis() - keyboardServiceApex.lastKeyTime > 80) {
                            if (keyboardServiceApex.overlayShown) {
                                keyboardServiceApex.hideOverlay();
                            }
                            if (keyboardServiceApex.panelShown) {
                                keyboardServiceApex.hidePanel();
                            }
                        }

                        // Without an input connection the space is dropped and lastKeyTime is left
                        // unchanged, so the next tap still passes the hide check.
                        InputConnection inputConnection =
                                keyboardServiceApex.getCurrentInputConnection();
                        if (inputConnection == null) {
                            break;
                        }
                        // A down event followed by an up event makes one full key press for the
                        // target editor.
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE));
                        // Stamped after sending. A held repeat 50 ms later therefore sees a gap
                        // under 80 ms and skips the hide step.
                        keyboardServiceApex.lastKeyTime = System.currentTimeMillis();
                        break;

                    case 3:
                        // Enter follows the same 80 ms hide rule and the same early exit without a
                        // connection as the space key above.
                        KeyboardServiceApex keyboardServiceAp = (KeyboardServiceApex) inputKeyListener;
                        if (System.currentTimeMillis() - keyboardServiceAp.lastKeyTime > 80) {
                            if (keyboardServiceAp.overlayShown) {
                                keyboardServiceAp.hideOverlay();
                            }
                            if (keyboardServiceAp.panelShown) {
                                keyboardServiceAp.hidePanel();
                            }
                        }

                        InputConnection enterConnection =
                                keyboardServiceAp.getCurrentInputConnection();
                        if (enterConnection == null) {
                            break;
                        }
                        enterConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        enterConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                        keyboardServiceAp.lastKeyTime = System.currentTimeMillis();
                        break;

                    case 4:
                        // Settings key: closes the overlay and panel, then opens the settings
                        // screen directly when the app is in the foreground, or otherwise the
                        // splash screen with openSplashOnStart set.
                        KeyboardServiceApex keyboardServiceA = (KeyboardServiceApex) inputKeyListener;
                        if (keyboardServiceA.overlayShown) {
                            keyboardServiceA.hideOverlay();
                        }
                        if (keyboardServiceA.panelShown) {
                            keyboardServiceA.hidePanel();
                        }
                        Intent intent;
                        if (AppForegroundState.isForeground) {
                            intent = new Intent(keyboardServiceA, ActivitySettings.class);
                        } else {
                            // This static flag is set before the splash intent is built. The same
                            // happens in the themes and fonts paths, each of which can also fall
                            // back to the splash screen.
                            KeyboardServiceApex.openSplashOnStart = true;
                            intent = new Intent(keyboardServiceA, ActivitySplashApex.class);
                        }
                        // A service is not an Activity, so starting an activity from it needs
                        // FLAG_ACTIVITY_NEW_TASK; without the flag, startActivity throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        keyboardServiceA.startActivity(intent);
                        KeyboardServiceApex.enableButtonAfterDelay(keyboardServiceA.settingsButton);
                        break;

                    case 5:
                        // Symbol toggle: closes the overlay and panel first, then flips symbolMode
                        // and shows the matching layout.
                        KeyboardServiceApex keyboardServiceApex1 = (KeyboardServiceApex) inputKeyListener;
                        if (keyboardServiceApex1.overlayShown) {
                            keyboardServiceApex1.hideOverlay();
                        }
                        if (keyboardServiceApex1.panelShown) {
                            keyboardServiceApex1.hidePanel();
                        }
                        // symbolMode decides which layout is displayed. currentKeyboard
                        // is set to englishKeyboard on both branches.
                        if (!keyboardServiceApex1.symbolMode) {
                            keyboardServiceApex1.symbolMode = true;
                            keyboardServiceApex1.currentKeyboard = keyboardServiceApex1.englishKeyboard;
                            keyboardServiceApex1.keyboardView.setInputKeyboard(keyboardServiceApex1.symbolKeyboard);
                        } else {
                            keyboardServiceApex1.symbolMode = false;
                            keyboardServiceApex1.currentKeyboard = keyboardServiceApex1.englishKeyboard;
                            keyboardServiceApex1.keyboardView.setInputKeyboard(keyboardServiceApex1.currentKeyboard);
                        }
                        break;
                    case 7:
                        // Codes 7 and 8 swap the layout directly, without the overlay and panel
                        // hiding that codes 4 and 5 do.
                        KeyboardServiceApex keyboardServ = (KeyboardServiceApex) inputKeyListener;
                        keyboardServ.currentKeyboard = keyboardServ.symbolKeyboard;
                        keyboardServ.keyboardView.setInputKeyboard(keyboardServ.currentKeyboard);
                        break;
                    case 8:
                        KeyboardServiceApex keyboardService = (KeyboardServiceApex) inputKeyListener;
                        keyboardService.currentKeyboard = keyboardService.numericKeyboard;
                        keyboardService.keyboardView.setInputKeyboard(keyboardService.currentKeyboard);
                        break;
                    case 11:
                        // The service comes from itemClickListener, which must be an ActionHandler
                        // or the cast throws ClassCastException.
                        KeyboardServiceApex.showEmojiPanel(((ActionHandler) itemClickListener).service);
                        break;
                    case 12:
                        final KeyboardServiceApex keyboardServiceB = ((ActionHandler) itemClickListener).service;
                        // While clickLocked is set, a tap returns from onClick at once. Otherwise
                        // the lock is set and resetTask is posted for 1000 ms later.
                        if (keyboardServiceB.clickLocked) {
                            Log.d("clickTest", "btnSavedFiles failed");
                            // Returning here skips the rest of onClick, so the lock is not set
                            // again and no second reset is posted.
                            return;
                        }
                        keyboardServiceB.clickLocked = true;
                        Log.d("clickTest", "btnSavedFiles passed");
                        keyboardServiceB.handler.postDelayed(keyboardServiceB.resetTask, 1000);

                        // The themes button is disabled and made unclickable before the launch,
                        // and enableButtonAfterDelay is called with it afterwards.
                        keyboardServiceB.themesButton.setEnabled(false);
                        keyboardServiceB.themesButton.setClickable(false);

                        // VoiceInputPopup.enabled is false while voice input runs, because code 14
                        // clears it on start. This branch stops listening, dismisses the popup and
                        // restores the flag before leaving the keyboard.
                        if (!VoiceInputPopup.enabled) {
                            keyboardServiceB.speechPopup.stopListening();
                            keyboardServiceB.isListening = false;
                            keyboardServiceB.speechPopup.dismiss();
                            VoiceInputPopup.enabled = true;
                        }
                        final Intent themesIntent;
                        if (AppForegroundState.isForeground) {
                            themesIntent = new Intent(keyboardServiceB.getApplicationContext(), ActivityThemes.class);
                        } else {
                            KeyboardServiceApex.openSplashOnStart = true;
                            themesIntent = new Intent(keyboardServiceB, ActivitySplashApex.class);
                        }
                        themesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        keyboardServiceB.startActivity(themesIntent);
                        KeyboardServiceApex.enableButtonAfterDelay(keyboardServiceB.themesButton);
                        break;
                    case 13:
                        KeyboardServiceApex keyboard0 = ((KeyboardServiceApex.ActionHandler) itemClickListener).service;
                        // Switches to the other language based on isAmharic. Both branches close
                        // the overlay and panel before showing the new layout.
                        if (keyboard0.isAmharic) {

                            if (keyboard0.overlayShown) {
                                keyboard0.hideOverlay();
                            }
                            if (keyboard0.panelShown) {
                                keyboard0.hidePanel();
                            }
                            keyboard0.showEnglishKeyboard();
                        } else {

                            if (keyboard0.overlayShown) {
                                keyboard0.hideOverlay();
                            }
                            if (keyboard0.panelShown) {
                                keyboard0.hidePanel();
                            }
                            keyboard0.showAmharicKeyboard();
                        }
                        break;
                    case 14:

                        final KeyboardServiceApex keyboard0S = ((KeyboardServiceApex.ActionHandler) itemClickListener).service;
                        // Uses the same one-second lock as the themes key, so a quick double tap
                        // cannot both start and stop voice input.
                        if (keyboard0S.clickLocked) {
                            Log.d("clickTest", "btnSavedFiles failed");
                            return;
                        }
                        keyboard0S.clickLocked = true;
                        Log.d("clickTest", "btnSavedFiles passed");
                        keyboard0S.handler.postDelayed(keyboard0S.resetTask, 1000);
                        // A tap while voice input is active stops and dismisses it; a tap while it
                        // is idle tries to start it.
                        if (!VoiceInputPopup.enabled) {
                            keyboard0S.speechPopup.stopListening();
                            keyboard0S.isListening = false;
                            keyboard0S.speechPopup.dismiss();
                            VoiceInputPopup.enabled = true;
                        } else {

                            // "vicePermission" is read from PrefManager's shared preferences with
                            // false as the default. Until it is stored as true, each tap that
                            // reaches this check opens the permission screen.
                            if (PrefManager.sharedPreferences.getBoolean("vicePermission", false)) {
                                // A tap while isListening is already true does nothing in this
                                // branch.
                                if (!keyboard0S.isListening) {
                                    try {
                                        if (keyboard0S.speechAvailable) {
                                            // The flag is cleared before starting, so the next tap
                                            // of this key, or of the themes, settings or fonts
                                            // key, takes the stop branch.
                                            VoiceInputPopup.enabled = false;
                                            KeyboardServiceApex.startVoiceInput(keyboard0S);
                                        } else {
                                            if (keyboard0S.englishPreferred) {
                                                ToastHelper.makeLongToast(keyboard0S.appContext, R.string.not_supported_fa).show();
                                            } else {
                                                ToastHelper.makeShortToast(keyboard0S.appContext, R.string.not_supported).show();
                                            }
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        // If starting voice input throws
                                        // ActivityNotFoundException, the same messages as for
                                        // unavailable speech are shown, but in both languages as a
                                        // long toast.
                                        if (keyboard0S.englishPreferred) {
                                            ToastHelper.makeLongToast(keyboard0S.appContext, R.string.not_supported_fa).show();
                                        } else {
                                            ToastHelper.makeLongToast(keyboard0S.appContext, R.string.not_supported).show();
                                        }

                                    }
                                }
                            } else {
                                if (keyboard0S.inputMethodManager != null) {
                                    // Toggles the soft input with SHOW_FORCED before the
                                    // permission screen is opened from the service.
                                    keyboard0S.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                }
                                Log.d("TAG", "onClick: click intent mic");
                                Intent audioIntent = new Intent(keyboard0S, ActivityRecordPermission.class);
                                audioIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                audioIntent.putExtra("call", "service");
                                keyboard0S.startActivity(audioIntent);

                            }
                        }


                        break;
                    case 15:

                        // Settings key in the toolbar: it is guarded by the same one-second lock,
                        // disables the settings button and stops any running voice input before
                        // calling openSettings.
                        final KeyboardServiceApex keyboard0SF = ((ActionHandler) itemClickListener).service;
                        if (keyboard0SF.clickLocked) {
                            Log.d("clickTest", "btnSavedFiles failed");
                            return;
                        }
                        keyboard0SF.clickLocked = true;
                        Log.d("clickTest", "btnSavedFiles passed");
                        keyboard0SF.handler.postDelayed(keyboard0SF.resetTask, 1000);
                        keyboard0SF.settingsButton.setEnabled(false);
                        keyboard0SF.settingsButton.setClickable(false);
                        if (!VoiceInputPopup.enabled) {
                            keyboard0SF.speechPopup.stopListening();
                            keyboard0SF.isListening = false;
                            keyboard0SF.speechPopup.dismiss();
                            VoiceInputPopup.enabled = true;
                        }
                        KeyboardServiceApex.openSettings(keyboard0SF);
                        break;

                    case 16:

                        // Fonts key: uses the same lock, voice stop and foreground check as the
                        // themes key, and opens the fonts screen or the splash screen.
                        final KeyboardServiceApex keyboard0T = ((ActionHandler) itemClickListener).service;

                        if (keyboard0T.clickLocked) {
                            Log.d("clickTest", "btnSavedFiles failed");
                            return;
                        }
                        keyboard0T.clickLocked = true;
                        Log.d("clickTest", "btnSavedFiles passed");
                        keyboard0T.handler.postDelayed(keyboard0T.resetTask, 1000);
                        keyboard0T.fontsButton.setEnabled(false);
                        keyboard0T.fontsButton.setClickable(false);
                        if (!VoiceInputPopup.enabled) {
                            keyboard0T.speechPopup.stopListening();
                            keyboard0T.isListening = false;
                            keyboard0T.speechPopup.dismiss();
                            VoiceInputPopup.enabled = true;
                        }
                        final Intent fontsIntent;
                        if (AppForegroundState.isForeground) {
                            fontsIntent = new Intent(keyboard0T.getApplicationContext(), ActivityFonts.class);
                        } else {
                            KeyboardServiceApex.openSplashOnStart = true;
                            fontsIntent = new Intent(keyboard0T, ActivitySplashApex.class);

                        }
                        fontsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        keyboard0T.startActivity(fontsIntent);

                        KeyboardServiceApex.enableButtonAfterDelay(keyboard0T.fontsButton);
                        break;
                }
            }
        }
    };


    /**
     * Until this is called, keyClickListener ignores every tap.
     */
    public void setOnInputKeyListener(InputKeyListener inputKeyListener) {
        this.inputKeyListener = inputKeyListener;
    }

    /**
     * Marker interface with no methods. Each use in the click handler casts the stored object to
     * ActionHandler to reach its service.
     */
    public interface OnItemClickListener {
    }
    public InputKeyListener inputKeyListener;
    public OnItemClickListener itemClickListener;

    /**
     * Context given to the constructor, used for colors and drawables, while setInputKeyboard
     * creates its views with getContext().
     */
    public Context context;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Sets the keyboard being displayed.
     */
    public void setInputKeyboard(KeyboardLayout keyboard) {
        Log.d("inputKeyTest", "isModifiersEnabled: " + keyboard.getVariants("a"));
        // The strip is shown only for layouts that have variants. GONE also takes it out of the
        // layout, so the rows take its space.
        backgroundLayout.setVisibility(keyboard.hasVariants() ? VISIBLE : GONE);

        this.inputKeyboard = keyboard;

        // Each rebuild starts from an empty view: all rows and the strip are removed, then the
        // same strip object is added back first so it stays on top.
        removeAllViews();
        addView(backgroundLayout);
        setMeasuredDimension(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight * keyboard.getRows().size());
        // Clears any strip background left from showing variants; the variant loop sets it again
        // when variants appear.
        backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
        final Context context = getContext();
        // Built-in themes choose the keyboard background by theme type: 1 uses a stored hex color,
        // 2 the unselected theme's color, and 3 one of the bundled images picked by theme_id.
        if (!preferences.getBoolean(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {
            keyTextColor = R.color.white;

            switch (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1)) {
                case 1:
                    this.setBackgroundColor(Color.parseColor(preferences.getString(
                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#5CE5A9")));
                    break;
                case 2:
                    // Reads unselectedTheme directly, so loadSelectedThemes must have filled it
                    // before a type 2 theme is drawn.
                    this.setBackgroundColor(unselectedTheme.color);
                    break;
                case 3:
                    setThemeBackgroundImage(preferences.getInt(
                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", 0));
                    break;
            }

        } else {
            // Custom themes take their text color resource from preferences, with white as the
            // default.
            keyTextColor =
                    preferences.getInt(
                            "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_key_color",
                            R.color.white);
            if (preferences.getBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:is_custom_theme_image")) {
                String imageUrl = preferences.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_image", "");
                if (!imageUrl.isEmpty()) {
                    // The image loads asynchronously. Its callbacks arrive after the rows below
                    // are built, so the background can change after the keys are already visible.
                    Glide.with(ThemedKeyboardLayout.this).asDrawable().load(imageUrl).centerCrop()
                            .apply(new RequestOptions().override(Integer.MIN_VALUE, 238)).into(new CustomTarget<Drawable>() {
                                // Left empty, so the current background stays when Glide clears
                                // the request.
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // A delivered drawable becomes the keyboard background. On a
                                    // failed load, bg_theme_1 is used instead.
                                    ThemedKeyboardLayout.this.setBackground(resource);

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {

                                    ThemedKeyboardLayout.this.setBackgroundResource(R.drawable.bg_theme_1);
                                }
                            });
                } else {
                    // An empty stored image path falls back to the first bundled background.
                    this.setBackgroundResource(R.drawable.bg_theme_1);
                }

            } else {
                // A custom theme without an image picks one of the same twelve bundled images by
                // custom_theme_id.
                setThemeBackgroundImage(preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_id", 0));
            }


        }
        List<KeyRow> rows = this.inputKeyboard.getRows();
        // Loaded once per rebuild and shared by every text key. The path is relative to the assets
        // folder, with boss_shadow.ttf when none is stored.
        Typeface keyTypeface = Typeface.createFromAsset(context.getAssets(),
                preferences.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:font_path", "boss_shadow.ttf"));
        // Each KeyRow becomes its own horizontal LinearLayout, centered, with keys sized by their
        // weights.
        for (int rowNumber = 0, rowsSize = rows.size(); rowNumber < rowsSize; rowNumber++) {
            KeyRow currentRow = rows.get(rowNumber);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            ArrayList<LayoutKey> keys = currentRow.keys;
            for (int keyNumber = 0; keyNumber < keys.size(); keyNumber++) {
                LayoutKey key = keys.get(keyNumber);
                String keyLabel = key.label;
                Log.d("keyboardKeysTest", "keyLabel : " + keyLabel);
                float weight = key.weight;
                // A key with a label becomes a text view; a key without one becomes an icon from
                // iconRes.
                if (keyLabel != null) {
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(keyLabel);
                    tv.setTextSize(20);
                    tv.setSingleLine(true);
                    tv.setMaxLines(1);
                    tv.setIncludeFontPadding(false);
                    // The tag is what keyClickListener and the repeat runnable rely on to decide
                    // the action.
                    tv.setTag(key);
                    tv.setTypeface(keyTypeface);

                    tv.setTextColor(ContextCompat.getColor(context, keyTextColor));
                    // The background is applied after the text color and before addKey places the
                    // view in its row.
                    setKeyBackground(tv, key);

                    addKey(tv, weight, layout);
                } else {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(key.iconRes);
                    // Icons are tinted with the same color resource as text labels, so icon keys
                    // and text keys match.
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, keyTextColor)));
                    // sizeLevel is treated as dp for the padding on all sides: a sizeLevel of 10
                    // at a density of 2.75 gives 27.5, rounded to 28 px.
                    int halfPx = Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, key.sizeLevel, getResources().getDisplayMetrics()));
                    // Action keys use a fixed padding
                    switch (key.code) {
                        case 11:
                        case 12:
                        case 16:
                        case 13:
                        case 14:
                        case 15:
                            // The override is in raw pixels, not dp. There is no break, but it is
                            // the last statement in the switch, so nothing falls through further.
                            halfPx = 20;
                    }
                    imageView.setPadding(halfPx, halfPx, halfPx, halfPx);
                    imageView.setTag(key);
                    // Sticky keys skip setKeyBackground. They get the custom drawable only when
                    // custom_theme_type is not 1, and otherwise no background is set here; this
                    // check does not read the custom_theme flag.
                    if (key.sticky) {
                        if (preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 1) != 1) {
                            imageView.setBackground(
                                    ContextCompat.getDrawable(context,
                                            preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_bg", R.drawable.customkey1)));
                        }
                    } else {
                        DrawableCompat.setTintMode(DrawableCompat.wrap(imageView.getDrawable()), PorterDuff.Mode.SRC_IN);
                        setKeyBackground(imageView, key);
                    }
                    addKey(imageView, weight, layout);
                }
            }
            // Rows are added after the strip, in the order getRows returns them, from top to
            // bottom.
            addView(layout);
        }

    }

    /**
     * Maps a stored id from 0 to 11 onto bg_theme_1 through bg_theme_12 as this view's background;
     * for example, id 4 selects bg_theme_5. Any other id leaves the background as it was.
     */
    private void setThemeBackgroundImage(int resourceId) {
        switch (resourceId) {
            case 0:
                setBackgroundResource(R.drawable.bg_theme_1);
                break;
            case 1:
                setBackgroundResource(R.drawable.bg_theme_2);
                break;
            case 2:
                setBackgroundResource(R.drawable.bg_theme_3);
                break;
            case 3:
                setBackgroundResource(R.drawable.bg_theme_4);
                break;
            case 4:
                setBackgroundResource(R.drawable.bg_theme_5);
                break;
            case 5:
                setBackgroundResource(R.drawable.bg_theme_6);
                break;
            case 6:
                setBackgroundResource(R.drawable.bg_theme_7);
                break;
            case 7:
                setBackgroundResource(R.drawable.bg_theme_8);
                break;
            case 8:
                setBackgroundResource(R.drawable.bg_theme_9);
                break;
            case 9:
                setBackgroundResource(R.drawable.bg_theme_10);
                break;
            case 10:
                setBackgroundResource(R.drawable.bg_theme_11);
                break;
            case 11:
                setBackgroundResource(R.drawable.bg_theme_12);
                break;

        }
    }

    /**
     * Called by the click handler before new variants are shown, both to empty the strip and to
     * pick up a theme change made elsewhere in the app.
     */
    public final void refreshThemeViews() {
        // backgroundLayout is null for an edit-mode instance, hence the check.
        if (backgroundLayout != null) {
            backgroundLayout.removeAllViews();
        }
        Log.d("themeIDTest", "flag : " + preferences.getBoolean(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_changed"));
        // The rebuild runs only when theme_changed has been set. The flag is cleared after the
        // rebuild, so if the rebuild throws, the flag stays set and the next call tries again.
        if (preferences.getBoolean(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_changed")) {
            loadSelectedThemes();
            // Rebuilding re-adds the strip and resets its background to transparent; the variant
            // loop that follows then sets it again.
            setInputKeyboard(inputKeyboard);
            preferences.putBoolean(
                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_changed",
                    false);
        }
    }

    /**
     * Pressed-state theme, read from the selected_theme index, which defaults to 13.
     */
    public ThemeItem selectedTheme;
    /**
     * Resting-state theme and the keyboard color for theme type 2, read from the unselected_theme
     * index, which defaults to 0.
     */
    public ThemeItem unselectedTheme;
    /**
     * Reads both theme indexes from preferences and resolves them against themes. It has to run
     * before any key is styled, because setKeyBackground, the click handler and setInputKeyboard
     * read these fields without a null check.
     */
    public final void loadSelectedThemes() {
        // Null only in edit mode, where nothing is loaded.
        if (preferences != null) {
            Log.d("myTest", "selectedThemeId : " + preferences.getInt(
                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 13));
            Log.d("myTest", "unselected : " + preferences.getInt(
                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0));
            int selectedThemeId = preferences.getInt(
                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 13);
            int unSelectedThemeId = preferences.getInt(
                    "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0);
            try {

                // An index exactly equal to the list size is pulled back to the last entry: with
                // 13 themes, the default selected index 13 becomes 12. Larger or negative indexes
                // are not adjusted.
                if (unSelectedThemeId == themes.size()) {
                    unSelectedThemeId = themes.size() - 1;
                }
                if (selectedThemeId == themes.size()) {
                    selectedThemeId = themes.size() - 1;
                }
                // An out-of-range index throws here and is caught below. The fields then keep
                // their previous values, which are null on the first load.
                unselectedTheme = themes.get(unSelectedThemeId);
                selectedTheme = themes.get(selectedThemeId);

            } catch (Exception e) {
                Log.d("myTest", "Exception : " + e.getMessage());
            }
        }
    }

}
