/*
 * Compound view that shows three mail counts (sent, read and clicked), each as an icon beside a
 * locale-formatted number. Every constructor inflates the sent_status_bar layout into the view and
 * binds the six child views. After that, bindSent can be called any number of times to refresh the
 * colours and text from a SentData.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.SentData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class StatusBarView extends LinearLayout {
	/**
	 * Icons and counts come in pairs, and each icon is tinted together with its count so the two
	 * always change colour as one.
	 */
	@BindView(R.id.icon_reciever)AwesomeTextView iconReciever;
	@BindView(R.id.amount_recievers)RegularTextView amountReciever;
	@BindView(R.id.icon_view)AwesomeTextView iconView;
	@BindView(R.id.amount_view)RegularTextView amountView;
	@BindView(R.id.icon_click)AwesomeTextView iconClick;
	@BindView(R.id.amount_click)RegularTextView amountClick;

	public StatusBarView(Context context) {
		super(context);
		init();
	}

	public StatusBarView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Inflation must come before binding, because ButterKnife looks up the six ids among the
	 * children just attached, and a required view that is missing makes binding fail.
	 */
	private void init(){
		inflate(getContext(), R.layout.sent_status_bar, this);
		ButterKnife.bind(this);
	}

	/**
	 * sentData must not be null, since its getters are read directly. For each metric, a count
	 * above zero gives the H_100 colour and zero or a negative count gives F_100; for example, 12
	 * sent and 0 read paints the sent pair H_100 and the read pair F_100.
	 */
	public void bindSent(SentData sentData){
		if(sentData.getMailSent() > 0){
			iconReciever.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
			amountReciever.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
		}
		else{
			iconReciever.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
			amountReciever.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
		}
		// The text is set after either colour branch, so the number is shown whichever colour was
		// chosen, formatted with the app's default locale string.
		amountReciever.setText(String.valueOf(NumberFormatUtils.formatValue(sentData.getMailSent(), AppUtils.getDefaultLocaleString(), false)));

		if(sentData.getMailRead() > 0){
			iconView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
			amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
		}
		else{
			iconView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
			amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
		}
		amountView.setText(String.valueOf(NumberFormatUtils.formatValue(sentData.getMailRead(), AppUtils.getDefaultLocaleString(), false)));

		if(sentData.getMailClicked() > 0){
			iconClick.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
			amountClick.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));
		}
		else{
			iconClick.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
			amountClick.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
		}
		amountClick.setText(String.valueOf(NumberFormatUtils.formatValue(sentData.getMailClicked(), AppUtils.getDefaultLocaleString(), false)));
	}
}
