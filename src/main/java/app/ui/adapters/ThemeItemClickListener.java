/*
 * Click handler for one ThemeAdapter row. It makes that row the single selection, turns on the
 * check and the preview, and reports the choice. It writes straight into the adapter's public
 * fields in a fixed order: position, preview visibility, selectedPositions, showSelection. It then
 * calls onThemeSelected with the ThemeItem at the same index, and last rebinds every row so the
 * check moves.
 */
package app.ui.adapters;

import android.util.SparseBooleanArray;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    /**
     * Row index captured when the row was bound.
     */
    public final int position;

    public ThemeItemClickListener(ThemeAdapter themeAdapter, int i) {
        this.adapter = themeAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeAdapter themeAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(themeAdapter, "this$0");
        int i = this.position;
        themeAdapter.selectedPosition = i;
        themeAdapter.preview.setVisibility(View.VISIBLE);
        SparseBooleanArray sparseBooleanArray = themeAdapter.selectedPositions;
        Intrinsics.checkNotNull(sparseBooleanArray);
        // Clearing before the put leaves exactly one row marked, so only one check shows.
        sparseBooleanArray.clear();
        SparseBooleanArray sparseBooleanArray2 = themeAdapter.selectedPositions;
        Intrinsics.checkNotNull(sparseBooleanArray2);
        sparseBooleanArray2.put(i, true);
        // From the first click on, onBindViewHolder starts showing checks.
        themeAdapter.showSelection = true;
        ArrayList arrayList = themeAdapter.themeList;
        Intrinsics.checkNotNull(arrayList);
        ((Function2) themeAdapter.onThemeSelected).invoke(arrayList.get(i), Integer.valueOf(themeAdapter.selectedPosition));
        themeAdapter.notifyDataSetChanged();
    }
}
