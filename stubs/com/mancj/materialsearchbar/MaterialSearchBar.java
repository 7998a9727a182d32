/*
 * Stand-in for com.mancj:MaterialSearchBar's search bar view, which no registry here serves: a text
 * field over a list of suggestions, hidden until search is enabled, with the members the project calls.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.List;

public class MaterialSearchBar extends LinearLayout {
    private final EditText searchEdit;
    private final RecyclerView suggestionsList;
    private SuggestionsAdapter adapter;

    /**
     * This stub ignores the library's own styling attributes and starts the whole view hidden,
     * whereas the library shows a collapsed bar until search is enabled; isSearchEnabled here
     * simply reads that visibility.
     */
    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine();
        addView(searchEdit, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        addView(suggestionsList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setVisibility(GONE);
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    public void setCustomSuggestionAdapter(SuggestionsAdapter adapter) {
        this.adapter = adapter;
        suggestionsList.setAdapter(adapter);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    @SuppressWarnings("unchecked")
    public void updateLastSuggestions(List suggestions) {
        adapter.setSuggestions(suggestions);
    }

    public void enableSearch() {
        setVisibility(VISIBLE);
        searchEdit.requestFocus();
    }

    public void disableSearch() {
        setVisibility(GONE);
        searchEdit.setText("");
        adapter.setSuggestions(new java.util.ArrayList());
    }

    public boolean isSearchEnabled() {
        return getVisibility() == View.VISIBLE;
    }
}
