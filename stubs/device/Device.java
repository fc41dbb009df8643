/*
 * Stand-in for the device: runs the app, or the keyboard, in Robolectric as a phone would and prints what shows.
 * It is compiled with the tests (it needs Robolectric) and started by the README's commands:
 *   mvn -q test -Dtest=device.Device#app [-Dsteps="tap Dictionary; type Hello; tap translateBtn; wait 3"]
 *   mvn -q test -Dtest=device.Device#keyboard -Dkeys="ለ ሉ space EN h i"
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import java.time.Duration;
import java.util.Collections;

import keyboard.layouts.LayoutKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class Device {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the launcher icon, waits for Next, taps it and shows the screen it opens; on a first run the user
     *  then turns the keyboard on in the system settings and starts the app again. Then the user takes the
     *  steps in -Dsteps, separated by ';': "tap X" (a view showing text X, or with id X), "type X" (into the
     *  field tapped last), "wait S" (seconds, for answers from the network) or "back"; each shows the screen after it. */
    @Test
    public void app() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce5ec0ffee");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        Activity screen = launchAndNext();
        if (!(screen instanceof com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity)) {
            String service = app.getPackageName() + "/" + KeyboardServiceApex.class.getName();
            shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                    Collections.singletonList(new InputMethodInfo(app.getPackageName(), KeyboardServiceApex.class.getName(), "Amharic Keyboard", null)));
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, service);
            System.out.println("(the keyboard is turned on and chosen in the system settings; the app is started again)");
            screen = launchAndNext();
        }
        View tapped = null;
        java.util.ArrayDeque<Activity> shown = new java.util.ArrayDeque<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split(" ", 2);
            if (words[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            if (words[0].equals("tap")) {
                tapped = find(screen.getWindow().getDecorView(), words[1]);
                tapped.performClick();
            } else if (words[0].equals("type")) {
                ((TextView) tapped).setText(words[1]);
            } else if (words[0].equals("wait")) {
                for (int i = 0; i < Integer.parseInt(words[1]) * 10; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            } else if (words[0].equals("back")) {
                screen.onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                shown.push(screen);
                screen = start(started);
            } else if (screen.isFinishing() && !shown.isEmpty()) {
                screen = shown.pop();
            }
            show(screen);
        }
    }

    private Activity launchAndNext() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        show(splash);
        System.out.println("> tap Next");
        splash.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity next = start(shadowOf(splash).getNextStartedActivity());
        show(next);
        return next;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view.getId() != View.NO_ID && view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            System.out.println("  [button] " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Binds the keyboard to a focused text field, taps each key named in -Dkeys (a label, or a code name for the
     *  icon keys: delete, space, enter, shift, 123, EN, AM, emoji, language) and prints the field's text after each. */
    @Test
    public void keyboard() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40, 0));
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        EditText field = new EditText(screen.get());
        screen.get().setContentView(field);
        field.requestFocus();
        screen.windowFocusChanged(true);
        KeyboardServiceApex service = Robolectric.setupService(KeyboardServiceApex.class);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
        service.onStartInputView(info, false);
        for (String name : System.getProperty("keys", "").trim().split("\\s+")) {
            if (name.isEmpty()) continue;
            View key = find(service.keyboardView, name);
            if (key == null) {
                System.out.println("> " + name + ": no such key on this page");
                continue;
            }
            key.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + name + "  ->  " + field.getText());
        }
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
            case "language": return 13;
            default: return -1;
        }
    }

    private static View find(View view, String name) {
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
