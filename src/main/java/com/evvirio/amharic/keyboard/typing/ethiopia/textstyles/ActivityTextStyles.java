/*
 * Hosts a screen with a back button above a tab strip and a swipeable pager whose pages come from
 * TabsPagerAdapter. onCreate builds the binding from one inflated layout, stops with an exception
 * if any required view is absent, then wires the pager and tabs together. Every lifecycle callback
 * writes the shared static AppForegroundState.isForeground flag. The flag is true while the screen
 * is created, started, restarted or resumed, and false once it is paused, stopped or destroyed.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.textstyles;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.google.android.material.tabs.TabLayout;

import databinding.TextStylesBinding;

import keyboard.picker.TabsPagerAdapter;

import utils.AppForegroundState;

import app.listeners.BaseLocaleActivity;
import app.listeners.FeedbackButtonClickListener;

public final class ActivityTextStyles extends BaseLocaleActivity {

    public final static int DEFAULT_INDEX = 0;
    public TextStylesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        View inflate = getLayoutInflater().inflate(R.layout.activity_text_styles, null, false);
        // i always holds the ID of the view about to be looked up, so if a lookup returns null the
        // exception below names that view; for example, a layout without tabLayout reports the
        // resource name of R.id.tabLayout.
        int i = R.id.img_back;
        ImageView imageView = inflate.findViewById(R.id.img_back);
        if (imageView != null) {
            i = R.id.layoutTitle;
            RelativeLayout relativeLayout = inflate.findViewById(R.id.layoutTitle);
            if (relativeLayout != null) {
                i = R.id.layoutTop;
                LinearLayout linearLayout = inflate.findViewById(R.id.layoutTop);
                if (linearLayout != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = inflate.findViewById(R.id.tabLayout);
                    if (tabLayout != null) {
                        i = R.id.vpPager;
                        ViewPager viewPager = inflate.findViewById(R.id.vpPager);
                        if (viewPager != null) {
                            // Reached only when all five views exist; the inflated root must be a
                            // RelativeLayout for the casts here and on the next line.
                            binding = new TextStylesBinding((RelativeLayout) inflate, imageView, relativeLayout, linearLayout, tabLayout, viewPager);
                            setContentView((RelativeLayout) binding.root);
                            AppForegroundState.isForeground = true;
                            ((ImageView) binding.imgBack).setOnClickListener(new FeedbackButtonClickListener(3, this));
                            // The adapter is set before the tab strip is linked, because
                            // setupWithViewPager builds its tabs from the pager's current adapter;
                            // the pager also keeps two pages on each side of the shown one alive.
                            TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());
                            ((ViewPager) binding.vpPager).setAdapter(tabsPagerAdapter);
                            ((ViewPager) binding.vpPager).setOffscreenPageLimit(2);
                            ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.vpPager);
                            ((ViewPager) binding.vpPager).addOnPageChangeListener(new PageChangeListener());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly instead of going through the default back handling.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppForegroundState.isForeground = false;
    }

    @Override
    public final void onPause() {
        // In onPause and onStop the flag is cleared before super runs, while onStart and onResume
        // set it after super, so it reads false throughout teardown and turns true only after the
        // parent has run.
        AppForegroundState.isForeground = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        AppForegroundState.isForeground = true;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppForegroundState.isForeground = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppForegroundState.isForeground = true;
    }

    @Override
    public final void onStop() {
        AppForegroundState.isForeground = false;
        super.onStop();
    }

}
