/*
 * Shows order rows as pickable products, followed by one footer row for a progress view once at
 * least one product is present. Binding fills the name, an optional article number and a price
 * line, and resets each checkbox to the grey unchecked circle. A tap swaps in a round check icon
 * and hands the row to the single registered listener. The price line depends on the features
 * helper, the recurring interval and the currency given at construction. bindProduct reads the
 * interval at bind time, so rows already bound keep their old price until they are bound again.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.OrderRow;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderRowCalculator;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.List;

/**
 * Paged product picker for order rows. Each row shows the product name, its article number and
 * its list price, with a progress footer after the last product.
 */
public class SelectProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a product row; used for every position below orderRowList.size().
     */
    private static final int TYPE_PRODUCT = 0;
    /**
     * View type for the footer; used only at position orderRowList.size().
     */
    private static final int TYPE_PROGRESS = 1;

    private Context context;
    private FeaturesHelper featuresHelper;
    /**
     * Held by reference; getItemCount and getItemViewType read its size on every call, so added
     * rows appear once the adapter is notified.
     */
    private List<OrderRow> orderRowList;
    /**
     * When non-empty, it replaces each row's own currency in the price line.
     */
    private String currencyToSave;
    /**
     * Zero until setRecurringInterval is called, which keeps list prices.
     */
    private double recurringInterval;
    private OnOrderRowClickListener listener;
    /**
     * The most recently created footer holder; replaced if the footer is inflated again.
     */
    private ProgressViewHolder progressViewHolder;

    SelectProductAdapter(Context context, FeaturesHelper featuresHelper, List<OrderRow> orderRowList, String currencyToSave) {
        this.context = context;
        this.featuresHelper = featuresHelper;
        this.orderRowList = orderRowList;
        this.currencyToSave = currencyToSave;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is stored for getProgressViewHolder and the listener is told. This
        // happens each time a footer holder is inflated while a listener is set.
        if (viewType == TYPE_PROGRESS) {
            progressViewHolder = new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_progress, parent, false));
            if (listener != null)
                listener.onFirstInitialization();
            return progressViewHolder;
        }
        // Product rows reuse this row layout, which must hold the five ids ProductViewHolder
        // binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder needs no data, so only product holders are filled.
        if (holder instanceof ProductViewHolder)
            bindProduct((ProductViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 products the count is 4: positions 0 to 2 are products and position 3 is the
        // footer.
        return position == orderRowList.size() ? TYPE_PROGRESS : TYPE_PRODUCT;
    }

    /**
     * One extra row for the progress footer, only when there are products.
     */
    @Override
    public int getItemCount() {
        // An empty list gives 0, so no footer holder is ever created and getProgressViewHolder
        // keeps returning null.
        return orderRowList.isEmpty() ? 0 : orderRowList.size() + 1;
    }

    private void bindProduct(final ProductViewHolder holder, int position) {
        final OrderRow orderRow = orderRowList.get(position);

        holder.selectLabel.setText(orderRow.getName());

        // A null or empty article number hides the content line, so a recycled row never shows the
        // previous product's number.
        if (!TextUtils.isEmpty(orderRow.getArticleNo())) {
            holder.selectContent.setText(orderRow.getArticleNo());
            holder.selectContent.setVisibility(View.VISIBLE);
        } else {
            holder.selectContent.setVisibility(View.GONE);
        }

        // With recurring revenue, a recurring product's price is shown for the order's interval.
        double price = orderRow.getListPrice();
        // All three must hold. An interval of 0 or a non-recurring product falls back to
        // getListPrice.
        if (featuresHelper.isRecurringRevenueSalesModel() && orderRow.isRecurring() && recurringInterval > 0) {
            price = new OrderRowCalculator(orderRow).calcRecurringRevenueMainPrice(recurringInterval, true);
        }
        // Example: with currencyToSave "EUR", every row shows EUR, whatever currency the row
        // itself carries.
        String currency = !TextUtils.isEmpty(currencyToSave) ? currencyToSave : AppUtils.getCurrencyForOrder(orderRow.getCurrency());
        // The number is formatted for the default locale, followed by a space and the currency.
        holder.selectValue.setText(NumberFormatUtils.formatValue(price, AppUtils.getDefaultLocaleString(), true).concat(" ").concat(currency));
        holder.selectValue.setVisibility(View.VISIBLE);

        // Reset on every bind, because holders are recycled and a tapped row's check icon would
        // otherwise reappear on another product.
        holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        holder.selectCheckBox.setChecked(false);

        // The checkbox and the whole row lead to the same pick handling.
        holder.selectCheckBox.setOnClickListener((View view) -> onProductPicked(holder, orderRow));
        holder.selectHolder.setOnClickListener((View view) -> onProductPicked(holder, orderRow));
    }

    private void onProductPicked(ProductViewHolder holder, OrderRow orderRow) {
        // Only this holder's checkbox changes; the mark stays until the holder is bound again.
        holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        holder.selectCheckBox.setChecked(true);
        if (listener != null)
            listener.onOrderRowClicked(orderRow);
    }

    /**
     * Builds a round icon from the check glyph of the icon font in the highlight colour, sized
     * from the check icon and select text dimensions. A new drawable is made on every pick.
     */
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

    /**
     * The interval of the order or opportunity, in months. 0 shows list prices unscaled.
     */
    void setRecurringInterval(double recurringInterval) {
        this.recurringInterval = recurringInterval;
    }

    /**
     * Null until the footer row has been created.
     */
    ProgressViewHolder getProgressViewHolder() {
        return progressViewHolder;
    }

    void addOnOrderRowClickListener(OnOrderRowClickListener listener) {
        // Only one listener is kept; adding another replaces the previous one.
        this.listener = listener;
    }

    void removeOnOrderRowClickListener() {
        // After this, a pick still updates the checkbox but no one is notified, and footer
        // creation is not reported.
        listener = null;
    }

    /**
     * Callbacks from the adapter to the screen that hosts it; the listener receives picked rows
     * and the footer's creation.
     */
    interface OnOrderRowClickListener {
        void onOrderRowClicked(OrderRow orderRow);

        void onOrderRowFilter(int orderRows);

        /**
         * Called when the progress footer is first created.
         */
        void onFirstInitialization();
    }

    /**
     * Holds the five row views, bound by ButterKnife in the constructor.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        @BindView(R.id.select_content)
        TextView selectContent;

        @BindView(R.id.select_value)
        TextView selectValue;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
