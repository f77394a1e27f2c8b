/*
 * Shows a customer's addresses as a searchable single-choice list. A row shows the address type's
 * localized title and the address text; an address without a type shows only a use label. The
 * selected flag on each Account.Address decides the check icon. Tapping a row moves the flag onto
 * that address among the shown rows, redraws and passes the address object to
 * OnAddressClickListener. getFilter matches the query against the address text; when nothing
 * matches, it offers one untyped address built from R.string.use_address followed by the query, so
 * what was typed can still be picked.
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
import com.zalderen.data.model.Account;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SelectLocationAdapter extends RecyclerView.Adapter<SelectLocationAdapter.ViewHolder> implements Filterable{

    /**
     * The full list the filter searches.
     */
    private List<Account.Address> addressList;
    /**
     * The rows currently shown. It starts as the same list object as addressList, and each filter
     * result replaces it.
     */
    private List<Account.Address> filteredAddressList;


    interface OnAddressClickListener {
        void onAddressClicked(Account.Address address);
        void onAddressFilter(int resultSize);
    }

    private Context context;
    private OnAddressClickListener listener;

    SelectLocationAdapter(Context context, List<Account.Address> addressList) {
        this.context = context;
        this.addressList = addressList;
        this.filteredAddressList = addressList;
    }

    @Override
    public SelectLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item_activity_type layout must also contain select_content and use_label, which this
        // adapter's ViewHolder binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, viewGroup, false);
        return new SelectLocationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectLocationAdapter.ViewHolder viewHolder, int i) {
        bindActivityType(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return filteredAddressList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Account.Address> result;
                // An empty query restores the full addressList object.
                if (charString.isEmpty()) {
                    result = addressList;
                } else {
                    ArrayList<Account.Address> filteredList = new ArrayList<>();
                    for (Account.Address address : addressList) {
                        // Addresses without text never match a non-empty query; the match ignores
                        // case on both sides.
                        if(address.getAddress() != null){
                            if (address.getAddress().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(address);
                            }
                        }
                    }
                    // For example, the query "Main" with no matching address yields a single new
                    // Address whose text is R.string.use_address followed by "Main". Its type is
                    // null, so bindActivityType shows it only in useLabel.
                    if(filteredList.isEmpty()){
                        Account.Address address = new Account.Address();
                        address.setAddress(context.getString(R.string.use_address).concat(charString));
                        filteredList.add(address);
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredAddressList = (ArrayList<Account.Address>) filterResults.values;
                // Reports the match count, or 0 when no list came back, before the rows redraw.
                listener.onAddressFilter(filteredAddressList != null ? filteredAddressList.size() : 0);
                notifyDataSetChanged();
            }
        };
    }

    private void bindActivityType(ViewHolder viewHolder, int position) {
        final Account.Address address = filteredAddressList.get(position);

        // A typed address shows its type title in selectLabel and hides useLabel. An untyped one,
        // such as the filter's fallback entry, hides selectLabel and shows useLabel instead.
        if (address.getType() != null && !TextUtils.isEmpty(address.getType().name())) {
            // getTitleRes gives a string resource. Its text is mapped through
            // resolveLocalizedAddressType, then capitalized by StringUtils, which leaves an empty
            // result empty.
            int addressId = address.getType().getTitleRes();
            String addressType = context.getResources().getString(addressId);
            String localizedAddressType = resolveLocalizedAddressType(addressType);
            viewHolder.selectLabel.setText(StringUtils.capitalize(localizedAddressType));
            viewHolder.selectLabel.setVisibility(View.VISIBLE);
            viewHolder.useLabel.setVisibility(View.GONE);
        } else {
            viewHolder.selectLabel.setVisibility(View.GONE);
            viewHolder.useLabel.setVisibility(View.VISIBLE);
        }

        // The address text goes into selectContent only for typed addresses; for untyped ones the
        // next check puts it in useLabel instead.
        if (!TextUtils.isEmpty(address.getAddress()) && address.getType() != null) {
            viewHolder.selectContent.setVisibility(View.VISIBLE);
            viewHolder.selectContent.setText(address.getAddress());
        } else {
            viewHolder.selectContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(address.getAddress()) && address.getType() == null)
            viewHolder.useLabel.setText(address.getAddress());
        // Both branches reset the drawable and the checked state because row views are recycled.
        if (address.isSelected()) {
            TextDrawable check = createCheckDrawable();
            viewHolder.selectCheckBox.setButtonDrawable(check);
            viewHolder.selectCheckBox.setChecked(true);
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            viewHolder.selectCheckBox.setChecked(false);
        }

        // Clearing runs before the listener is called, so the address it receives is already
        // marked selected.
        viewHolder.selectCheckBox.setOnClickListener((l) -> {
            removeAllChecked(address);
            listener.onAddressClicked(address);
        });
        viewHolder.selectHolder.setOnClickListener((l) -> {
            removeAllChecked(address);
            listener.onAddressClicked(address);
        });
    }

    /**
     * The check icon is sized from the check_icon_size and item_select_text_size dimensions, as in
     * SelectCurrencyAdapter.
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
     * Unselects every selected address in filteredAddressList, the rows currently shown, then
     * marks the tapped one and calls notifyDataSetChanged so all visible check boxes redraw.
     */
    private void removeAllChecked(Account.Address address) {
        for (Account.Address addr:filteredAddressList
             ) {
            if(addr.isSelected()){
                addr.setSelected(false);
            }
        }
        address.setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Only one listener is held, and a later call replaces it. Both the click callback and the
     * filter-count callback go to this listener.
     */
    void addOnProjectClickListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    void removeOnProjectClickListener() {
        this.listener = null;
    }

    /**
     * Maps a type title to its longer address label by comparing it, ignoring case, with the
     * visit, postal, billing, delivery and other strings in that order. For example, a title equal
     * to R.string.postal returns R.string.postal_address. A title matching none of the five
     * returns an empty string, which leaves the row's type label empty.
     */
    private String resolveLocalizedAddressType(String addressType) {

        String localized = "";

        if (addressType.equalsIgnoreCase(context.getString(R.string.visit))) {
            localized = context.getString(R.string.visit_address);
        } else
        if (addressType.equalsIgnoreCase(context.getString(R.string.postal))) {
            localized = context.getString(R.string.postal_address);
        } else
        if (addressType.equalsIgnoreCase(context.getString(R.string.billing))) {
            localized = context.getString(R.string.billing_address);
        } else
        if (addressType.equalsIgnoreCase(context.getString(R.string.delivery))) {
            localized = context.getString(R.string.delivery_address);
        } else
        if (addressType.equalsIgnoreCase(context.getString(R.string.other))) {
            localized = context.getString(R.string.other_address);
        }

        return localized;

    }


    /**
     * useLabel and selectLabel take turns being visible, depending on whether the bound address
     * has a type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        @BindView(R.id.select_content)
        TextView selectContent;

        @BindView(R.id.use_label)
        TextView useLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
