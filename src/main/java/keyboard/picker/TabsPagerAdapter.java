/*
 * Supplies a two-page pager: position 0 is the emoji list and position 1 the font preview page,
 * each titled from a string resource. FragmentPagerAdapter calls getItem only when a page is first
 * needed and keeps that fragment afterwards, so each call returns a new instance.
 */
package keyboard.picker;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import emoji.EmojiListFragment;
import emoji.FontPageFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept only to look up the tab titles.
     */
    public final Context context;

    public TabsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final int getCount() {
        // This count must match the positions handled in getPageTitle and getItem. Positions beyond 1 get a null
        // title and a null fragment.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title;
        Context ctx = this.context;
        title = null;
        // The two checks cannot both match, so any other position keeps the null title.
        if (position == 0) {
            title = ctx.getString(R.string.emojis);
        }

        if (position == 1) {
            title = ctx.getString(R.string.fonts);
        }

        return title;
    }

    @Override
    public final Fragment getItem(int position) {
        switch(position) {
            case 0:
                return new EmojiListFragment();
            case 1:
                return new FontPageFragment();
            default:
                return null;
        }
    }
}
