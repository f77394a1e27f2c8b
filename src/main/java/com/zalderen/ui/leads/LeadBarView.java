/*
 * Bar for a lead that holds an assign-to-sales control and an empty-score button. Lead data, user
 * data and the item listener are passed straight through to the embedded AssignToSalesView.
 * Tapping the empty-score button opens a reset-score dialog, and when the dialog confirms, the
 * state of its reject switch goes to the listener set through setOnResetScoreListener.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.User;
import com.zalderen.util.DialogHelper;

import java.util.List;

public class LeadBarView extends LinearLayout {

    @BindView(R.id.assign_to_sales_view)
    AssignToSalesView leadBarAssignToSalesView;
    @BindView(R.id.empty_score)
    LinearLayout emptyScore;
    private OnResetScoreListener onResetScoreListener;

    public LeadBarView(Context context) {
        super(context);
        init();
    }

    public LeadBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeadBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * ButterKnife.bind needs the inflated layout, and initUI runs after both so that the bound
     * fields already exist.
     */
    private void init() {
        inflate(getContext(), R.layout.lead_bar_view, this);
        ButterKnife.bind(this);
        initUI();
    }

    public void bindLead(LeadModel.Data lead) {
        leadBarAssignToSalesView.bindLead(lead);
    }

    public void bindUsers(List<User> users) {
        leadBarAssignToSalesView.bindUsers(users);
    }

    private void initUI() {

    }

    public void setOnListenerItem(AssignToSalesView.OnListenerItem onListenerItem) {
        leadBarAssignToSalesView.setOnListenerItem(onListenerItem);
    }


    /**
     * The dialog inflates empty_score_view, which must contain a SwitchCompat with id reject for
     * the cast and isChecked below to work.
     */
    @OnClick(R.id.empty_score)
    public void onClickEmptyScore() {
        DialogHelper.showResetScore(getContext(), R.layout.empty_score_view, new DialogHelper.OnBaseResetScoreListener() {
            @Override
            public void onCancel() {

            }
            @Override
            public void onResetScore(View inflaterDialog) {

                SwitchCompat switchCompat = (SwitchCompat) inflaterDialog.findViewById(R.id.reject);
                // The listener is optional, and with none set the confirmation has no effect.
                if (onResetScoreListener != null) {
                    onResetScoreListener.onResetScore(switchCompat.isChecked());
                }

            }
        });
    }

    public void setOnResetScoreListener(OnResetScoreListener onResetScoreListener) {
        this.onResetScoreListener = onResetScoreListener;
    }

    public interface OnResetScoreListener {
        void onResetScore(boolean isChecked);
    }
}
