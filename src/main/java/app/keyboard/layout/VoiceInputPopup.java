/*
 * Shows a voice-input panel as a popup window over the keyboard area, with a recognition
 * animation, a start button, a status message and keys for space, period, comma, delete and
 * switching back. The constructor inflates the layout, reads theme settings through a
 * PreferenceStore to pick the panel background, styles each key with applyKeyBackground and
 * attaches click handlers that each receive this popup instance. After construction, showMessage
 * and updateStatus change the message and button views, and stopListening dismisses the window.
 * applyKeyBackground reads prefs and themeRepository, so it can only run once the constructor has
 * assigned both.
 */
package app.keyboard.layout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.bumptech.glide.Glide;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import storage.PreferenceStore;
import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;

import java.util.ArrayList;

public final class VoiceInputPopup extends PopupWindow {

    /**
     * Static, so one value is shared by every instance of this popup.
     */
    public static boolean enabled = true;
    public final Context context;
    public final View parentView;
    public Boolean recording = false;
    public RecognitionProgressView recognitionView;
    public PreferenceStore prefs;

    /**
     * These listener fields start null, and the constructor does not assign any of them.
     */
    public SpaceListener spaceListener;
    public StartVoiceListener startVoiceListener;
    public PeriodListener periodListener;
    public CommaListener commaListener;
    public KeyboardListener keyboardListener;
    public DeleteListener deleteListener;

    /**
     * A raw list, so its elements are cast to ThemeItem when read below.
     */
    public ArrayList themes;
    /**
     * primaryTheme supplies the unpressed key look and secondaryTheme the pressed look, both here
     * and in applyKeyBackground.
     */
    public ThemeItem primaryTheme;
    public ThemeItem secondaryTheme;

    public Boolean listening = false;
    public Boolean keyboardVisible = false, showPending = false;
    public AppCompatImageView startButton;
    public TextView languageText;
    public TextView messageText;
    public ThemeRepository themeRepository;


