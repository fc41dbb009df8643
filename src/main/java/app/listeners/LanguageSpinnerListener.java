/*
 * Reacts to a spinner selection on MainActivity by switching the app language between English and
 * Amharic. The chosen label is looked up in the list given at construction and compared with the
 * stored selectedLang preference. If it differs, the preference is updated, MainActivity.setLocale
 * is called with the language code, and MainActivity is restarted without a transition. The
 * activity's isAdLoaded field serves as a first-call flag: the first callback only sets it, and
 * later callbacks act on the selection.
 */
package app.listeners;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    /**
     * Labels in spinner order. position indexes this list, so it must match the adapter's items
     * one to one.
     */
    public final ArrayList<String> languages;

    public LanguageSpinnerListener(ArrayList<String> list, MainActivity mainActivity) {
        this.languages = list;
        this.activity = mainActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity mainActivity = this.activity;
        // A negative position or an empty list returns early. A position past the end throws
        // IndexOutOfBoundsException, which the catch below prints.
        if (position < 0 || this.languages.size() <= 0) {
            return;
        }
        try {
            Object item = this.languages.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "listLanguages[pos]");
            String language = (String) item;
            // The first selection comes from the spinner's setup and is skipped
            if (mainActivity.isAdLoaded) {
                if (Intrinsics.areEqual(language, "English")) {
                    SharedPreferences sharedPreferences = mainActivity.settingsPrefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefSettings");
                        throw null;
                    }
                    // A missing selectedLang reads as english, so choosing English before any
                    // language was saved only shows the already-selected toast.
                    if (Intrinsics.areEqual("english", sharedPreferences.getString("selectedLang", "english"))) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.txt_alreadyselected), 0).show();
                        return;
                    }
                    SharedPreferences sharedPreferences2 = mainActivity.settingsPrefs;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefSettings");
                        throw null;
                    }
                    // The preference is written before the restart so the new MainActivity reads
                    // the new value. apply updates the in-memory copy at once and writes to disk
                    // asynchronously.
                    sharedPreferences2.edit().putString("selectedLang", "english").apply();
                    // appLanguage is what BaseLocaleActivity.loadLocale applies on every screen.
                    mainActivity.setLocale("en");
                    // A new MainActivity is started and the current one is finished below, so the
                    // screen is rebuilt under the new locale.
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) MainActivity.class));
                } else {
                    // Any label other than the two handled ones returns here and changes nothing.
                    if (!Intrinsics.areEqual(language, "አማርኛ")) {
                        return;
                    }
                    SharedPreferences sharedPreferences3 = mainActivity.settingsPrefs;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefSettings");
                        throw null;
                    }
                    // A stored value of amharic means this choice is already active, so only the
                    // toast is shown.
                    if (Intrinsics.areEqual("amharic", sharedPreferences3.getString("selectedLang", "english"))) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.txt_alreadyselected), 0).show();
                        return;
                    }
                    SharedPreferences sharedPreferences4 = mainActivity.settingsPrefs;
                    if (sharedPreferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefSettings");
                        throw null;
                    }
                    sharedPreferences4.edit().putString("selectedLang", "amharic").apply();
                    mainActivity.setLocale("am");
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) MainActivity.class));
                }
                // Animation ids of 0 suppress the transition, so the restart looks like an
                // in-place refresh.
                mainActivity.overridePendingTransition(0, 0);
                mainActivity.finish();
                return;
            }
            // This listener never resets the flag once it is true, so every later selection is
            // handled.
            mainActivity.isAdLoaded = true;
        } catch (Exception e) {
            // Exceptions are printed and swallowed, including UninitializedPropertyAccessException
            // from an unset prefSettings, so a failed selection has no effect.
            e.printStackTrace();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Only logs; clearing the selection changes no language.
        Log.d("spinnerTest", "onNothingSelected");
    }
}
