/*
 * Draws one navigation tab for an item type: an icon, an optional second icon, a title and a
 * selection state. bind picks texts and visibilities from the type and stores it for getItemType.
 * select then recolors the indicator, icons, title and background. Every constructor calls init,
 * which inflates and binds the views that bind and select need.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.ItemTypeEnum;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class NavigationTabView extends RelativeLayout {
	@BindView(R.id.indicator)
	View indicator;
	@BindView(R.id.root_tab)
	View root;
	@BindView(R.id.icon_text)
	AwesomeTextView iconText;
	@BindView(R.id.icon_text2)
	AwesomeTextView iconText2;
	@BindView(R.id.title_text)
	RegularTextView titleText;
	/**
	 * The last type passed to bind; null until bind runs.
	 */
	private ItemTypeEnum itemType;

	public NavigationTabView(Context context) {
		super(context);
		init();
	}

	public NavigationTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NavigationTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public NavigationTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public ItemTypeEnum getItemType() {
		return itemType;
	}

	private void init(){
		inflate(getContext(), R.layout.view_tab_layout, this);
		ButterKnife.bind(this, this);
	}

	/**
	 * Each case changes only some views, so a reused tab keeps visibilities set for an earlier
	 * type. ACCOUNTS hides the title, and only OPPORTUNITIES and SALES show it again. iconText2 is
	 * made visible only for ACTIVITIES. SALES sets no icon text. Other types show
	 * getCaseFormatName as the title. A null type throws when the switch reads it.
	 */
	public void bind(ItemTypeEnum type){
		this.itemType = type;

		switch (type){
			case CONTACTS:
			    titleText.setText(getContext().getString(R.string.contacts));
			    iconText.setText(R.string.fa_user);
				break;
            case ACCOUNTS:
                titleText.setVisibility(GONE);
                iconText.setText(R.string.fa_home);
                break;
            case ACTIVITIES:
                iconText2.setVisibility(VISIBLE);
                iconText.setText(R.string.fa_check);
                titleText.setText(getContext().getString(R.string.activities));
                break;
            case OPPORTUNITIES:
                titleText.setVisibility(VISIBLE);
                iconText.setText(R.string.fa_filter);
                titleText.setText(getContext().getString(R.string.opportunities));
                break;
            case SALES:
                titleText.setVisibility(VISIBLE);
                titleText.setText(getContext().getString(R.string.sales));
                break;
            default:
                titleText.setText(type.getCaseFormatName());
                break;
        }
	}

	/**
	 * When selected, the indicator, both icons and the title use the primary color over a
	 * Background_A_100 background. When unselected, the indicator and background are transparent
	 * and the text uses Background_H_100.
	 */
	public void select(boolean isSelected){
		int colorPrimaryMain = ContextCompat.getColor(getContext(), R.color.Primary_main_100);
		int colorTransparent = ContextCompat.getColor(getContext(), android.R.color.transparent);
		int colorBackgroundHeader100 = ContextCompat.getColor(getContext(), R.color.Background_H_100);
		int colorBackgroundA100 = ContextCompat.getColor(getContext(), R.color.Background_A_100);

		indicator.setBackgroundColor(isSelected ? colorPrimaryMain : colorTransparent);
		iconText.setTextColor(isSelected ? colorPrimaryMain : colorBackgroundHeader100);
		iconText2.setTextColor(isSelected ? colorPrimaryMain : colorBackgroundHeader100);
		titleText.setTextColor(isSelected ? colorPrimaryMain : colorBackgroundHeader100);
		root.setBackgroundColor(isSelected ? colorBackgroundA100 : colorTransparent);
	}
}
