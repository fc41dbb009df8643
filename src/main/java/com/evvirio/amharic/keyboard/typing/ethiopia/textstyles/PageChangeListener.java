package com.evvirio.amharic.keyboard.typing.ethiopia.textstyles;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so registering this listener has no effect on paging.
 */
public final class PageChangeListener implements ViewPager.i_2 {
    @Override
    public void d(float arg0, int arg1) {
    }

    @Override
    public void a(int arg0) {
    }

    @Override
    public void b(int arg0) {
    }
}
