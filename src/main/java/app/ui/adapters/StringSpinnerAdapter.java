/*
 * Spinner adapter over a list of strings that draws both the closed spinner and its drop-down rows
 * with the item_spinner layout. getView and getDropDownView both call getCustomView. It inflates a
 * new row on each call, leaving the passed view unused, and puts the string at that index into the
 * row's text view.
 */
package app.ui.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

public final class StringSpinnerAdapter extends ArrayAdapter<String> {
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * Text of the row drawn most recently, by either path, which need not be the user's choice. It
     * is null until the first row is drawn.
     */
    public String selectedItem = null;

    public StringSpinnerAdapter(Activity activity, ArrayList arrayList) {
        // The same list goes to ArrayAdapter, so the count and items it reports follow the list
        // that getCustomView reads.
        super(activity, R.layout.item_spinner, arrayList);
        this.items = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public final View getCustomView(int i, ViewGroup viewGroup) {
        View inflate = this.inflater.inflate(R.layout.item_spinner, viewGroup, false);
        // Each item must be a String, or this cast throws.
        this.selectedItem = (String) this.items.get(i);
        TextView textView = (TextView) inflate.findViewById(R.id.txtType);
        Log.d("label", "txt : " + this.selectedItem);
        textView.setText(this.selectedItem);
        return inflate;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return getCustomView(i, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return getCustomView(i, viewGroup);
    }
}
