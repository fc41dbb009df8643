/*
 * Shows a searchable, alphabetically sorted list of languages read from the languagelist.json
 * asset and hands the chosen one back to the activity that started it. onCreate reads the "lang"
 * and "firsLanguage" extras, builds the binding, then calls initViews. initViews loads the asset,
 * drops the entry equal to firsLanguage, sorts the rest and attaches AdapterChangeLanguage. Typing
 * in the search box filters the adapter. Tapping a row goes through handleItemClick, which returns
 * that row's name and code as a RESULT_OK result and closes the screen.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.adapter.AdapterChangeLanguage;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.models.ModelLanguage;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;

import utils.AppSdkInitializer;

import bindings.LanguagesBinding;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.PrefManager;

import utils.ToastHelper;

import app.listeners.BaseLocaleActivity;

public class ActivityLanguagesList extends BaseLocaleActivity {


    private static final String TAG = "LanguageActivity";
    private RecyclerView mRecyclerView;
    private AdapterChangeLanguage mAdapter;
    private List<ModelLanguage> languagesList;
    /**
     * Name of the language left out of the list; initViews calls equals on it, so it must be set
     * from the intent before initViews runs.
     */
    String firsLanguage;
    /**
     * Name and code of the last tapped row, copied into the result intent.
     */
    private String selectedLang, selectedLangCode;
    PrefManager myPref;
    private LanguagesBinding binding;

    private EditText etSearch;

    /**
     * Relies on setContentView having installed the bound layout, since both views are found
     * through the activity.
     */
    private void initViews() {
        mRecyclerView = findViewById(R.id.fsrLanguages);
        etSearch = findViewById(R.id.edt_search);

        languagesList = new ArrayList<>();

        try {
            String jsonFileString = loadJSONFromAsset();
            JSONObject jsonObj = new JSONObject(jsonFileString);
            // Expects a top-level object whose languagelist array holds objects with language and
            // languagecode strings; a missing key throws JSONException, and any entries added
            // before it stay in the list.
            JSONArray languagelist = jsonObj.getJSONArray("languagelist");
            for (int i = 0; i < languagelist.length(); i++) {
                JSONObject lang = languagelist.getJSONObject(i);
                String languages = lang.getString("language");
                String languagecode = lang.getString("languagecode");
                // The match is exact and case-sensitive, so only an entry spelled exactly like
                // firsLanguage is removed.
                if (!firsLanguage.equals(languages)) {
                    languagesList.add(new ModelLanguage(languages, languagecode));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Sorted before the adapter receives the list, so rows appear in name order from the first
        // draw.
        Collections.sort(languagesList, new SortComparator());
        mAdapter = new AdapterChangeLanguage(binding, languagesList, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two checks together cover every length, so every edit, including clearing
                // the field, re-runs the filter with the untrimmed text.
                if (s.toString().trim().length() > 0 || s.toString().trim().length() == 0) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }
        });

        // Passes the activity explicitly to the static handler, which reads and writes its private
        // fields.
        mAdapter.setOnItemClickListener((view, position) -> handleItemClick(this, view, position));
    }

    /** A click on a row: returns its name and code to the starting activity. */
    public static void handleItemClick(ActivityLanguagesList activity, View view, int position) {

            // The row is fetched from the adapter by its position, and its name and code go back
            // under the keys selectedLang and selectedLangCode.
            ModelLanguage lang = activity.mAdapter.getLang(position);
            activity.selectedLang = lang.getName();
            activity.selectedLangCode = lang.getCode();
            Log.d(TAG, "initViews: " + activity.selectedLang);
            // A row with a null name shows a toast and leaves the screen open instead of returning
            // a result.
            if (activity.selectedLang != null) {
                Utils.hideSoftInput(activity);
                Intent intent = new Intent();
                intent.putExtra("selectedLang", activity.selectedLang);
                intent.putExtra("selectedLangCode", activity.selectedLangCode);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                // Replaces the default closing animation with a fade.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } else {
                ToastHelper.create(activity, "Please select Lang").show();
            }
    }

    /**
     * Orders rows by String.compareTo on their names, which compares UTF-16 code units, so "Zulu"
     * comes before "arabic" because uppercase letters sort before lowercase; anything that is not
     * a ModelLanguage counts as an empty name and sorts first.
     */
    public class SortComparator implements Comparator<Object> {

        @Override
        public int compare(Object o1, Object o2) {
            String name1 = (o1 instanceof ModelLanguage) ? ((ModelLanguage) o1).getName() : "";
            String name2 = (o2 instanceof ModelLanguage) ? ((ModelLanguage) o2).getName() : "";

            return name1.compareTo(name2);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSdkInitializer.init();
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_languages_list);
        myPref = PrefManager.getInstance(this);


        // A second copy of the layout is inflated so each required view can be checked and bound;
        // setContentView(root) below replaces the view set just above, so later findViewById calls
        // resolve against this copy.
        View inflate = getLayoutInflater().inflate(R.layout.activity_languages_list, null, false);
        // As in ActivityTextStyles, i names the view being checked so the exception reports the
        // first one that is missing.
        int i = R.id.edt_search;

        EditText editText = inflate.findViewById(R.id.edt_search);
        if (editText != null) {
            i = R.id.fsrLanguages;
            RecyclerView recyclerView = inflate.findViewById(R.id.fsrLanguages);
            if (recyclerView != null) {
                i = R.id.img_back;
                ImageView imageView = inflate.findViewById(R.id.img_back);
                if (imageView != null) {
                    i = R.id.layoutEmpty;
                    LinearLayout linearLayout = inflate.findViewById(R.id.layoutEmpty);
                    if (linearLayout != null) {
                        i = R.id.layoutTitle;
                        RelativeLayout relativeLayout = inflate.findViewById(R.id.layoutTitle);
                        if (relativeLayout != null) {
                            i = R.id.layoutTop;
                            LinearLayout linearLayout2 = inflate.findViewById(R.id.layoutTop);
                            if (linearLayout2 != null) {
                                i = R.id.lottieAnimationView;
                                LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.lottieAnimationView);
                                if (lottieAnimationView != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    binding = new LanguagesBinding(root, recyclerView, imageView, linearLayout);
                                    setContentView(root);

                                    // Hide the soft keyboard
                                    Utils.hideSoftInput(this);

                                    // Set up the back button click listener
                                    binding.btnBack.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });

                                    // The lang extra ("from" or "to") is only logged here, while
                                    // firsLanguage is read from the same intent and must be
                                    // present for initViews.
                                    if (getIntent() != null) {
                                        String typeS = getIntent().getStringExtra("lang");
                                        firsLanguage = getIntent().getStringExtra("firsLanguage");
                                        if (typeS.equalsIgnoreCase("from")) {
                                            Log.d(TAG, "onCreate: " + "from");
                                        } else if (typeS.equalsIgnoreCase("to")) {
                                            Log.d(TAG, "onCreate: " + "to");
                                        }
                                    }
                                    // Called last, once the bound layout is showing and
                                    // firsLanguage is known.
                                    initViews();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; on
     * IOException it prints the trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("languagelist.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    @Override
    public void onStart() {
        // The static flag is cleared before the splash screen is launched, so only the first start
        // after it is set redirects; this activity then finishes, but super.onStart still runs.
        if (KeyboardServiceApex.openSplashOnStart) {
            KeyboardServiceApex.openSplashOnStart = false;
            startActivity(new Intent(this, ActivitySplashApex.class));
            finish();
        }

        super.onStart();
    }
}
