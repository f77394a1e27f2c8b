/*
 * Shows an icon and a manager summary in one compact row. bind(List) decides visibility and the
 * label, and hands the single-manager case to bind(String). setClearMode recolors both views to
 * Background_A_100.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.User;

import java.util.List;

public class ManagerView extends RelativeLayout {

	@BindView(R.id.icon) TextView icon;
	@BindView(R.id.manager_name) TextView name;

	public ManagerView(Context context) {
		super(context);
		init();
	}

	public ManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ManagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init(){
		inflate(getContext(), R.layout.view_manager_container, this);
		ButterKnife.bind(this, this);
	}

	public void bind(String managerName){
		name.setText(managerName);
	}

	/**
	 * Null or empty hides both views; otherwise both are shown. With more than one manager, only
	 * the first name appears, plus a count of the rest. For example, three managers give "<first>
	 * + 2".
	 */
	public void bind(List<User> managers){
		if(managers != null && !managers.isEmpty()){
			icon.setVisibility(VISIBLE);
			name.setVisibility(VISIBLE);
			if(managers.size() == 1)
				bind(managers.get(0).getName());
			else
				name.setText(managers.get(0).getName() + " + " + (managers.size() - 1));
		}else {
			icon.setVisibility(GONE);
			name.setVisibility(GONE);
		}
	}

	public TextView getIcon() {
		return icon;
	}

	public TextView getName() {
		return name;
	}

	public void setIcon(TextView icon) {
		this.icon = icon;
	}

	public void setName(TextView name) {
		this.name = name;
	}

	/**
	 * Only true changes anything. False leaves the current colors as they are, so it cannot undo
	 * an earlier true.
	 */
	public void setClearMode(boolean set){
		if(set){
			icon.setTextColor(getResources().getColor(R.color.Background_A_100));
			name.setTextColor(getResources().getColor(R.color.Background_A_100));
		}
	}
}
