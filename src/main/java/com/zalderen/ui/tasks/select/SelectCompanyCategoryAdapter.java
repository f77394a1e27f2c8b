/*
 * Shows a searchable list of categories in a RecyclerView, mixing checkable category rows with
 * header rows chosen by each item's header flag. The rows on screen come from
 * filteredCategoryList. Each filter pass rebuilds it from categoryList: it keeps name matches,
 * moves selected categories to the top, and inserts a top header plus a second header after the
 * selected group. Ticking a row's checkbox or tapping the row flips that category's selected flag
 * in place and notifies the listener; filtering reports the new item count to it. The listener
 * must be set before filtering or any row tap, since both paths call it directly.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Category;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SelectCompanyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    // View type codes returned by getItemViewType and matched in onCreateViewHolder and
    // onBindViewHolder.
    private final int SELECTED = 0;
    private final int HEADER = 1;

    private Context context;
    private OnCompanyCategoryClickListener listener;
    // The source list that every filter pass reads; filteredCategoryList starts as this same list
    // object and is replaced by a new list once a filter result is published.
    private List<Category> categoryList;
    private List<Category> filteredCategoryList;
    // True only while a row is being bound or its checkbox is synced after a row click. A
    // recycled holder still carries the previous row's
    // checked listener when setChecked runs, and this flag stops that listener from changing the
    // old category.
    private boolean onBind;

    // The list is stored as given rather than copied, so changes the caller makes to it show up in
    // this adapter.
    public SelectCompanyCategoryAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
        this.filteredCategoryList = categoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Only the two codes from getItemViewType reach this switch.
        switch (viewType) {
            case SELECTED:
                view = inflater.inflate(R.layout.item_activity_type, parent, false);
                return new SelectParticipantsViewHolder(view);
            case HEADER:
                view = inflater.inflate(R.layout.item_header_participant, parent, false);
                return new HeaderViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case SELECTED:
                onBind = true;
                bindProject((SelectParticipantsViewHolder) holder, filteredCategoryList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) holder, filteredCategoryList.get(position));
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredCategoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item flagged as a header gets the header layout, including the two header items that
        // modifyCategoriesWithHeader creates.
        if (filteredCategoryList.get(position).isHeader())
            return HEADER;
        else
            return SELECTED;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the Filter's worker thread and only builds new lists; filteredCategoryList
            // is swapped later in publishResults on the main thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Category> results;
                if (charString.isEmpty()) {

                    // An empty query keeps every category except the first element of
                    // categoryList, which modifyCategoriesWithHeader removes.
                    results = modifyCategoriesWithHeader(categoryList);
                } else {
                    List<Category> filterContactsList = new ArrayList<>();
                    // Placeholder for the first element that modifyCategoriesWithHeader drops.
                    filterContactsList.add(null);
                    for (Category category : categoryList) {
                        // Case-insensitive substring match using the default locale's
                        // lower-casing, so the query "des" matches "Web Design".
                        if (category.getName().toLowerCase().contains(charString.toLowerCase()))
                            filterContactsList.add(category);
                    }
                    results = modifyCategoriesWithHeader(filterContactsList);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result becomes an empty list, so getItemCount returns zero instead of
                // failing.
                if (filterResults.values == null)
                    filteredCategoryList = new ArrayList<>();
                else
                    filteredCategoryList = (ArrayList<Category>) filterResults.values;

                // The reported size includes the two header items, so a query with no matches
                // reports 2: the list [null] loses its placeholder, gains the top header, then the
                // second header at index 1.
                listener.onCompanyCategoryFilter(filteredCategoryList.size() );
                notifyDataSetChanged();
            }
        };
    }

    // The label is cleared for an empty name, so a recycled row does not keep its old text.
    private void bindProject(final SelectParticipantsViewHolder holder, final Category category) {
        if (!TextUtils.isEmpty(category.getName()))
            holder.selectLabel.setText(category.getName());
        else
            holder.selectLabel.setText("");

        resolveCheckBoxSelection(holder, category.isSelected());

        // Both listeners capture this row's category and are replaced on every bind, so a recycled
        // holder acts on the item it currently shows.
        holder.selectCheckBox.setOnCheckedChangeListener((buttonView, checked) -> resolveCheckBoxCheckedChange(holder, checked, category));

        holder.selectHolder.setOnClickListener(v -> resolveCategorySelectedListener(holder, category));
    }

    // Sets the drawable and the checked state together from the model: a fresh check drawable when
    // selected, the grey circle otherwise.
    private void resolveCheckBoxSelection(SelectParticipantsViewHolder holder, boolean selected) {
        if (selected) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    // Handles a direct tap on the checkbox. Outside a bind, the model follows the box's new state,
    // the drawable is switched to match, and the listener is told.
    private void resolveCheckBoxCheckedChange(SelectParticipantsViewHolder holder, boolean checked, Category category) {
        if (onBind)
            return;
        if (checked) {
            category.setSelected(true);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        } else {
            category.setSelected(false);
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        }
        listener.onCompanyCategoryClicked();
    }

    // Handles a tap on the row. It toggles the model first, then sets the box to match while
    // onBind is true. The checked listener therefore returns early instead of flipping the model
    // back and notifying a second time.
    private void resolveCategorySelectedListener(SelectParticipantsViewHolder holder, Category category) {
        if (category.isSelected()) {
            category.setSelected(false);
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        } else {
            category.setSelected(true);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }
        onBind = true;
        holder.selectCheckBox.setChecked(category.isSelected());
        onBind = false;
        listener.onCompanyCategoryClicked();
    }

    private void bindHeader(HeaderViewHolder holder, Category category) {

        if (!TextUtils.isEmpty(category.getHeaderLabel())) {
            holder.headerTitle.setText(category.getHeaderLabel());
        }
    }

    // Builds a new round drawable on each call, with the fa_check string drawn in the FontAwesome
    // typeface and the highlight colour, sized from the check icon and text size dimensions.
    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Category> getFilteredCategoryList() {
        return filteredCategoryList;
    }

    void addOnCompanyCategoryClickListener(OnCompanyCategoryClickListener listener) {
        this.listener = listener;
    }

    void removeOnCompanyCategoryClickListener() {
        listener = null;
    }

    // Replaces the contents of the currently shown list in place and sends no change notification,
    // so the caller has to request the redraw. Before the first filter result is published, this
    // list is the same object as categoryList.
    void refreshList(List<Category> projectsRefreshed)
    {
        filteredCategoryList.clear();
        filteredCategoryList.addAll(projectsRefreshed);

    }

    // onCompanyCategoryFilter receives the item count after each filter, headers included;
    // onCompanyCategoryClicked follows each selection change made from a row.
    interface OnCompanyCategoryClickListener {
        void onCompanyCategoryFilter(int size);

        void onCompanyCategoryClicked();
    }

    // Drops the first item, sorts selected categories first and inserts a top header
    // plus a second header right after the last selected category.
    private List<Category> modifyCategoriesWithHeader(List<Category> categoryList) {

        List<Category> newList = new ArrayList<>(categoryList);

        // The first element is always removed, which is why the search path puts a null
        // placeholder at index 0.
        newList.remove(0);
        // The comparator is positive when only the second item is selected, so selected items come
        // first. Collections.sort is stable, so each group keeps its input order: [A, B(selected),
        // C] becomes [B, A, C].
        Collections.sort(newList, (category1, category2) -> (category2.isSelected() ? 1 : 0) - (category1.isSelected() ? 1 : 0));

        Category header = new Category();
        header.setTopHeader(true);
        header.setHeader(true);
        header.setHeaderLabel(context.getString(R.string.participants_selected));

        newList.add(0, header);


        // With the top header at index 0, position ends at the index of the last selected item, or
        // 0 when none is selected. For [header, B(selected), A, C] it is 1, provided the new
        // header is not itself flagged selected.
        int position= 0;
        for (int i = 0; i < newList.size(); i++) {
            if (newList.get(i) != null)
              if (newList.get(i).isSelected())
                position = i;
        }

        Category fromContacts = new Category();
        fromContacts.setHeader(true);
        fromContacts.setEmptyHeader(true);
        // The second header's label is formatted with position and the header goes right after the
        // last selected item, so the example becomes [header, B, second header, A, C].
        fromContacts.setHeaderLabel(String.format(context.getString(R.string.participant_contacts), position));

        newList.add(position + 1, fromContacts);


        return newList;
    }

    // Holder for a category row; ButterKnife.bind fills the annotated fields in the constructor,
    // so they are set before any bind call.
    class SelectParticipantsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        @BindView(R.id.select_content)
        TextView selectContent;

        SelectParticipantsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title)
        TextView headerTitle;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
