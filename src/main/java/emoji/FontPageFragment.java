/*
 * The view is made in onCreateView and wired in onViewCreated, which depends on that order because
 * it looks up the text field and the list inside the inflated view. The list is first filled from
 * the field's text at creation and is then replaced from the field's listener, so the field is
 * what drives the list.
 */
package emoji;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import keyboard.picker.FontAdapter;

/**
 * The fonts tab: the text typed in the field is shown in every FontAdapter style. Each change
 * builds a new adapter, since the adapter's text is final.
 */
public final class FontPageFragment extends Fragment {

    public EditText editText;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fonts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        editText = view.findViewById(R.id.edtText);
        recyclerView = view.findViewById(R.id.recyclerFonts);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // The first adapter gets whatever the field holds when the view is created, which may be
        // empty; the rows show that text until the user types.
        recyclerView.setAdapter(new FontAdapter(requireActivity(), editText.getText().toString()));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts: it runs once per edit with the field's final text.
                // requireActivity() throws if the fragment is no longer attached when an edit
                // arrives.
                recyclerView.setAdapter(new FontAdapter(requireActivity(), s.toString()));
            }
        });
    }
}
