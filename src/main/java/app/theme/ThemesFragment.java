/*
 * Fragment that shows a two-column grid of twelve theme previews and marks the one whose id equals
 * the theme id saved in shared preferences. onCreateView inflates the themes layout into a
 * ColorsBinding around its root and its RecyclerView. onViewCreated opens the preference store,
 * builds entries with ids 0 to 11 and attaches a PaletteAdapter whose callback is a ResultHandler.
 * An ImageView passed to the constructor gets a FeedbackButtonClickListener once the grid is
 * ready.
 */
package app.theme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;
import java.util.Objects;

import app.common.CommonUtils;
import app.listeners.FeedbackButtonClickListener;
import app.listeners.ResultHandler;
import app.model.ThemeEntry;
import utils.PrefManager;
import storage.PreferenceStore;
import app.ui.adapters.PaletteAdapter;
import databinding.ColorsBinding;

public final class ThemesFragment extends Fragment {
    /**
     * Built in onCreateView only while the activity is not finishing. The themes layout must also
     * have a ConstraintLayout root and a RecyclerView with the id recycleView, because
     * ColorsBinding is reused for it.
     */
    public ColorsBinding binding;
    public int selectedIndex = -1;

    public ImageView button;
    public ArrayList<ThemeEntry> themeList;
    public PreferenceStore themePrf;
    public PaletteAdapter themeAdapter;
    public View rootView;
    public PrefManager prefPurchase;
    public static final int DEFAULT_POSITION = 0;

    public ThemesFragment() {
    }

    /**
     * Only this constructor sets button; the no-arg one, which the framework uses when it
     * recreates the fragment, leaves it null.
     */
    public ThemesFragment(ImageView btn) {
        super();
        this.button = btn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        Boolean isActivityFinished = activity != null ? activity.isFinishing() : null;
        // With no attached activity the Boolean is null, and requireNonNull throws
        // NullPointerException before anything is inflated.
        Objects.requireNonNull(isActivityFinished);
        // If the activity is finishing, inflation is skipped and any binding from an earlier call
        // stays in place.
        if (!isActivityFinished && this.getActivity() != null) {
            View inflateView = inflater.inflate(R.layout.fragment_themes, container, false);
            this.rootView = inflateView;
            RecyclerView recycleView = (RecyclerView) CommonUtils.findDescendantView(inflateView, R.id.recycleView);
            // The layout must contain the RecyclerView; otherwise the exception names the missing
            // resource.
            if (recycleView == null) {
                String resourceName = inflateView.getResources().getResourceName(R.id.recycleView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            this.binding = new ColorsBinding((ConstraintLayout) inflateView, recycleView);
        }

        ColorsBinding themeBinding = this.binding;
        // With no earlier binding there is no view to return.
        if (themeBinding == null) {
            return null;
        }
        ConstraintLayout layoutBinding = (ConstraintLayout) themeBinding.root;
        return layoutBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<ThemeEntry> listThemes = new ArrayList<>();
        this.themeList = listThemes;
        // Mode 0 is Context.MODE_PRIVATE; this opens the same preferences file that ColorsFragment
        // uses.
        SharedPreferences sp = requireActivity().getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", 0);
        this.themePrf = new PreferenceStore(sp);
        this.prefPurchase = PrefManager.getInstance(this.requireActivity());

        // Each entry's id equals its list index, from 0 to 11, and the entry is marked selected
        // when that id equals the stored theme id. The ids are distinct, so at most one entry is
        // selected: a stored 5 selects only the sixth preview.
        listThemes.add(new ThemeEntry(0, R.drawable.theme_list_1, this.isThemeSelected(0)));
        listThemes.add(new ThemeEntry( 1, R.drawable.theme_list_2, this.isThemeSelected( 1)));
        listThemes.add(new ThemeEntry( 2, R.drawable.theme_list_3, this.isThemeSelected( 2)));
        listThemes.add(new ThemeEntry( 3, R.drawable.theme_list_4, this.isThemeSelected( 3)));
        listThemes.add(new ThemeEntry( 4, R.drawable.theme_list_5, this.isThemeSelected( 4)));
        listThemes.add(new ThemeEntry( 5, R.drawable.theme_list_6, this.isThemeSelected( 5)));
        listThemes.add(new ThemeEntry( 6, R.drawable.theme_list_7, this.isThemeSelected( 6)));
        listThemes.add(new ThemeEntry( 7, R.drawable.theme_list_8, this.isThemeSelected( 7)));
        listThemes.add(new ThemeEntry( 8, R.drawable.theme_list_9, this.isThemeSelected(8)));
        listThemes.add(new ThemeEntry( 9, R.drawable.theme_list_10, this.isThemeSelected( 9)));
        listThemes.add(new ThemeEntry( 10, R.drawable.theme_list_11, this.isThemeSelected( 10)));
        listThemes.add(new ThemeEntry( 11, R.drawable.theme_list_12, this.isThemeSelected( 11)));

        // The result is discarded; the call only throws IllegalStateException if the fragment has
        // no activity.
        this.requireActivity();
        // The adapter gets the same list object that themeList holds.
        this.themeAdapter = new PaletteAdapter(this.themeList);
        this.themeAdapter.callback = new ResultHandler(2, this);

        ColorsBinding rBinding = this.binding;
        RecyclerView recycleView = (RecyclerView) rBinding.recycleView;
        this.requireActivity();
        // Two columns lay the twelve entries out as six full rows.
        recycleView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        rBinding = this.binding;
        recycleView = (RecyclerView) rBinding.recycleView;
        recycleView.setAdapter(this.themeAdapter);
        View button = this.button;
        // The listener is attached only when the ImageView constructor supplied a button.
        if (button != null) {
            button.setOnClickListener(new FeedbackButtonClickListener(2, this));
        }
    }

    /**
     * Needs themePrf, which onViewCreated assigns first.
     */
    public boolean isThemeSelected(int themeId){
        // Read anew on every call, twelve times per list build. With nothing stored, the default 1
        // selects only the second entry, the one showing theme_list_2.
        final int theme = themePrf.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", 1);
        if(themeId==theme){
            return true;
        }else{
            return false;
        }
    }
}
