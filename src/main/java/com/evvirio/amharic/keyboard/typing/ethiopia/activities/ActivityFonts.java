package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

import app.listeners.BaseLocaleActivity;
import app.listeners.FeedbackButtonClickListener;
import app.models.FontItem;
import app.ui.adapters.FontListAdapter;
import app.ui.callbacks.ThemeImageCallback;
import storage.PreferenceStore;

/**
 * The key fonts shipped in the assets. A tap saves the font's path as font_path, which the
 * keyboard reads for its keys; the saved font is ticked.
 */
public final class ActivityFonts extends BaseLocaleActivity {
    public static final int DEFAULT_INDEX = 0;
    /** Asset path and shown name of each font; the first is the keyboard's default. */
    public static final String[][] FONTS = {{"boss_shadow.ttf", "Boss Shadow"}, {"classic_serif.ttf", "Classic Serif"},
            {"typewriter.ttf", "Typewriter"}, {"light_sans.ttf", "Light Sans"}};

    public PreferenceStore prefHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_fonts);
        prefHelper = new PreferenceStore(getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", Context.MODE_PRIVATE));
        String saved = prefHelper.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:font_path", FONTS[DEFAULT_INDEX][0]);
        ArrayList<FontItem> fonts = new ArrayList<>();
        for (String[] font : FONTS) {
            fonts.add(new FontItem(font[1], font[0], font[0].equals(saved)));
        }
        FontListAdapter adapter = new FontListAdapter(this, fonts);
        adapter.callback = new ThemeImageCallback(this);
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(new FeedbackButtonClickListener(1, this));
    }
}
