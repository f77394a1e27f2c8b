/*
 * Fills a child row of the sales list from a ChildRow: client name, description, formatted date
 * and value, with a fixed text color for the value.
 */
package com.zalderen.ui.sales;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.zalderen.R;
import com.zalderen.ui.reportcenter.model.ChildRow;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

public class SalesChildViewHolder extends ChildViewHolder {
    private TextView companyTxt;
    private TextView usernameTxt;
    private TextView salesTxt;
    private TextView dateTxt;

    SalesChildViewHolder(View itemView) {
        super(itemView);
        companyTxt = itemView.findViewById(R.id.companyTxt);
        usernameTxt = itemView.findViewById(R.id.usernameTxt);
        salesTxt = itemView.findViewById(R.id.salesTxt);
        // The date is shown in the view with id header_text.
        dateTxt = itemView.findViewById(R.id.header_text);
    }

    public void bind(ChildRow row) {
        companyTxt.setText(row.getClientName());
        usernameTxt.setText(row.getUserName());
        // Reads a yyyy-MM-dd date and shows it as "d MMM yyyy" in the default locale. An empty
        // date clears the date view.
        if (!TextUtils.isEmpty(row.getDate())) {
            dateTxt.setText(DateUtils.dateToString(DateUtils.parseDate(row.getDate(), "yyyy-MM-dd"), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
        } else {
            dateTxt.setText("");
        }

        // These lines run after the first two, so usernameTxt ends up showing the description
        // rather than the user name, and companyTxt gets the same value again.
        companyTxt.setText(row.getClientName());
        usernameTxt.setText(row.getDescription());
        // The color is set on each bind, so it does not depend on the holder's earlier use.
        salesTxt.setTextColor(ContextCompat.getColor(usernameTxt.getContext(), R.color.Background_I_100));
        salesTxt.setText(row.getValue());
    }
}
