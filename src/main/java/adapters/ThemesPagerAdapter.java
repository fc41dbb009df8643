package adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import app.theme.ColorsFragment;
import app.theme.ThemeFragment;
import app.theme.ThemesFragment;

/**
 * The three pages of the theme picker, in the order of theme_type: colours, gradients, images.
 * Page i gets the apply button btnApply{i+1}. Built with the plain FragmentManager constructor so
 * each page still hears setUserVisibleHint.
 */
public final class ThemesPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final ImageView apply1;
    private final ImageView apply2;
    private final ImageView apply3;

    public ThemesPagerAdapter(Context context, FragmentManager fm, ImageView apply1, ImageView apply2, ImageView apply3) {
        super(fm);
        this.context = context;
        this.apply1 = apply1;
        this.apply2 = apply2;
        this.apply3 = apply3;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new ColorsFragment(apply1);
        if (position == 1) return new ThemeFragment(apply2);
        return new ThemesFragment(apply3);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.tab_colors : position == 1 ? R.string.tab_gradients : R.string.tab_images);
    }
}
