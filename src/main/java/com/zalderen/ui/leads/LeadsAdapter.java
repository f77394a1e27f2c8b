/*
 * Binds a list of LeadModel.Data to item_lead rows. Each row shows either the client name or, in
 * contacts mode, a line formatted from the contact and client names, plus a country flag, market
 * history (outside contacts mode only), a status bar and the assigned salesperson's avatar. Avatar
 * URLs come from a map supplied by the caller; a missing one is requested through
 * LeadsHolderCallback, and initials show meanwhile. Taps on the assign area go to the listener set
 * by addOnLeadClickListener.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.font.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class LeadsAdapter extends CustomRecyclerViewAdapter <LeadsListItemViewHolder> {
    private ArrayList<LeadModel.Data> leadList;
    private boolean isContacts;
    private LeadsHolderCallback callback;
    private OnLeadsClickListener listener;
    /**
     * Maps salesperson id to image URL. The caller's map object itself is kept, so entries it
     * gains later are seen on the next bind.
     */
    private HashMap<String, String> loadedProfileImageUrls;
    /**
     * Holds user ids already requested through the callback. This class only adds to it, so each
     * id triggers at most one fetchProfileImageUrl call per adapter.
     */
    private HashSet<String> pendingProfileImageUrl;
    private Context context;

    protected LeadsAdapter(Context context, boolean visitor, ArrayList<LeadModel.Data> leads, HashMap<String, String> imageUrls, LeadsHolderCallback callback) {
        this.context = context;
        this.isContacts = visitor;
        this.callback = callback;
        this.leadList = leads;
        this.loadedProfileImageUrls = imageUrls;
        this.pendingProfileImageUrl = new HashSet<>();
    }

    @Override
    public LeadsListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewLead = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lead, parent, false);
        return new LeadsListItemViewHolder(viewLead);
    }

    @Override
    public void onBindViewHolder(LeadsListItemViewHolder holder, int position) {      
        LeadModel.Data model = leadList.get(position);
        bindItem(holder, model);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any leads arrive.
        return leadList == null ? 0 : leadList.size();
    }

    private void bindItem(LeadsListItemViewHolder viewHolder, LeadModel.Data data) {
        resolveIfContacts(viewHolder, data);
        resolveIfSalespersonAssigned(viewHolder, data);

        viewHolder.countryFlagView.bindCountry(data.getCountry());
        viewHolder.marketHistoryView.bind(data.isHasVisit(), data.isHasMail(), data.isHasForm(), data.getScoreTotal());
        viewHolder.statusBarView.bindData(data);
        viewHolder.leadListItemAssign.setOnClickListener(click -> listener.onLeadClick(data));
    }

    private void resolveIfContacts(LeadsListItemViewHolder viewHolder, LeadModel.Data data) {
        if (this.isContacts) {
            String contactName = data.getContactName();
            String clientName = data.getClientName();
            String name = String.format(this.context.getString(R.string.user_name_at_company_name), contactName, clientName);
            Spannable sb = new SpannableString(name);
            if (!TextUtils.isEmpty(contactName)) {
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.Background_A_100));
                // The span covers the three characters right after the contact name: a name of 3
                // characters gives indices 3 to 6. Those characters are recoloured and set in
                // Inter Regular. With an empty or null name no span is added and the text stays
                // plain.
                sb.setSpan(foregroundSpan, contactName.length(), contactName.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new CustomTypefaceSpan("", Typeface.createFromAsset(this.context.getAssets(), "fonts/Inter-Regular.ttf")), contactName.length(), contactName.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            viewHolder.name.setText(sb);
            // Both branches set this visibility, because a recycled holder would otherwise keep
            // the previous row's state.
            viewHolder.marketHistoryView.setVisibility(View.GONE);
        } else {
            viewHolder.marketHistoryView.setVisibility(View.VISIBLE);
            viewHolder.name.setText(data.getClientName());
        }
    }

    private void resolveIfSalespersonAssigned(LeadsListItemViewHolder viewHolder, LeadModel.Data data) {
        // A row with no processor gets no avatar and a white background.
        if (data.getProcessedBy() == null) {
            viewHolder.leadListItemAvatar.setVisibility(View.GONE);
            viewHolder.leadListRowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            // The cache is looked up by the assigned salesperson id, while a request below is
            // keyed by the processor's user id.
            if (loadedProfileImageUrls.containsKey(data.getAssignedSalespersonId())) {
                viewHolder.leadListItemAvatar.setupWithUrl(loadedProfileImageUrls.get(data.getAssignedSalespersonId()), data.getAssignedSalesperson(), Utils.dpToPx(35));
            } else {
                String userId = String.valueOf(data.getProcessedBy().getUser().getId());
                if (!pendingProfileImageUrl.contains(userId)) {
                    this.pendingProfileImageUrl.add(userId);
                    this.callback.fetchProfileImageUrl(userId);
                }
                // Initials fill the avatar while no URL is cached for this salesperson.
                viewHolder.leadListItemAvatar.setupWithInitials(data.getAssignedSalesperson(), Utils.dpToPx(35));
            }
            viewHolder.leadListRowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.Background_B_100));
            viewHolder.leadListItemAvatar.setVisibility(View.VISIBLE);
        }
    }

    public void addOnLeadClickListener(OnLeadsClickListener listener) {
        this.listener = listener;
    }

    public interface OnLeadsClickListener { void onLeadClick(LeadModel.Data lead); }
}
