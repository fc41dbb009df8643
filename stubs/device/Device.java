/*
 * Stand-in for the device: runs the app, or the keyboard, in Robolectric as a phone would and prints what shows.
 * It does the phone's part around the app: it prints the toasts, dialogs, popups, what leaves the app, the clipboard,
 * the text spoken aloud and the keyboard's vibration and click; it answers permission requests and the outside
 * screens opened for a result (speech, gallery), and hands a screen's result back to the screen that opened it.
 * It is compiled with the tests (it needs Robolectric) and started by the README's commands:
 *   mvn -q test -Dtest=device.Device#app [-Dsteps="tap Dictionary; type Hello; tap translateBtn; wait 3"]
 *   mvn -q test -Dtest=device.Device#keyboard -Dkeys="ለ ሉ space EN h i"
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import keyboard.layouts.LayoutKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Picker.class, Device.Speaker.class})
public class Device {
    /** What the phone showed or did beside the screen during a step, printed after it. */
    private static final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's screen in front, the screens below it, and how each was opened (for the result it hands back). */
    private Activity screen;
    private final ArrayDeque<Activity> below = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> openedBy = new HashMap<>();
    /** The last outside screen opened for a result and the last permission request, with the screen waiting for each. */
    private IntentForResult outside;
    private Activity outsideAsker;
    private PermissionsRequest asked;
    private Activity askedBy;
    private final Set<String> deniedOnce = new HashSet<>();
    private int toasts;
    private View tapped;
    private KeyboardServiceApex service;

    /** The keyboard picker of the system, shown over the app. */
    @Implements(InputMethodManager.class)
    public static class Picker extends ShadowInputMethodManager {
        @Implementation
        protected void showInputMethodPicker() {
            events.add("(the system shows its keyboard picker)");
        }
    }

    /** The phone's text-to-speech engine, saying what it is given aloud. */
    @Implements(TextToSpeech.class)
    public static class Speaker extends ShadowTextToSpeech {
        @Implementation
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            events.add("(spoken aloud) " + text);
            return super.speak(text, queueMode, params, utteranceId);
        }
    }

    /** The phone as it comes: its id, its own keyboard chosen, a speech recognizer, and a clipboard the user sees. */
    @Before
    public void phone() {
        // A spinner tells its listener of a choice once, when it lays it out, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce5ec0ffee");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        ComponentName recognizer = new ComponentName("com.android.speech", "com.android.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(() -> {
            ClipData clip = clipboard.getPrimaryClip();
            events.add("(clipboard) " + (clip == null ? "" : clip.getItemAt(0).coerceToText(app)));
        });
    }

    /** Taps the launcher icon, waits for Next, taps it and shows the screen it opens; on a first run that is the
     *  keyboard setup, whose steps the user takes, turning the keyboard on in the system settings and choosing it in
     *  the system's picker. Then the user takes the steps in -Dsteps, separated by ';': "tap X" (a view showing text
     *  X, or with id X), "type X" (into the field tapped last), "choose X" (item X of a spinner or list, row N of the
     *  list with id L as "choose L N", or X stars), "allow" / "deny" (the last permission asked), "answer X" (the
     *  outside screen opened for a result: the spoken text X, or the picked image X), "wait S" (seconds, for answers
     *  from the network) or "back"; each shows the screen after it. */
    @Test
    public void app() throws Exception {
        screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        show(screen);
        step("tap btnNext");
        if (!(screen instanceof com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity)) {
            step("tap permissionBtn");
            shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                    Collections.singletonList(new InputMethodInfo(app.getPackageName(), KeyboardServiceApex.class.getName(), "Amharic Keyboard", null)));
            System.out.println("(in the system settings the user turns the keyboard on and goes back)");
            shadowOf(screen).receiveResult(outside.intent, Activity.RESULT_CANCELED, null);
            outsideAsker = null;
            step("wait 1");
            step("tap permissionBtn");
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, app.getPackageName() + "/" + KeyboardServiceApex.class.getName());
            System.out.println("(in the picker the user chooses the keyboard)");
            screen.onWindowFocusChanged(true);
            step("wait 2");
            step("tap permissionBtn");
        }
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) step(step.trim());
        }
    }

    private void step(String step) throws Exception {
        String[] words = step.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        System.out.println("> " + step);
        if (words[0].equals("tap")) {
            tap(arg);
        } else if (words[0].equals("type")) {
            if (tapped instanceof TextView) ((TextView) tapped).setText(arg); else events.add("(no text field was tapped)");
        } else if (words[0].equals("choose")) {
            if (!choose(arg)) events.add("(no item \"" + arg + "\" to choose)");
        } else if (words[0].equals("allow") || words[0].equals("deny")) {
            answerPermission(words[0].equals("allow"));
        } else if (words[0].equals("answer")) {
            answer(arg);
        } else if (words[0].equals("wait")) {
            for (int i = 0; i < Integer.parseInt(arg) * 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } else if (words[0].equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed(); else screen.onBackPressed();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        show(screen);
        showBeside();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the phone run, then follows what was started: a screen of the app opens in front, anything else leaves
     *  the app and is printed; a screen that finished hands its result to the one that opened it for one. */
    private void settle() throws Exception {
        for (boolean moved = true; moved; ) {
            moved = false;
            shadowOf(Looper.getMainLooper()).idle();
            ArrayDeque<IntentForResult> started = new ArrayDeque<>();
            for (IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) started.push(next);
            shadowOf(app).clearNextStartedActivities();
            for (IntentForResult next : started) {
                ComponentName component = next.intent.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    if (!screen.isFinishing()) below.push(screen);
                    screen = start(next.intent);
                    openedBy.put(screen, next);
                    moved = true;
                } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    events.add("(leaves the app) " + describe(next.intent));
                    if (next.requestCode >= 0) {
                        outside = next;
                        outsideAsker = screen;
                    }
                }
            }
            while (screen.isFinishing() && !below.isEmpty()) {
                Activity done = screen;
                screen = below.pop();
                IntentForResult opened = openedBy.remove(done);
                if (opened != null && opened.requestCode >= 0) {
                    shadowOf(screen).receiveResult(opened.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    moved = true;
                }
            }
        }
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null && request != asked) {
            asked = request;
            askedBy = screen;
            events.add("(asks for the permission " + String.join(", ", request.requestedPermissions) + ")");
        }
    }

    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && inner != null) {
            return "chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\": " + describe(inner);
        }
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        if (intent.getType() != null) text.append(" (").append(intent.getType()).append(')');
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof CharSequence) text.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }

    private void answerPermission(boolean allow) {
        if (askedBy == null) {
            events.add("(no permission is being asked)");
            return;
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        for (String permission : asked.requestedPermissions) {
            if (allow) {
                shadowOf(app).grantPermissions(permission);
            } else {
                // As Android does: after a first refusal the app may explain why it asks; after a second it may not.
                shadowOf(app).denyPermissions(permission);
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, deniedOnce.add(permission));
            }
        }
        Activity asker = askedBy;
        askedBy = null;
        asker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Answers the outside screen the app opened for a result: the speech screen hears the words, the gallery gives the
     *  image of that name, a small picture served under a content address. */
    private void answer(String words) {
        if (outsideAsker == null) {
            events.add("(no outside screen waits for an answer)");
            return;
        }
        Intent data = new Intent();
        if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(outside.intent.getAction())) {
            data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(words)));
        } else {
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF000000 | words.hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri image = Uri.parse("content://media/external/images/media/" + Uri.encode(words));
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
            data.setData(image);
        }
        Activity asker = outsideAsker;
        outsideAsker = null;
        shadowOf(asker).receiveResult(outside.intent, Activity.RESULT_OK, data);
    }

    /** The dialog the screen in front shows, if any. */
    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialogs.get(i).isShowing() && owner == screen) return dialogs.get(i);
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Where the user's taps land, front first: a dialog, a popup, then the keyboard or the screen. */
    private List<View> front() {
        List<View> views = new ArrayList<>();
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        if (dialog != null) views.add(dialog.getWindow().getDecorView());
        if (popup != null) views.add(popup.getContentView());
        views.add(service != null ? service.keyboardView : screen.getWindow().getDecorView());
        return views;
    }

    private void tap(String name) {
        for (View view : front()) {
            tapped = find(view, name);
            if (tapped != null) {
                tapped.performClick();
                return;
            }
        }
        if (!choose(name)) events.add("(nothing named \"" + name + "\" is showing)");
    }

    /** Chooses item X of a spinner, list or grid, row N of the list with id L ("L N"), or X stars of a rating bar. */
    private boolean choose(String name) {
        for (View view : front()) {
            if (choose(view, name)) return true;
        }
        return false;
    }

    private static boolean choose(View view, String name) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) return false;
        String[] listAndRow = name.split(" ");
        if (view instanceof RecyclerView && listAndRow.length == 2 && listAndRow[1].matches("\\d+") && view.getId() != View.NO_ID
                && listAndRow[0].equals(view.getResources().getResourceEntryName(view.getId()))) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(Integer.parseInt(listAndRow[1]) - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(Integer.parseInt(listAndRow[1]) - 1);
            if (row != null) row.itemView.performClick();
            return row != null;
        }
        if (view instanceof RatingBar && name.matches("\\d+")) {
            ((RatingBar) view).setRating(Integer.parseInt(name));
            return true;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (!name.equals(String.valueOf(list.getAdapter().getItem(i)))) continue;
                if (list instanceof AbsSpinner) list.setSelection(i); else list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (choose(((ViewGroup) view).getChildAt(i), name)) return true;
            }
        }
        return false;
    }

    /** Whether the view is a page of a pager other than the one it shows. */
    private static boolean offPage(View view) {
        return view.getParent() instanceof ViewPager
                && (int) ReflectionHelpers.getField(view.getLayoutParams(), "position") != ((ViewPager) view.getParent()).getCurrentItem();
    }

    private void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        print(screen.getWindow().getDecorView());
    }

    /** Prints the dialog or popup in front and what the phone showed or did beside the screen. */
    private void showBeside() {
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        if (dialog != null) {
            System.out.println("  -- dialog");
            print(dialog.getWindow().getDecorView());
        } else if (popup != null) {
            System.out.println("  -- popup");
            print(popup.getContentView());
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) events.add("(toast) " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        for (String event : events) System.out.println("  " + event);
        events.clear();
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) return;
        if (view instanceof CompoundButton && view.getId() != View.NO_ID) {
            System.out.println("  [" + (((CompoundButton) view).isChecked() ? "on" : "off") + "] " + view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            System.out.println("  [stars] " + ((RatingBar) view).getRating());
        } else if (view.getId() != View.NO_ID && view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            System.out.println("  [button] " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Binds the keyboard to a focused text field, taps each key named in -Dkeys (a label, or a code name for the
     *  icon keys: delete, space, enter, shift, 123, EN, AM, emoji, themes, fonts, language, mic, settings; the keys of
     *  the emoji panel and the voice popup by their label or id) and prints the field's text after each. There
     *  "say X" gives the voice popup's recognizer the words X (quoted when more than one), and "allow" / "deny"
     *  answer the permission a screen the keyboard opened asks for. */
    @Test
    public void keyboard() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40, 0));
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        screen = host.get();
        EditText field = new EditText(screen);
        screen.setContentView(field);
        field.requestFocus();
        host.windowFocusChanged(true);
        service = Robolectric.setupService(KeyboardServiceApex.class);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        service.setInputView(service.onCreateInputView()); // as the system does on first showing
        service.onStartInputView(info, false);
        Matcher keys = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(System.getProperty("keys", ""));
        while (keys.find()) {
            String name = keys.group(2) != null ? keys.group(2) : keys.group(1);
            Activity before = screen;
            if (name.equals("say") && keys.find()) {
                name = keys.group(2) != null ? keys.group(2) : keys.group(1);
                say(name);
                name = "say " + name;
            } else if (name.equals("allow") || name.equals("deny")) {
                answerPermission(name.equals("allow"));
            } else {
                tap(name);
            }
            settle();
            System.out.println("> " + name + "  ->  " + field.getText());
            if (screen != before) show(screen);
            if (shadowOf(service.vibrator).isVibrating()) events.add("(the phone vibrates)");
            if (service.clickPlayer.isPlaying()) events.add("(the key clicks)");
            showBeside();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private void say(String words) {
        if (service.speechPopup == null || !service.speechPopup.isShowing()) {
            events.add("(the voice popup is not listening)");
            return;
        }
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        shadowOf(service.speechRecognizer).triggerOnResults(results);
    }

    private static int code(String name) {
        switch (name) {
            case "delete": return 1;
            case "space": return 2;
            case "enter": return 3;
            case "shift": return 5;
            case "AM": return 6;
            case "123": return 8;
            case "EN": return 9;
            case "emoji": return 11;
            case "themes": return 12;
            case "language": return 13;
            case "mic": return 14;
            case "settings": return 15;
            case "fonts": return 16;
            default: return -1;
        }
    }

    private static View find(View view, String name) {
        if (offPage(view)) return null;
        if (view.getTag() instanceof LayoutKey) {
            LayoutKey key = (LayoutKey) view.getTag();
            if (name.equals(key.label) || key.code == code(name)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        if (view instanceof TextView && !(view.getTag() instanceof LayoutKey) && name.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view.getId() != View.NO_ID && view.getId() != -1 && view.getVisibility() == View.VISIBLE
                && name.equals(view.getResources().getResourceEntryName(view.getId()))) {
            return view;
        }
        return null;
    }
}
