/*
 * Shows the theme picker: a ViewPager of theme pages linked to a TabLayout, with one apply button
 * per page. onCreate inflates the layout, checks that all eight named child views exist, wires the
 * back image and hands the three apply buttons to the pager adapter. A page-change listener then
 * keeps exactly one apply button visible, matching the selected page.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import adapters.ThemesPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.listeners.BaseLocaleActivity;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.google.android.material.tabs.TabLayout;

import databinding.ThemesBinding;

import app.ui.callbacks.ThemeClickListener;

import utils.AppSdkInitializer;

import app.common.CommonUtils;

public final class ActivityThemes extends BaseLocaleActivity {

    public static final int INITIAL_VALUE = 0;

    public ThemesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        AppSdkInitializer.init(this);

        View view = getLayoutInflater().inflate(R.layout.activity_themes, null, false);
        ThemesBinding created = null;
        // missingId is advanced before each lookup, so if a view is absent it still names that
        // view and the exception reports the first missing ID.
        int missingId = R.id.btnApply1;
        ImageView btnApply1 = (ImageView) CommonUtils.findDescendantView(view, R.id.btnApply1);
        if (btnApply1 != null) {
            missingId = R.id.btnApply2;
            ImageView btnApply2 = (ImageView) CommonUtils.findDescendantView(view, R.id.btnApply2);
            if (btnApply2 != null) {
                missingId = R.id.btnApply3;
                ImageView btnApply3 = (ImageView) CommonUtils.findDescendantView(view, R.id.btnApply3);
                if (btnApply3 != null) {
                    missingId = R.id.img_back;
                    ImageView imgBack = (ImageView) CommonUtils.findDescendantView(view, R.id.img_back);
                    if (imgBack != null) {
                        missingId = R.id.layoutTitle;
                        RelativeLayout layoutTitle = (RelativeLayout) CommonUtils.findDescendantView(view, R.id.layoutTitle);
                        if (layoutTitle != null) {
                            missingId = R.id.layoutTop;
                            LinearLayout layoutTop = (LinearLayout) CommonUtils.findDescendantView(view, R.id.layoutTop);
                            if (layoutTop != null) {
                                missingId = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) CommonUtils.findDescendantView(view, R.id.tabLayout);
                                if (tabLayout != null) {
                                    missingId = R.id.vpPager;
                                    ViewPager vpPager = (ViewPager) CommonUtils.findDescendantView(view, R.id.vpPager);
                                    if (vpPager != null) {
                                        // The inflated root is cast to RelativeLayout, so the
                                        // layout's root must be one.
                                        created = new ThemesBinding((RelativeLayout) view, btnApply1, btnApply2,
                                                btnApply3, imgBack, layoutTitle, layoutTop, tabLayout, vpPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Without a complete binding the screen cannot work, so startup fails here with the
        // missing resource name.
        if (created == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The local binding is captured by the page listener below; the field keeps the same
        // object for the rest of the class.
        ThemesBinding binding = created;
        this.binding = binding;
        setContentView(view);
        
        ((ImageView) binding.imgBack).setOnClickListener(new ThemeClickListener(0, this));

        // The same three apply-button views that the listener below toggles are passed to the
        // adapter.
        ThemesPagerAdapter pagerAdapter = new ThemesPagerAdapter(
                this,
                getSupportFragmentManager(),
                (ImageView) binding.btnApply1,
                (ImageView) binding.btnApply2,
                (ImageView) binding.btnApply3
        );
        ((ViewPager) binding.vpPager).setAdapter(pagerAdapter);
        ((ViewPager) binding.vpPager).setOffscreenPageLimit(3);
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.vpPager);

        // Shows the apply button that belongs to the selected page
        ((ViewPager) binding.vpPager).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only selection matters here, so the scroll callbacks are left empty.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 1 shows btnApply2 and hides btnApply1 and btnApply3; any
                // position outside 0-2 falls back to the page 0 arrangement.
                switch (position) {
                    case 0 -> {
                        ((ImageView) binding.btnApply1).setVisibility(View.VISIBLE);
                        ((ImageView) binding.btnApply2).setVisibility(View.GONE);
                        ((ImageView) binding.btnApply3).setVisibility(View.GONE);
                    }
                    case 1 -> {
                        ((ImageView) binding.btnApply1).setVisibility(View.GONE);
                        ((ImageView) binding.btnApply2).setVisibility(View.VISIBLE);
                        ((ImageView) binding.btnApply3).setVisibility(View.GONE);
                    }
                    case 2 -> {
                        ((ImageView) binding.btnApply1).setVisibility(View.GONE);
                        ((ImageView) binding.btnApply2).setVisibility(View.GONE);
                        ((ImageView) binding.btnApply3).setVisibility(View.VISIBLE);
                    }
                    default -> {
                        ((ImageView) binding.btnApply1).setVisibility(View.VISIBLE);
                        ((ImageView) binding.btnApply2).setVisibility(View.GONE);
                        ((ImageView) binding.btnApply3).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public final void onBackPressed() {
        // Back closes the themes screen directly.
        finish();
    }
}
