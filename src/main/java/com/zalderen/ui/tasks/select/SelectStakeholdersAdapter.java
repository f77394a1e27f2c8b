/*
 * Shows a mixed list of header rows, "select contact" rows and stakeholder rows in one
 * RecyclerView. getItemViewType picks the row kind from flags on each Stakeholder,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder routes each
 * holder to its bind method. Taps go to a single optional OnStakeholderClick listener, and every
 * call is guarded by a null check. The list is kept by reference and handed back unchanged by
 * getStakeholderList.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import java.util.List;

public class SelectStakeholdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes link getItemViewType, onCreateViewHolder and onBindViewHolder, so all
     * three switches must use the same values.
     */
    private final int HEADER = 2;
    private final int STAKEHOLDER = 1;
    private final int SELECT_STAKEHOLDER = 0;

    private Context context;
    private List<Stakeholder> stakeholderList;
    private OnStakeholderClick listener;
    // Set while a row is being bound
    private boolean onBind;


    public SelectStakeholdersAdapter(Context context, List<Stakeholder> stakeholderList) {
        this.context = context;
        this.stakeholderList = stakeholderList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case SELECT_STAKEHOLDER:
                view = inflater.inflate(R.layout.item_select_stakeholder, parent, false);
                return new SelectStakeholderViewHolder(view);
            case STAKEHOLDER:
                view = inflater.inflate(R.layout.item_stakeholder, parent, false);
                return new StakeholderViewHolder(view);
            case HEADER:
                view = inflater.inflate(R.layout.item_header_stakeholder, parent, false);
                return new HeaderViewHolder(view);
            // getItemViewType returns only the three codes above, so this branch is not reached
            // through it.
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type chooses the bind method; it matches the item because the
        // holder was created from getItemViewType for that position.
        switch (holder.getItemViewType()) {
            case SELECT_STAKEHOLDER:
                // onBind is true only while a bind method is running and is reset right after it
                // returns.
                onBind = true;
                bindSelectStakeholder((SelectStakeholderViewHolder) holder, stakeholderList.get(position));
                onBind = false;
                break;
            case STAKEHOLDER:
                onBind = true;
                bindStakeholder((StakeholderViewHolder) holder, stakeholderList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) holder, stakeholderList.get(position));
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return stakeholderList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Header takes priority over select-stakeholder, so an item with both flags set becomes a
        // header. An item with neither flag becomes a plain stakeholder row.
        if (stakeholderList.get(position).isHeader()) {
            return HEADER;
        } else if (stakeholderList.get(position).isSelectStakeholder()) {
            return SELECT_STAKEHOLDER;
        } else {
            return STAKEHOLDER;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.header_title) TextView headerTitle;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectStakeholderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;

        SelectStakeholderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class StakeholderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(R.id.name_label) TextView nameLabel;
        @BindView(R.id.title_label) TextView titleLabel;
        @BindView(R.id.trash_icon) TextView trashIcon;

        StakeholderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void bindSelectStakeholder(SelectStakeholderViewHolder holder, Stakeholder stakeholder) {
        // The select row hands the listener its item's header label, not the Stakeholder itself.
        holder.selectHolder.setOnClickListener(view -> {
            if(listener != null) {
                listener.onSelectContactClick(stakeholder.getHeaderLabel());
            }
        });
    }


    private void bindStakeholder(StakeholderViewHolder holder, Stakeholder stakeholder) {
        // Glide shows a circular progress placeholder while loading and crops the avatar to a
        // circle. If loading fails, it shows an initials drawable made from the first letter of
        // the contact name. Rows of this kind need a contact, because its name and title are read
        // without a null check.
        Glide.with(context)
                .load(stakeholder.getAvatar())
                .placeholder(AppUtils.createCircularProgressDrawable(context))
                .apply(RequestOptions.circleCropTransform())
                .error(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(stakeholder.getContact().getName())))
                .into(holder.avatar);

        holder.nameLabel.setText(stakeholder.getContact().getName());

        // A null or empty title shows the no_title string instead.
        if(!TextUtils.isEmpty(stakeholder.getContact().getTitle())){
            holder.titleLabel.setText(stakeholder.getContact().getTitle());
        }else {
            holder.titleLabel.setText(context.getString(R.string.no_title));
        }

        holder.selectHolder.setOnClickListener(view -> {
            if(listener != null) {
                listener.onStakeholderClick(stakeholder);
            }
        });

        // The adapter does not remove anything here; it only hands the stakeholder to the
        // listener.
        holder.trashIcon.setOnClickListener(view -> {
            if(listener != null){
                listener.onDeleteStakeholderClick(stakeholder);
            }
        });
    }


    private void bindHeader(HeaderViewHolder holder, Stakeholder stakeholder) {
        // An empty or null label leaves the title's current text unchanged.
        if(!TextUtils.isEmpty(stakeholder.getHeaderLabel())) {
            holder.headerTitle.setText(stakeholder.getHeaderLabel());
        }
    }


    /**
     * Returns the same list the adapter displays, so changes made through it appear only after the
     * adapter is notified.
     */
    public List<Stakeholder> getStakeholderList() {
        return stakeholderList;
    }


    /**
     * onSelectContactClick gets a select row's header label. onStakeholderClick and
     * onDeleteStakeholderClick get the stakeholder of the tapped row or trash icon.
     */
    interface OnStakeholderClick{
        void onSelectContactClick(String headerLabel);

        void onStakeholderClick(Stakeholder stakeholder);

        void onDeleteStakeholderClick(Stakeholder stakeholder);
    }


    /**
     * Only one listener is held; adding one replaces the previous one.
     */
    void addOnStakeholderClickListener(OnStakeholderClick listener){
        this.listener = listener;
    }


    void removeOnStakeholderClickListener(){
        this.listener = null;
    }
}
