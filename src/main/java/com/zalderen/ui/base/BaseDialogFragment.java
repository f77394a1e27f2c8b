/*
 * Gives dialog fragments shared plumbing: injecting dependencies, EventBus registration, reporting
 * API errors and forwarding navigation to the host activity. In onCreate the lazily built
 * DialogFragmentComponent injects the MixpanelManager, which onApiError later uses. The host
 * activity is checked in onAttach and kept as a callback until onDetach. EventBus registration
 * lasts only between onStart and onStop. The progress, finish and showError methods are empty
 * hooks.
 */
package com.zalderen.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.DummyEvent;
import com.zalderen.di.component.DaggerDialogFragmentComponent;
import com.zalderen.di.component.DialogFragmentComponent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.util.custom_views.ProgressBaseView;
import com.zalderen.util.custom_views.Screen;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseDialogFragment extends DialogFragment implements ProgressBaseView, NavigationController {

	public interface FragmentInteractionCallback {

		void onFragmentInteractionCallback(Bundle args);
	}

	/**
	 * Built on first use by getDialogFragmentComponent and then reused for the life of this
	 * fragment.
	 */
	private DialogFragmentComponent dialogFragmentComponent;
	public FragmentInteractionCallback fragmentInteractionCallback;

	/**
	 * Null until onCreate runs the injection, so onApiError must not be reached before onCreate.
	 */
	@Inject MixpanelManager mixpanelManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills mixpanelManager. getContext() is non-null here because onAttach has already run.
		getDialogFragmentComponent().inject(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement BaseFragment's callback interface or attaching fails. The field
		// below is set only if the host also implements this class's own interface, and stays null
		// otherwise.
		if (!(context instanceof BaseFragment.FragmentInteractionCallback)) {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
		if (context instanceof FragmentInteractionCallback) {
			fragmentInteractionCallback = (FragmentInteractionCallback) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		fragmentInteractionCallback = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The isRegistered check avoids a double register if onStart runs again without a matching
		// onStop.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void dummySubscription(DummyEvent event) {
	}

	@Override
	public void onApiError(ApiError apiError) {
		// Null errors and errors with an empty message are ignored, with no toast or tracking. The
		// user is read from preferences on each call, not cached.
		if(apiError != null && !TextUtils.isEmpty(apiError.getMsg())) {

			Self.Out.Data selfContext = App.getInstance().getSharedPreferenceManager().getSelf();

			final String message = String.format(getString(R.string.error_handler_message), apiError.getMsg(), String.valueOf(apiError.getErrorCode()));

			final Bundle bundle = new Bundle();
			// 0 is logged as the user id when no user is stored.
			bundle.putInt("userID", selfContext != null ? selfContext.getId() : 0);
			bundle.putString("errorMsg", message);
			bundle.putInt("errorCode", apiError.getErrorCode());
			bundle.putString("errorUrl", apiError.getRequestUrl());
			App.getInstance().getFirebaseAnalytics().logEvent("userPresentedError", bundle);

			mixpanelManager.trackError(apiError.getMsg(), String.valueOf(apiError.getErrorCode()), apiError.getRequestUrl(), getClass().getSimpleName());

			Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The progress, finish and showError methods do nothing here. Subclasses override the ones
	 * they need.
	 */
	@Override
	public void showProgress() {
	}

	@Override
	public void hideProgress() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFinish(int resultCode) {
	}

	@Override
	public void showError(String message) {
	}

	@Override
	public void showError() {
	}

	@Override
	public void onBackScreen() {
		// Navigation goes to the host only if it is a NavigationController that is not finishing.
		// Otherwise the call is dropped without error.
		if(getActivity() != null && getActivity() instanceof NavigationController && !getActivity().isFinishing()) {
			((NavigationController) getActivity()).onBackScreen();
		}
	}

	@Override
	public void onUpdateCurrentArgs(Bundle args) {
		if(getActivity() != null && getActivity() instanceof NavigationController && !getActivity().isFinishing()) {
			((NavigationController) getActivity()).onUpdateCurrentArgs(args);
		}
	}

	@Override
	public void onUpdateCurrentArgs(Bundle args, boolean addToCurrent) {
		if(getActivity() != null && getActivity() instanceof NavigationController && !getActivity().isFinishing()) {
			((NavigationController) getActivity()).onUpdateCurrentArgs(args, addToCurrent);
		}
	}

	@Override
	public Screen getCurrentScreen() {
		if(getActivity() != null && getActivity() instanceof NavigationController && !getActivity().isFinishing()) {
			return ((NavigationController) getActivity()).getCurrentScreen();
		} else {
			// Null whenever the host is missing, finishing or not a NavigationController.
			return null;
		}
	}

	protected DialogFragmentComponent getDialogFragmentComponent()
	{
		if ( dialogFragmentComponent == null )
		{
			dialogFragmentComponent = DaggerDialogFragmentComponent.builder()
				.appComponent(App.get(getContext()).getAppComponent())
				.build();
		}
		return dialogFragmentComponent;
	}

	public FragmentInteractionCallback getFragmentInteractionCallback() {
		return fragmentInteractionCallback;
	}
}
