/*
 * Fragment that shows a three-column grid of fixed colour swatches and marks the one whose hex
 * code equals the colour code saved in shared preferences. onCreateView inflates the colours
 * layout and builds a ColorsBinding around its root and its RecyclerView. onViewCreated then opens
 * the preference store, builds the swatch list and attaches a ColorListAdapter whose callback is a
 * ColorSelectedHandler. An ImageView handed to the constructor gets a click listener once the grid
 * is set up.
 */
package app.theme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.ColorSelectedHandler;
import app.common.CommonUtils;
import databinding.ColorsBinding;
import app.model.ColorItem;
import utils.PrefManager;
import storage.PreferenceStore;
import app.ui.adapters.ColorListAdapter;
import app.ui.callbacks.DispatchClickListener;

public final class ColorsFragment extends Fragment {
    /**
     * Built in onCreateView only while the activity is not finishing; onViewCreated reads it with
     * no null check.
     */
    public ColorsBinding binding;

    public ImageView button;
    public String selectedColor = "";
    public ArrayList<ColorItem> colorList;
    /**
     * Assigned in onViewCreated before the swatch list is built, because every isColorSelected
     * call reads it.
     */
    public PreferenceStore themePrf;
    public ColorListAdapter colorAdapter;
    public View rootView;
    public PrefManager prefPurchase;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Leaves button null, so onViewCreated attaches no click listener; the framework uses this
     * constructor when it recreates the fragment.
     */
    public ColorsFragment() {
    }

    public ColorsFragment(ImageView btn) {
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
            View inflateView = inflater.inflate(R.layout.fragment_colors, container, false);
            this.rootView = inflateView;
            RecyclerView recycleView = (RecyclerView) CommonUtils.findDescendantView(inflateView, R.id.recycleView);
            // The layout must contain a RecyclerView with this id; otherwise the exception names
            // the missing resource.
            if (recycleView == null) {
                String resourceName = inflateView.getResources().getResourceName(R.id.recycleView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            this.binding = new ColorsBinding((ConstraintLayout) inflateView, recycleView);
        }

        ColorsBinding colorsBinding = this.binding;
        // With no earlier binding there is no view to return.
        if (colorsBinding == null) {
            return null;
        }
        ConstraintLayout root = (ConstraintLayout) colorsBinding.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<ColorItem> listColors = new ArrayList<>();
        this.colorList = listColors;

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = requireActivity().getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", 0);
        PreferenceStore prefSaver = new PreferenceStore(sp);
        this.themePrf = prefSaver;
        PrefManager appManager = PrefManager.getInstance(this.requireActivity());
        this.prefPurchase = appManager;
        // Only logs the stored colour; isColorSelected reads the same key with the same default.
        String saved = "saved : " + this.themePrf.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#5CE5A9");
        Log.d("colorTest", saved);
        // Fourteen swatches in display order, each marked selected when its hex string equals the
        // stored code. The fourteen strings are all distinct, so at most one swatch is selected: a
        // stored "#fda961" selects only the fourth swatch, the one using color5.
        listColors.add(new ColorItem(R.drawable.color2, "#324357", this.isColorSelected("#324357")));
        listColors.add(new ColorItem(R.drawable.color3, "#2763a0", this.isColorSelected("#2763a0")));
        listColors.add(new ColorItem(R.drawable.color4, "#5fc5fc", this.isColorSelected("#5fc5fc")));
        listColors.add(new ColorItem(R.drawable.color5, "#fda961", this.isColorSelected("#fda961")));
        listColors.add(new ColorItem(R.drawable.color6, "#5ecf35", this.isColorSelected("#5ecf35")));
        listColors.add(new ColorItem(R.drawable.color7, "#31cf93", this.isColorSelected("#31cf93")));
        listColors.add(new ColorItem(R.drawable.color1, "#13915c", this.isColorSelected("#13915c")));
        listColors.add(new ColorItem(R.drawable.color8, "#fec831", this.isColorSelected("#fec831")));
        listColors.add(new ColorItem(R.drawable.color9, "#b65afb", this.isColorSelected("#b65afb")));
        listColors.add(new ColorItem(R.drawable.color10, "#4643f4", this.isColorSelected("#4643f4")));
        listColors.add(new ColorItem(R.drawable.color11, "#23d5ef", this.isColorSelected("#23d5ef")));
        listColors.add(new ColorItem(R.drawable.color12, "#cf531d", this.isColorSelected("#cf531d")));
        listColors.add(new ColorItem(R.drawable.color13, "#fc575d", this.isColorSelected("#fc575d")));
        listColors.add(new ColorItem(R.drawable.color14, "#f33995", this.isColorSelected("#f33995")));
        FragmentActivity activity = this.requireActivity();
        // The adapter gets the same list object that colorList holds.
        this.colorAdapter = new ColorListAdapter(activity, listColors);
        this.colorAdapter.callback = new ColorSelectedHandler(this);

        ColorsBinding nBinding = this.binding;
        RecyclerView recycleView = (RecyclerView) nBinding.recycleView;
        // The result is discarded; the call only throws IllegalStateException if the fragment has
        // no activity.
        this.requireActivity();
        // Three columns lay the fourteen swatches out as four full rows and a fifth row of two.
        recycleView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        nBinding = this.binding;
        recycleView = (RecyclerView) nBinding.recycleView;
        recycleView.setAdapter(this.colorAdapter);
        View button = this.button;
        // Only the constructor that takes an ImageView sets button, so the listener is attached
        // just in that case.
        if (button != null) {
            button.setOnClickListener(new DispatchClickListener(2, this));
        }
    }

    /**
     * Needs themePrf, which onViewCreated assigns first. The match is exact and case-sensitive, so the
     * stored default "#5CE5A9" matches none of the lowercase entries, and no swatch starts
     * selected.
     */
    public boolean isColorSelected(String color){
        // Read anew on every call, so building the list reads the preference fourteen times.
        final String colorCode = themePrf.getString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#5CE5A9");
        if(color.equals(colorCode)){
            return true;
        }else{
            return false;
        }
    }
}
