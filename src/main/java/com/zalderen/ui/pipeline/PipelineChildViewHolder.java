/*
 * Holds the views of one order row and fills them in one of two ways. bind shows client, user,
 * date, and either the order value or the converted contribution margin. bindRecurringRevenue
 * shows client, description, date, and a subscription or one-off value in the currency set
 * beforehand through setCurrency.
 */
package com.zalderen.ui.pipeline;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;

public class PipelineChildViewHolder extends ChildViewHolder {
	private TextView companyTxt;

	private TextView usernameTxt;
	private TextView salesTxt;
	private TextView dateTxt;

	/**
	 * Set by the adapter before each bind; only bindRecurringRevenue reads it.
	 */
	private String currency;


	PipelineChildViewHolder(View childView) {
		super(childView);
		companyTxt = (TextView) childView.findViewById(R.id.companyTxt);
		usernameTxt = (TextView) childView.findViewById(R.id.usernameTxt);
		salesTxt = (TextView) childView.findViewById(R.id.salesTxt);
		dateTxt = (TextView) childView.findViewById(R.id.header_text);
	}

	public void bind(Order.Out.Data order, boolean shouldShowCm, boolean isCmToggled) {
		companyTxt.setText(order.getClient().getName());
		// User and date are written only when present on the order.
		if (order.getUser() != null)
			usernameTxt.setText(order.getUser().getName());
		if (order.getDate() != null)
			dateTxt.setText(DateUtils.dateToString(order.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
		if (shouldShowCm) {
			// With CM shown and toggled, the margin is multiplied by the order's currency rate
			// before formatting; for example, a margin of 200 at rate 1.5 displays 300. Every
			// other combination shows the plain order value.
			if (isCmToggled)
				salesTxt.setText(NumberFormatUtils.formatValue(order.getContributionMargin() * order.getCurrencyRate(), AppUtils.getDefaultLocaleString(), true).concat(" ").concat(AppUtils.getCurrencyForOrder(order.getCurrency())));
			else
				salesTxt.setText(NumberFormatUtils.formatValue(order.getValue(), AppUtils.getDefaultLocaleString(), true).concat(" ").concat(AppUtils.getCurrencyForOrder(order.getCurrency())));
		}
		else
			salesTxt.setText(NumberFormatUtils.formatValue(order.getValue(), AppUtils.getDefaultLocaleString(), true).concat(" ").concat(AppUtils.getCurrencyForOrder(order.getCurrency())));
	}

	public void bindRecurringRevenue(Order.Out.Data order, boolean isSubscriptionChecked, boolean isArr) {
		bindCommonFields(order);

		// In subscription mode, isArr selects the annual value over the monthly value; when
		// unchecked, the one-off value is shown.
		if (isSubscriptionChecked)
			salesTxt.setText(NumberFormatUtils.formatValue(isArr ? order.getAnnualValue() : order.getMonthlyValue(), AppUtils.getDefaultLocaleString(), false).concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
		else
			salesTxt.setText(NumberFormatUtils.formatValue(order.getOneOffValue(), AppUtils.getDefaultLocaleString(), false).concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
	}

	public void bindCommonFields(Order.Out.Data order) {
		companyTxt.setText(order.getClient().getName());
		// In this binding the description takes the place of the user name.
		usernameTxt.setText(order.getDescription());
		dateTxt.setText(DateUtils.dateToString(order.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

}
