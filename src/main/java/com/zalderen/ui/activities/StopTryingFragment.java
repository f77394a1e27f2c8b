/*
 * Collects a reason and the state of two switches and, when Stop trying is clicked, sends them to
 * the host activity. Touches on the close-activity switch are consumed, so it keeps the state that
 * the layout or code gives it. Toggling the disqualify switch changes the main button's label, and
 * the reason field's font call changes depending on whether the field has text. Each of the three
 * cancel views sends a back action instead.
 */
package com.zalderen.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.font.FontUtil;

public class StopTryingFragment extends BaseFragment {

	/**
	 * Action name the host activity receives along with the two switch states and the reason.
	 */
	public static final String ACTION_STOP_TRYING_RESULT = "StopTryingFragment.action_stop_trying_result";

	@BindView(R.id.btn_stop_trying)         TextView btnStopTrying;
	@BindView(R.id.et_reason)               EditText etReason;
	@BindView(R.id.switch_close_activity)   SwitchCompat switchCloseActivity;
	@BindView(R.id.switch_disqualify_company) SwitchCompat switchDisqualifyCompany;

	public static StopTryingFragment newInstance(Bundle arguments) {
		StopTryingFragment stopTryingFragment = new StopTryingFragment();
		stopTryingFragment.setArguments(arguments);
		return stopTryingFragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		handleEvents();
	}

	private void handleEvents() {
		etReason.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The same font file is applied on every change, and the last argument is true
				// only while the field is empty.
				if (!TextUtils.isEmpty(s)) {
					FontUtil.applyFont(getContext(), etReason, "fonts/Inter-Regular.ttf", false);
				} else {
					FontUtil.applyFont(getContext(), etReason, "fonts/Inter-Regular.ttf", true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		switchDisqualifyCompany.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// The button label follows the disqualify switch, so the user can see what the click
			// will send.
			btnStopTrying.setText(isChecked ? R.string.close_activity_and_disqualify : R.string.close_activity);
		});
	}

	@OnTouch(R.id.switch_close_activity)
	public boolean disableCloseActivitySwitch(SwitchCompat switchCompat, MotionEvent event) {
		return true; //Consumes the touch so the switch can't be toggled
	}

	@OnClick(R.id.btn_disqualify_info)
	public void onDisqualifyCompany() {
		// Opens the page whose address is stored in the how_disqualifying_works_url string
		// resource.
		WebViewActivity.open(getContext(), getString(R.string.how_disqualifying_works_url));
	}

	@OnClick(R.id.btn_stop_trying)
	public void onStopTrying() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("extra_close_activity", switchCloseActivity.isChecked());
		bundle.putBoolean("extra_disqualify_company", switchDisqualifyCompany.isChecked());
		// The reason is trimmed and sent even when it is empty; the host must handle an empty
		// string.
		bundle.putString("extra_reason", etReason.getText().toString().trim());
		TransactionUtils.sendActionToActivity(ACTION_STOP_TRYING_RESULT, bundle, fragmentInteractionCallback);
	}

	@OnClick({R.id.btn_cancel, R.id.tv_cancel, R.id.btn_back})
	public void onCancel() {
		TransactionUtils.sendActionToActivity("action_back_pressed", "StopTryingFragment", fragmentInteractionCallback);
	}

	@Override
	public int getLayoutId() {
		return R.layout.stop_trying;
	}
}
