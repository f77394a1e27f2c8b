/*
 * Lays out one company row per list entry and, only when the list is non-empty, a footer at index
 * size. Creating the footer holder stores it for getProgressViewHolder and calls the listener's
 * onFirstInitialization, through which the fragment sets the footer's state. Binding a company
 * fills its name and first city and resets its checkbox to an unchecked grey circle. Tapping the
 * row or the checkbox swaps in a round check badge, checks the box and passes the company to the
 * listener.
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
import com.zalderen.data.model.Account;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.List;

/**
 * Paged company picker. The list is searched and paged by the server, so the adapter only shows
 * it, with a progress footer after the last company.
 */
public class SelectCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_COMPANY = 0;
    private static final int TYPE_PROGRESS = 1;

    private Context context;
    private List<Account.Out.Data> companyList;
    private OnCompanyClickListener listener;
    /**
     * The last footer holder created. It is replaced, and onFirstInitialization runs again, each
     * time a footer holder is created.
     */
    private ProgressViewHolder progressViewHolder;

    /**
     * Package-private. The list is held by reference, so callers change it and notify.
     */
    SelectCompanyAdapter(Context context, List<Account.Out.Data> companyList) {
        this.context = context;
        this.companyList = companyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS) {
            progressViewHolder = new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_progress, parent, false));
            // The fragment decides whether the footer shows, from what it has loaded so far.
            if (listener != null)
                listener.onFirstInitialization();
            return progressViewHolder;
        }
        // Company rows use the item_activity_type layout, whose IDs must match CompanyViewHolder's
        // required bindings.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind here.
        if (holder instanceof CompanyViewHolder)
            bindCompany((CompanyViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 3 companies give positions 0 to 2 as companies and 3 as the footer.
        return position == companyList.size() ? TYPE_PROGRESS : TYPE_COMPANY;
    }

    /**
     * One extra row for the progress footer, only when there are companies.
     */
    @Override
    public int getItemCount() {
        // An empty list gives 0, so no footer is created and onFirstInitialization is not called.
        return companyList.isEmpty() ? 0 : companyList.size() + 1;
    }

    private void bindCompany(final CompanyViewHolder holder, int position) {
        final Account.Out.Data company = companyList.get(position);

        holder.selectLabel.setText(company.getName());

        // The city of the first address that has one tells companies with the same name apart.
        String city = null;
        // Null addresses, or none with a city, leave city null and hide the second line.
        if (company.getAddresses() != null) {
            for (Account.Address address : company.getAddresses()) {
                if (!TextUtils.isEmpty(address.getCity())) {
                    city = address.getCity();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(city)) {
            holder.selectContent.setText(city);
            holder.selectContent.setVisibility(View.VISIBLE);
        } else {
            holder.selectContent.setVisibility(View.GONE);
        }

        // This is reset on every bind because holders are recycled; otherwise a check set by a tap
        // could show on another company.
        holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        holder.selectCheckBox.setChecked(false);

        // Both the checkbox and the whole row go to the same handler.
        holder.selectCheckBox.setOnClickListener((View view) -> onCompanyPicked(holder, company));
        holder.selectHolder.setOnClickListener((View view) -> onCompanyPicked(holder, company));
    }

    private void onCompanyPicked(CompanyViewHolder holder, Account.Out.Data company) {
        // Only this holder changes; other rows keep their current look until rebound, when they
        // reset to unchecked.
        holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        holder.selectCheckBox.setChecked(true);
        if (listener != null)
            listener.onCompanyClicked(company);
    }

    private TextDrawable createCheckDrawable() {
        // Builds a new round badge on each pick: the FontAwesome check glyph in the highlight
        // color, sized from the check icon and text size dimensions.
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
     * Null until the footer row has been created.
     */
    ProgressViewHolder getProgressViewHolder() {
        return progressViewHolder;
    }

    /**
     * Only one listener is kept: setting another replaces it, and removing it leaves taps and
     * footer creation unreported.
     */
    void addOnCompanyClickListener(OnCompanyClickListener listener) {
        this.listener = listener;
    }

    void removeOnCompanyClickListener() {
        listener = null;
    }

    interface OnCompanyClickListener {
        void onCompanyClicked(Account.Out.Data company);

        /**
         * Called when the progress footer is first created.
         */
        void onFirstInitialization();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which throws if any required view
     * is missing.
     */
    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        @BindView(R.id.select_content)
        TextView selectContent;

        CompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
