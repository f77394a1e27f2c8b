/*
 * A row that shows a category's name and reports clicks on its holder to a registered callback,
 * passing that category. Each constructor inflates layout_category_field into the row and binds
 * its inner views with ButterKnife. The getters expose those inner views so callers can style
 * them.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Category;

public class CategoryFieldView extends LinearLayout {
    @BindView(R.id.background_view) View backgroundView;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.label) TextView label;
    @BindView(R.id.separator) View separator;
    @BindView(R.id.holder) LinearLayout holder;
    private OnCategoryFieldCallback listener;

    private Category category;

    public CategoryFieldView(Context context) {
        super(context);
        init(context, null);
    }

    public CategoryFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CategoryFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public LinearLayout getHolder() {
        return holder;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    @SuppressWarnings("unused")
    public TextView getLabel() {
        return label;
    }

    @SuppressWarnings("unused")
    public TextView getContent() {
        return content;
    }

    public View getSeparator() {
        return separator;
    }

    /**
     * Stores the category and sets up the label and the click handler; the content text view is
     * left as it is.
     */
    public void bind(Context context, Category category) {
        this.category = category;
        populateLabels(context, category);
    }

    public Category getCategory() {
        return category;
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_category_field, this);
        ButterKnife.bind(this);
    }

    private void populateLabels(Context context, Category category) {
        // The listener is read only when a click happens, so it may be set after bind. It must be
        // set before the holder can be clicked.
        holder.setOnClickListener(v -> listener.onCategoryFieldClick(category));
        // category must be non-null, since its name is read here.
        label.setText(category.getName());
    }

    public void setOnCategoryFieldClickedListener(OnCategoryFieldCallback listener) {
        this.listener = listener;
    }

    public interface OnCategoryFieldCallback {
        void onCategoryFieldClick(Category category);
    }
}
