/*
 * Shows translation languages in a RecyclerView, marks the one saved in preferences with a check
 * mark, and lets the user filter the list and pick a language. The constructor copies the given
 * languages into mDatasetOriginal and reads the saved choice into _lang. onBindViewHolder compares
 * each row's name with _lang to show or hide ivCheck. A click saves the name, updates _lang and
 * calls the listener. CustomFilter searches mDatasetOriginal on a worker thread, then on the UI
 * thread refills languagesList, toggles the empty view and redraws all rows.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.models.ModelLanguage;

import bindings.LanguagesBinding;

import java.util.ArrayList;
import java.util.List;

import utils.PrefManager;

public class AdapterChangeLanguage extends RecyclerView.Adapter<AdapterChangeLanguage.ViewHolder> implements Filterable {
    /**
     * Each call to setOnItemClickListener replaces the listener of
     * this adapter.
     */
    private OnItemClickListener mListener;
    /**
     * Same object the caller passed in, not a copy, so the clearing and refilling done by
     * publishResults also changes the caller's list.
     */
    private final List<ModelLanguage> languagesList;
    // Keep the original copy
    private final List<ModelLanguage> mDatasetOriginal = new ArrayList<>();
    /**
     * Maps position to checked; each bind rewrites its own position from _lang, and a click clears
     * every entry and marks only the clicked one.
     */
    SparseBooleanArray sparseBooleanArray;
    PrefManager myPref;
    String _lang;
    LanguagesBinding binding;

    private final CustomFilter mFilter;
    private Context context;


    public AdapterChangeLanguage(LanguagesBinding binding, List<ModelLanguage> languages, Context context) {
        this.languagesList = languages;
        this.binding = binding;
        this.context = context;
        // Snapshot taken once; every query searches it, so entries added to the passed list later
        // are never found by the filter.
        mDatasetOriginal.addAll(languages);
        mFilter = new CustomFilter(this, binding);
        myPref = PrefManager.getInstance(context);
        sparseBooleanArray = new SparseBooleanArray();
        // Read here, with "Amharic" as the default. Clicks save a new value and update
        // this field.
        _lang = PrefManager.preferences.getString("languageTranslation", "Amharic");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView ivCheck;

        public ViewHolder(View view) {
            // extend RecyclerView.ViewHolder
            super(view);
            mTextView = view.findViewById(R.id.txtName);
            ivCheck = view.findViewById(R.id.ivCheck);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getItemCount() {
        return (null != languagesList ? languagesList.size() : 0);
    }

    public ModelLanguage getLang(int pos) {
        // Indexes the list as currently shown, so after filtering a position refers to the
        // filtered order, not the original one.
        return languagesList.get(pos);
    }

    public String getSelectedLang() {
        String data = null;
        // There is no early exit: each checked entry overwrites data, so the last checked one
        // wins, and null is returned when none is checked or the list is empty.
        for (int i = 0; i < languagesList.size(); i++) {
            if (languagesList.get(i).isChecked()) {
                data = languagesList.get(i).getName();
            }

        }
        return data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelLanguage language = languagesList.get(position);
        holder.mTextView.setText(language.getName());

        // The check mark follows the saved name, not the position, so it stays on the right
        // language after filtering; e.g. with _lang "Amharic" at filtered position 3, only that
        // row shows ivCheck.
        if (language.getName().equals(_lang)) {
            sparseBooleanArray.put(position, true);
        } else {
            sparseBooleanArray.put(position, false);
        }
        if (sparseBooleanArray.get(position, false)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        // The lambda captures the bind-time position, and before setOnItemClickListener is called
        // a click does nothing, not even saving the preference.
        holder.itemView.setOnClickListener(view -> {
            // saves the chosen language and notifies the listener
            if (mListener != null) {
                PrefManager.preferences.edit().putString("languageTranslation", language.getName()).apply();
                _lang = language.getName();
                final int adapterPosition = position;
                // Other visible rows keep their old check mark until something rebinds them, since
                // a bind recomputes the mark from _lang.
                sparseBooleanArray.clear();
                sparseBooleanArray.put(adapterPosition, true);
                mListener.onItemClick(view, adapterPosition);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_item_lang, parent, false);
        return new ViewHolder(view);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    public class CustomFilter extends Filter {
        private final AdapterChangeLanguage mAdapter;
        LanguagesBinding binding;

        private CustomFilter(AdapterChangeLanguage mAdapter, LanguagesBinding binding) {
            super();
            this.mAdapter = mAdapter;
            this.binding = binding;
        }


        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // An empty query restores every original entry. Otherwise the query is trimmed and
            // matched case-insensitively as a substring of the name, so "am" matches "Amharic".
            // A list of its own: the worker thread must not touch the adapter's list, which
            // publishResults refills on the UI thread.
            final List<ModelLanguage> languagesList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // A query of only spaces is not empty here, but it trims to "", which every name
            // contains, so it also returns all entries.
            if (charSequence.length() == 0) {
                languagesList.addAll(mDatasetOriginal);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase().trim();

                for (final ModelLanguage language : mDatasetOriginal) {
                    if (language.getName().toLowerCase().contains(filterPattern)) {
                        languagesList.add(language);
                    }
                }
            }

            results.values = languagesList;
            results.count = languagesList.size();

            return results;
        }


        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This languagesList is the adapter's field, not the local list from performFiltering;
            // clearing it first stops old rows from staying behind.
            languagesList.clear();
            languagesList.addAll((List<ModelLanguage>) filterResults.values);

            // A query with no match, such as "xyz", hides the list behind the empty view; any
            // match brings the list back.
            if (languagesList.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            // A full refresh, because both the count and the order of rows can change.
            mAdapter.notifyDataSetChanged();
        }
    }
}