    /**
     * parent is stored as parentView, and context2 is used for inflation, resources, preferences
     * and image loading.
     */
    public VoiceInputPopup(LinearLayout parent, Context context2) {
        super(context2);

        context = context2;
        parentView = parent;


        // preferences
        SharedPreferences preferenceManager = context.getSharedPreferences(
                "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", Context.MODE_PRIVATE);

        // inflate popup layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and without attaching, so the view is handed to the window later
        // by setContentView.
        View popup = inflater.inflate(R.layout.custom_voice_view, null, false);

        RelativeLayout BG = popup.findViewById(R.id.mainBG);
        AppCompatImageView space = popup.findViewById(R.id.space);
        AppCompatImageView engg = popup.findViewById(R.id.eng);
        AppCompatImageView back = popup.findViewById(R.id.back);
        TextView comma = popup.findViewById(R.id.comma);
        TextView dot = popup.findViewById(R.id.dot);

        // All later settings reads in this class go through this wrapper around the private
        // preferences file opened above.
        prefs = new PreferenceStore(preferenceManager);

        themeRepository = new ThemeRepository();
        themes = themeRepository.getDefaultThemes();
        // The stored indexes default to 0 and 13 when absent.
        int primaryThemeId = prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", 0);
        int secondaryThemeId = prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", 13);
        // an index equal to the list size falls back to the last theme
        if (primaryThemeId == themes.size()) {
            primaryThemeId = themes.size() - 1;
        }
        if (secondaryThemeId == themes.size()) {
            secondaryThemeId = themes.size() - 1;
        }
        primaryTheme = (ThemeItem) themes.get(primaryThemeId);
        secondaryTheme = (ThemeItem) themes.get(secondaryThemeId);

        // Without a custom theme the background follows theme_type: 1 uses a stored color string,
        // 2 uses the primary theme's color and 3 uses a numbered drawable; any other value keeps
        // the background from the layout file.
        if (!prefs.getBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {
            int theme_type = prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1);

                if (theme_type == 1) {

                    // Color.parseColor throws IllegalArgumentException if the stored string is not
                    // a valid color such as the default shown.
                    int colorCode = Color.parseColor(prefs.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#5CE5A9"));
                    BG.setBackgroundColor(colorCode);
                }

                else if (theme_type == 2) {
                    int bgcode = primaryTheme.color;
                    BG.setBackgroundColor(bgcode);
                }

                else if (theme_type == 3) {

                    // Ids 0 to 11 map to bg_theme_1 through bg_theme_12, so a stored 4 gives
                    // bg_theme_5; an id outside that range matches no case and leaves the inflated
                    // background.
                    switch (prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", 0)) {
                        case 0:
                            BG.setBackgroundResource(R.drawable.bg_theme_1);
                            break;

                        case 1:
                            BG.setBackgroundResource(R.drawable.bg_theme_2);
                            break;

                        case 2:
                            BG.setBackgroundResource(R.drawable.bg_theme_3);
                            break;

                        case 3:
                            BG.setBackgroundResource(R.drawable.bg_theme_4);
                            break;

                        case 4:
                            BG.setBackgroundResource(R.drawable.bg_theme_5);
                            break;

                        case 5:
                            BG.setBackgroundResource(R.drawable.bg_theme_6);
                            break;
                        case 6:
                            BG.setBackgroundResource(R.drawable.bg_theme_7);
                            break;
                        case 7:
                            BG.setBackgroundResource(R.drawable.bg_theme_8);
                            break;
                        case 8:
                            BG.setBackgroundResource(R.drawable.bg_theme_9);
                            break;
                        case 9:
                            BG.setBackgroundResource(R.drawable.bg_theme_10);
                            break;
                        case 10:
                            BG.setBackgroundResource(R.drawable.bg_theme_11);
                            break;
                        case 11:
                            BG.setBackgroundResource(R.drawable.bg_theme_12);
                            break;


                    }
                }
        }
        else {
            prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_key_color", R.color.white);
            // A custom theme either uses a stored image file or, if that flag is off, a numbered
            // drawable chosen by custom_theme_id.
            boolean isCustomThemeImage = prefs.getBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:is_custom_theme_image");
            if (isCustomThemeImage) {
                String imagePath = prefs.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_image", "");
                if (!imagePath.isEmpty()) {
                    // Glide loads the image off the main thread and hands the center-cropped
                    // result to LayoutBackgroundTarget, which applies it to BG once loading
                    // finishes.
                    Glide.with(context)
                            .asDrawable()
                            .load(imagePath)
                            .centerCrop()
                            .into(new LayoutBackgroundTarget(BG));
                } else {
                    // An empty stored path falls back to the first built-in background.
                    BG.setBackgroundResource(R.drawable.bg_theme_1);
                }

            } else {
                // Uses the same 0 to 11 mapping as the non-custom switch above, read from a
                // separate setting.
                switch (prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_id", 0)) {
                    case 0:
                        BG.setBackgroundResource(R.drawable.bg_theme_1);
                        break;

                    case 1:
                        BG.setBackgroundResource(R.drawable.bg_theme_2);
                        break;

                    case 2:
                        BG.setBackgroundResource(R.drawable.bg_theme_3);
                        break;

                    case 3:
                        BG.setBackgroundResource(R.drawable.bg_theme_4);
                        break;

                    case 4:
                        BG.setBackgroundResource(R.drawable.bg_theme_5);
                        break;

                    case 5:
                        BG.setBackgroundResource(R.drawable.bg_theme_6);
                        break;
                    case 6:
                        BG.setBackgroundResource(R.drawable.bg_theme_7);
                        break;
                    case 7:
                        BG.setBackgroundResource(R.drawable.bg_theme_8);
                        break;
                    case 8:
                        BG.setBackgroundResource(R.drawable.bg_theme_9);
                        break;
                    case 9:
                        BG.setBackgroundResource(R.drawable.bg_theme_10);
                        break;
                    case 10:
                        BG.setBackgroundResource(R.drawable.bg_theme_11);
                        break;
                    case 11:
                        BG.setBackgroundResource(R.drawable.bg_theme_12);
                        break;


                }
            }
        }



        // Each pair of gradients follows one pattern: primaryTheme for the unpressed state and
        // secondaryTheme for the pressed state.
        GradientDrawable primaryGradient = themeRepository.createGradient(primaryTheme);
        primaryGradient.setCornerRadius(10);

        GradientDrawable primaryPressedGradient = themeRepository.createGradient(secondaryTheme);
        primaryPressedGradient.setCornerRadius(10);

        GradientDrawable secondaryGradient = themeRepository.createGradient(primaryTheme);
        secondaryGradient.setCornerRadius(10);

        GradientDrawable secondaryPressedGradient = themeRepository.createGradient(secondaryTheme);
        secondaryPressedGradient.setCornerRadius(5);

        GradientDrawable thirdGradient = themeRepository.createGradient(primaryTheme);
        thirdGradient.setCornerRadius(10);

        GradientDrawable thirdPressedGradient = themeRepository.createGradient(secondaryTheme);
        thirdPressedGradient.setCornerRadius(10);


        GradientDrawable fourGradient = themeRepository.createGradient(primaryTheme);
        thirdGradient.setCornerRadius(10);

        GradientDrawable fourPressedGradient = themeRepository.createGradient(secondaryTheme);
        thirdPressedGradient.setCornerRadius(10);


        GradientDrawable fiveGradient = themeRepository.createGradient(primaryTheme);
        thirdGradient.setCornerRadius(10);

        GradientDrawable fivePressedGradient = themeRepository.createGradient(secondaryTheme);
        thirdPressedGradient.setCornerRadius(10);


        StateListDrawable pressedDrawable = new StateListDrawable();
        // A minus sign before a state attribute means that state must be absent, so the first
        // entry matches an unpressed view and the second a pressed one.
        pressedDrawable.addState(new int[] { -android.R.attr.state_pressed }, primaryGradient);
        pressedDrawable.addState(new int[] { android.R.attr.state_pressed }, primaryPressedGradient);
        // applyKeyBackground picks this key's background from the current theme settings.
        applyKeyBackground(context, space);

        StateListDrawable pressedDrawable2 = new StateListDrawable();
        pressedDrawable2.addState(new int[] { -android.R.attr.state_pressed }, secondaryGradient);
        pressedDrawable2.addState(new int[] { android.R.attr.state_pressed }, secondaryPressedGradient);
        applyKeyBackground(context, engg);

        StateListDrawable pressedDrawable3 = new StateListDrawable();
        pressedDrawable3.addState(new int[] { -android.R.attr.state_pressed }, thirdGradient);
        pressedDrawable3.addState(new int[] { android.R.attr.state_pressed }, thirdPressedGradient);
        applyKeyBackground(context, back);

        StateListDrawable pressedDrawable4 = new StateListDrawable();
        pressedDrawable4.addState(new int[] { -android.R.attr.state_pressed }, fourGradient);
        pressedDrawable4.addState(new int[] { android.R.attr.state_pressed }, fourPressedGradient);
        applyKeyBackground(context, dot);

        StateListDrawable pressedDrawable5 = new StateListDrawable();
        pressedDrawable5.addState(new int[] { -android.R.attr.state_pressed }, fiveGradient);
        pressedDrawable5.addState(new int[] { android.R.attr.state_pressed }, fivePressedGradient);
        applyKeyBackground(context, comma);

        recognitionView = popup.findViewById(R.id.recognition_view);

        startButton = popup.findViewById(R.id.start);

        languageText = popup.findViewById(R.id.textview_language);

        messageText = popup.findViewById(R.id.message);

        // Every click handler is built with this popup so it can act on the popup's fields and
        // views.
        DeleteKeyListener callbackClickListener = new DeleteKeyListener(this);
        popup.findViewById(R.id.back).setOnClickListener(callbackClickListener);

        StartKeyListener serviceClickListener = new StartKeyListener(this);
        popup.findViewById(R.id.start).setOnClickListener(serviceClickListener);

        PeriodKeyListener dotClickListener = new PeriodKeyListener(this);
        popup.findViewById(R.id.dot).setOnClickListener(dotClickListener);

        CommaKeyListener commaClickListener = new CommaKeyListener(this);
        popup.findViewById(R.id.comma).setOnClickListener(commaClickListener);

        SpaceKeyListener spaceClickListener = new SpaceKeyListener(this);
        popup.findViewById(R.id.space).setOnClickListener(spaceClickListener);

        // Both the engg and eng ids get the same kind of handler.
        DismissAndResetClickListener engglClickListener = new DismissAndResetClickListener(this);
        popup.findViewById(R.id.engg).setOnClickListener(engglClickListener);

        DismissAndResetClickListener engClickListener = new DismissAndResetClickListener(this);
        popup.findViewById(R.id.eng).setOnClickListener(engClickListener);

        setContentView(popup);
        // Asks for the soft keyboard to be shown whenever this window takes focus.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Width comes from the keyboard_height dimension in pixels, and -1 is the value of
        // MATCH_PARENT for the height.
        setSize((int) context.getResources().getDimension(
                R.dimen.keyboard_height), -1);


    }
    /**
     * Three outcomes: a custom theme of type 1 builds a filled, optionally rounded and outlined
     * shape; any other custom type uses a stored drawable resource; without a custom theme the
     * result depends on theme_type, and a type other than 1, 2 or 3 leaves the button's background
     * unchanged.
     */
    public final void applyKeyBackground(Context context, View button) {
        if (prefs.getBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme")) {
            if (prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_type", 1) == 1) {
                    GradientDrawable background = new GradientDrawable();
                    // A stored radius of 0 skips both the rounding and the outline; a radius of 12
                    // gives 12-pixel corners plus a 2-pixel stroke.
                    if (prefs.getCornerRadius() != 0f) {
                        float radius = prefs.getCornerRadius();
                        background.setCornerRadius(radius);
                        // The stored int is used as a color resource id, and
                        // ContextCompat.getColor throws Resources.NotFoundException when it names
                        // no color.
                        int selectedColor=prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius_color", R.color.key_color1);
                        background.setStroke(2, ContextCompat.getColor(context,selectedColor));
                    }
                    int selectedColor=prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_bg", R.color.key_color_transparent);
                    background.setColor(ContextCompat.getColor(context, selectedColor));
                button.setBackground(background);
            }
            else {
                // Likewise treated as a drawable resource id, defaulting to customkey1.
                int key_bg = prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme_bg", R.drawable.customkey1);
                button.setBackground(ContextCompat.getDrawable(context, key_bg));
            }
        }
        else {

            int theme_type = prefs.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1);

            if (theme_type == 1 || theme_type == 3) {
                GradientDrawable gradientDrawable = themeRepository.createDefaultGradient();
                gradientDrawable.setCornerRadius(5f);
                button.setBackground(gradientDrawable);
                // tint colors are only read on API 23+, older devices get 0 for both states
                int pressedTint = 0;
                int defaultTint = 0;
                if (Build.VERSION.SDK_INT >= 23) {
                    pressedTint = ContextCompat.getColor(context, R.color.key_pressed_tint);
                    defaultTint = ContextCompat.getColor(context, R.color.key_normal_tint);
                }
                // ColorStateList takes the first matching state set, so the empty set, which
                // matches any state, must come last: pressed uses pressedTint and every other
                // state uses defaultTint.
                button.setBackgroundTintList(new ColorStateList(new int[][]{{android.R.attr.state_pressed},{}},new int[]{pressedTint,defaultTint}));

            }else if (theme_type == 2) {
                GradientDrawable gradientDrawable = themeRepository.createGradient(primaryTheme);
                gradientDrawable.setCornerRadius(5f);
                GradientDrawable gradientDrawablePressed = themeRepository.createGradient(secondaryTheme);
                gradientDrawablePressed.setCornerRadius(5f);
                StateListDrawable stateListDrawable = new StateListDrawable();
                // The unpressed entry also requires not focused and not selected, so a focused or
                // selected button that is not pressed matches neither entry.
                stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused, -android.R.attr.state_selected}, gradientDrawable);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawablePressed);
                button.setBackground(stateListDrawable);
            }
        }
    }

    /**
     * PopupWindow applies new sizes on the next show or update call, not to a window already on
     * screen.
     */
    public final void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Only a non-error message resets the color to white; an error keeps the current color, for
     * example red after updateStatus(false).
     */
    public final void showMessage(String message, boolean isError) {


        if (!isError)
            messageText.setTextColor(context.getResources().getColor(R.color.white));

        messageText.setText(message);
    }

    /**
     * The window is dismissed first, then the recognition animation is stopped and started again
     * through stop followed by play.
     */
    public final void stopListening() {
        Log.d("TAG", "stopplay_: vice stooop");

        dismiss();
        recognitionView.stop();
        recognitionView.play();

    }
    /**
     * Both branches hide the recognition animation and show the start button; the flag only picks
     * the message color, white for true and red for false.
     */
    public final void updateStatus(boolean isListening) {
        if (isListening) {
            recognitionView.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            messageText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            recognitionView.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            messageText.setTextColor(context.getResources().getColor(R.color.Red));
        }
    }

    /**
     * These interfaces declare no methods, so any object implementing one can be stored in the
     * matching listener field.
     */
    public interface KeyboardListener { }

    public interface StartVoiceListener { }

    public interface CommaListener { }

    public interface SpaceListener { }

    public interface PeriodListener { }

    public interface DeleteListener { }
}
