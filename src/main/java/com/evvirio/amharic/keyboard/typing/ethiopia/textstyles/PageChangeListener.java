/*
 * Listens for page changes on the text-styles pager but ignores them, since all three callbacks
 * are empty.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.textstyles;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
