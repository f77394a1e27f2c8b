package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.util.Sorter;
import com.zalderen.util.custom_views.RegularTextView;

/**
 * Row above a list that shows the sort in use for a preference key ("Sort by: Date"). Tapping it
 * opens a SortDialog for that key; when the user applies a new sort the row shows it and the apply
 * listener is called, so the owner reloads the list.
 */
public class SortView extends RegularTextView {

    private String keyPrefs;
    private SortDialog.OnListenerApply onApplyListener;

    public SortView(Context context) {
        super(context);
    }

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * keyPrefs is one of the keys Sorter.mapKeyToSorts knows.
     */
    public void bind(String keyPrefs) {
        this.keyPrefs = keyPrefs;
        showSelectedSort();
        setOnClickListener(v -> SortDialog.newInstance(() -> {
                    showSelectedSort();
                    if (onApplyListener != null)
                        onApplyListener.onApply();
                }, keyPrefs, getContext().getString(R.string.sort_by))
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), SortDialog.class.getSimpleName()));
    }

    public void setOnApplyListener(SortDialog.OnListenerApply onApplyListener) {
        this.onApplyListener = onApplyListener;
    }

    private void showSelectedSort() {
        // The stored value is the index of the sort in the key's list, as SortDialog saves it.
        int index = App.getInstance().getSharedPreferenceManager().getPreference().getInt(keyPrefs, 0);
        Sorter.SortType sortType = Sorter.mapIndexToSortType(keyPrefs, index);
        setText(getContext().getString(R.string.sort_by) + ": " + getContext().getString(sortType.getTitleRes()));
    }
}
