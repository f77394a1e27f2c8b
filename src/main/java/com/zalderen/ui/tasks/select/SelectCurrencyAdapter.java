/*
 * Shows customer currencies as a single-choice RecyclerView list. Each row binds a currency's name
 * and a check box driven by that currency's selected flag. Tapping the box or the row moves the
 * flag onto that currency, redraws every row and reports the name through OnCurrencyClickListener.
 * The flags live on the currency objects in the list the caller passed in, which is stored without
 * copying, so the caller sees the same selection. A listener must be registered with
 * addOnCurrencyClickListener before any row is tapped.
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
import com.zalderen.data.model.Metadata_;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.List;

public class SelectCurrencyAdapter extends RecyclerView.Adapter<SelectCurrencyAdapter.ViewHolder> {

    private List<Metadata_.Data.CustomerCurrencies> customerCurrenciesList;

    interface OnCurrencyClickListener {
        void onCurrencyClicked(String CurrencyName);
    }

    private Context context;
    private OnCurrencyClickListener listener;

    public SelectCurrencyAdapter(Context context, List<Metadata_.Data.CustomerCurrencies> customerCurrenciesList) {
        this.context = context;
        this.customerCurrenciesList = customerCurrenciesList;
    }

    @Override
    public SelectCurrencyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the item_activity_type layout, which holds the select_holder, select_check_box and
        // select_label views the ViewHolder binds. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, viewGroup, false);
        return new SelectCurrencyAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SelectCurrencyAdapter.ViewHolder viewHolder, int i) {
        bindCustomerCurrency(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return customerCurrenciesList.size();
    }


    private void bindCustomerCurrency(ViewHolder viewHolder, int position) {
        final Metadata_.Data.CustomerCurrencies currency = customerCurrenciesList.get(position);
        if (!TextUtils.isEmpty(currency.getCurrencyName()))
            viewHolder.selectLabel.setText(currency.getCurrencyName());
        // Both branches set the drawable and the checked state, so a recycled view never keeps the
        // look of an earlier row.
        if (currency.isSelected()) {
            TextDrawable check = createCheckDrawable();
            viewHolder.selectCheckBox.setButtonDrawable(check);
            viewHolder.selectCheckBox.setChecked(true);
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            viewHolder.selectCheckBox.setChecked(false);
        }
        // The box and the row run the same action: clear the other selections first, then notify
        // the listener, so the listener already sees the updated flags. For example, with three
        // currencies and the second one selected, tapping the third clears the second, marks the
        // third and rebinds all rows before the third's name is sent.
        viewHolder.selectCheckBox.setOnClickListener((l) -> {
            removeAllChecked(currency);
            listener.onCurrencyClicked(currency.getCurrencyName());
        });
        viewHolder.selectHolder.setOnClickListener((l) -> {
            removeAllChecked(currency);
            listener.onCurrencyClicked(currency.getCurrencyName());
        });
    }

    /**
     * Builds the round icon for the checked state: the R.string.fa_check text drawn in the
     * FontAwesome typeface at the item_select_text_size dimension, in a shape sized by
     * check_icon_size, with Highlight_main_100 as its colour. Each bind of a selected row makes a
     * new drawable.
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
     * Keeps at most one currency selected: it unselects every selected entry in the whole list,
     * marks the tapped one and calls notifyDataSetChanged so every visible row redraws its check
     * box.
     */
    private void removeAllChecked(Metadata_.Data.CustomerCurrencies currency) {
        for (Metadata_.Data.CustomerCurrencies cur:customerCurrenciesList
             ) {
            if(cur.isSelected())
                cur.setSelected(false);
        }
        currency.setSelected(true);
        notifyDataSetChanged();
    }


    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    void addOnCurrencyClickListener(OnCurrencyClickListener listener) {
        this.listener = listener;
    }

    void removeOnCurrencyClickListener() {
        this.listener = null;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
