/*
 * Holds the views of one esign row, bound by ButterKnife in the constructor, and lets the adapter
 * set the status text and row background by colour resource id.
 */
package com.zalderen.ui.esign;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ESignViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.esign_company_name)
    TextView companyName;
    @BindView(R.id.esign_status)
    TextView status;
    @BindView(R.id.date_view)
    DateView dateView;
    @BindView(R.id.esign_avatar)
    NotificationAvatar avatar;

    /**
     * Hides the base class's itemView field; both refer to the same row view.
     */
    View itemView;

    public ESignViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    /**
     * color is a colour resource id resolved against the row's context, not a colour value.
     */
    public void setBackground(int color) {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
    }

    /**
     * The colour argument is also a resource id, looked up through the row's resources.
     */
    public void setStatusText(String label, int color) {
        status.setText(label);
        status.setTextColor(itemView.getContext().getResources().getColor(color));
    }

    public TextView getCompanyName() {
        return companyName;
    }

    public TextView getStatus() {
        return status;
    }

    public DateView getDateView() {
        return dateView;
    }

    public NotificationAvatar getAvatar() {
        return avatar;
    }

    public View getItemView() {
        return itemView;
    }

}
