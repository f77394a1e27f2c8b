/*
 * Binds one SaleItem's row, comparing its progress with its goal, into an expandable group header.
 * The constructor looks up the child views once, and bind rewrites them each time the row is
 * reused. bind picks one of three layouts: no goal set, goal met or passed, or goal not yet
 * reached. A check mark shows only on an exact hit, and an initials avatar shows only when rows
 * are grouped by user.
 */
package com.zalderen.ui.sales;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.zalderen.R;
import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.ui.reportcenter.model.Row;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;

public class SalesGroupViewHolder extends ParentViewHolder {

    /**
     * Child views looked up once in the constructor; every bind sets their text, visibility or
     * styling again.
     */
    private NotificationAvatar avatarImg;
    private ProgressBar progressBar;
    private TextView nameTxt;
    private TextView resultTxt;
    private TextView totalGoalTxt;
    private TextView remainingGoalTxt;
    private View check;
    private TextView sekTxt;

    SalesGroupViewHolder(View itemView) {
        super(itemView);
        avatarImg = (NotificationAvatar) itemView.findViewById(R.id.avatarImg);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        nameTxt = (TextView) itemView.findViewById(R.id.nameTxt);
        resultTxt = (TextView) itemView.findViewById(R.id.resultTxt);
        totalGoalTxt = (TextView) itemView.findViewById(R.id.totalGoalTxt);
        remainingGoalTxt = (TextView) itemView.findViewById(R.id.remainingGoalTxt);
        check = itemView.findViewById(R.id.check);
        sekTxt = (TextView) itemView.findViewById(R.id.sek);
    }

    /**
     * currency must be non-null because toUpperCase is called on it. groupBy may be null or empty,
     * which hides the avatar.
     */
    public void bind(SaleItem item, String groupBy, String currency) {
        Row row = item.getRow();
        float result = row.getProgress();
        float total = row.getGoal();

        totalGoalTxt.setText(NumberFormatUtils.formatValue(total, AppUtils.getDefaultLocaleString(), false).concat(" ").concat(currency.toUpperCase()));
        nameTxt.setText(row.getLabel());
        resultTxt.setText(NumberFormatUtils.formatValue(result, AppUtils.getDefaultLocaleString(), false));

        sekTxt.setText(currency.toUpperCase());
        // Reset before branching, because a recycled row may still be hidden from a previous item
        // that had no goal.
        progressBar.setVisibility(View.VISIBLE);
        remainingGoalTxt.setVisibility(View.VISIBLE);

        // No goal set: the bar is filled to the result itself, e.g. result 1500 gives max 1500 and
        // progress 1500. The remaining text is hidden. Its last text is the absolute result, so
        // -200 becomes "200".
        if (total == 0f) {
            remainingGoalTxt.setVisibility(View.GONE);
            progressBar.setMax((int) result);
            progressBar.setProgress((int) result);
            totalGoalTxt.setText(R.string.no_quota_set);
            remainingGoalTxt.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_10));
            // Only the drawable depends on the result's sign here: negative, zero or positive.
            if (result < 0f) {
                progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.negative_quota_progress_bar));
            } else if (result == 0f) {
                progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.empty_quota_progress_bar));
            } else {
                progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.quota_progress_bar));
                remainingGoalTxt.setText(result > 0f ? "+" : "".concat(NumberFormatUtils.formatValue(result, AppUtils.getDefaultLocaleString(), false)));
            }
            remainingGoalTxt.setText(NumberFormatUtils.formatValue(Math.abs(result), AppUtils.getDefaultLocaleString(), false));
        } else if (result >= total) {
            // Exact float equality decides between the "target reached" text and a "+" surplus.
            if (result == total) {
                remainingGoalTxt.setText(R.string.target_reached);
            } else {
                remainingGoalTxt.setText("+"
                                                 .concat(NumberFormatUtils.formatValue(result - total, AppUtils.getDefaultLocaleString(), false)));
            }
            progressBar.setMax((int) result);
            progressBar.setProgress((int) total);
            progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.complete_progress_bar));
            remainingGoalTxt.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.Success_main_100));
        } else {
            // Below goal. For total 1000 and result 400 with currency "eur", the bar shows
            // 400/1000 and the text reads the left-to-target label plus ": 600 EUR". A negative
            // result switches to the negative drawable.
            progressBar.setMax((int) total);
            progressBar.setProgress((int) result);
            progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(result < 0f ? R.drawable.negative_quota_progress_bar : R.drawable.quota_progress_bar));
            remainingGoalTxt.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_10));
            String leftText = NumberFormatUtils.formatValue(Math.abs(total - result), AppUtils.getDefaultLocaleString(), false)
                    .concat(" ").concat(currency.toUpperCase());
            remainingGoalTxt.setText(remainingGoalTxt.getContext().getString(R.string.left_to_target).concat(": ").concat(leftText));
        }

        // Only an exact non-zero hit shows the check. With total 0 it stays hidden even when
        // result is 0.
        check.setVisibility(total != 0 && total == result ? View.VISIBLE : View.GONE);

        // The avatar is built from the row label at 40dp, and only when groupBy equals "user"
        // ignoring case.
        if (!TextUtils.isEmpty(groupBy) && groupBy.equalsIgnoreCase("user")) {
            avatarImg.setupWithInitials(row.getLabel(), Utils.dpToPx(40));
            avatarImg.setVisibility(View.VISIBLE);
        } else {
            avatarImg.setVisibility(View.GONE);
        }
    }
}
