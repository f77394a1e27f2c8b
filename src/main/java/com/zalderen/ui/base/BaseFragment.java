/*
 * Base fragment that inflates a layout and binds views. It restores state from saved state or from
 * arguments, and registers with EventBus between onStart and onStop. Navigation, finishing and
 * progress calls go to the host activity when it supports them. Errors are reported as toasts and
 * analytics events. The user and metadata from shared preferences, the action bar and the DI
 * component are each cached after first use. Subclasses supply getLayoutId and may override
 * onRestoreState, onAction and getStatusBarColor.
 */
package com.zalderen.ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.DummyEvent;
import com.zalderen.di.component.DaggerFragmentComponent;
import com.zalderen.di.component.FragmentComponent;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.ErrorUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FullScreenDialog;
import com.zalderen.util.custom_views.Screen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragments are extended from this class
 */
public abstract class BaseFragment<V extends View> extends Fragment implements BaseView, NavigationController {

	/**
	 * The host activity must implement this, because onAttach casts the context to it and fails
	 * otherwise.
	 */
	public interface FragmentInteractionCallback {

		void onFragmentInteractionCallback(Bundle args);
	}

	private View view;
	private MainActivity mainActivity;
	private ActionBar actionBar;
	private Self.Out.Data self;
	private Metadata_ metadata;
	private FragmentComponent fragmentComponent;

	public FragmentInteractionCallback fragmentInteractionCallback;
	/**
	 * Set by showFullscreenDialog. Within this class only setDialogFragmentShown resets it.
	 */
	private boolean isDialogFragmentShown = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// A failed cast is rethrown as a RuntimeException that names the interface the host is
			// missing.
			fragmentInteractionCallback = (FragmentInteractionCallback) context;
		} catch (final ClassCastException e) {
			throw new RuntimeException(context.toString() + " must implement " + FragmentInteractionCallback.class.getName());
		}
	}

	@Override
	public void onDetach() {
		// Cleared before super.onDetach so that no call after detach reaches the old activity
		// through it.
		fragmentInteractionCallback = null;
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no saved state, the fragment arguments are restored instead. A fresh fragment and a
		// recreated one therefore both pass through onRestoreState.
		if (savedInstanceState == null) {
			savedInstanceState = getArguments();
		}
		if (savedInstanceState != null) {
			onRestoreState(savedInstanceState);
		}
		// Assumes the host is an AppCompatActivity. Any other host throws a ClassCastException
		// here.
		actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		// mainActivity stays null for other hosts, so getNavigation can return null.
		if (getActivity() instanceof MainActivity) {
			mainActivity = (MainActivity) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without attaching to the container, as the fragment manager requires. The root
		// is kept for getLayoutView.
		view = inflater.inflate(getLayoutId(), container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binding happens here, after onCreateView has returned the view, so @BindView fields are
		// not set before onViewCreated.
		ButterKnife.bind(this, view);
		// getStatusBarColor returns a color resource id, which overrideStatusBarColor resolves.
		// setStatusBarColor, by contrast, takes a resolved color value.
		if(getStatusBarColor() != null) {
			overrideStatusBarColor(getStatusBarColor());
		}
	}

	public abstract int getLayoutId();

	@SuppressWarnings("unchecked")
	public V getLayoutView() {
		// Unchecked cast. If the layout root is not of type V, the ClassCastException appears
		// where the caller uses the result. The result is null before onCreateView.
		return (V) view;
	}

	@Override
	public void onStart() {
		super.onStart();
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

	protected void onRestoreState(Bundle savedInstanceState) {
		// Sets the fragment's class loader so that Parcelables in the bundle can be unmarshalled.
		// Overrides should call super before reading values.
		savedInstanceState.setClassLoader(getClass().getClassLoader());
	}

	@Override
	public void onBackScreen() {
		if(getActivity() != null && getActivity() instanceof NavigationController && !getActivity().isFinishing()) {
			// The keyboard is hidden before going back, so it does not stay open over the previous
			// screen.
			Utils.hideKeyboard(getContext(), getView());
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
			return null;
		}
	}

	public void onAction(final String actionType, final Bundle args) {}

	public void close(final String fragmentName) {
		// Asks the host, through the interaction callback, to pop the named fragment with the
		// "action_back_pop" action.
		TransactionUtils.sendActionToActivity("action_back_pop", fragmentName, fragmentInteractionCallback);
	}

	public MainActivity getNavigation() {
		return mainActivity;
	}

	public Self.Out.Data getSelf() {
		// Loaded once and then reused. Later changes in shared preferences are not seen by this
		// fragment.
		if (self == null) {
			self = App.getInstance().getSharedPreferenceManager().getSelf();
		}
		return self;
	}

	public Metadata_ getMetadata() {
		if (metadata == null) {
			metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
		}
		return metadata;
	}

	public void setToolbarColor(int colorResource) {
		try {
			// colorResource is used directly as an ARGB color value, not resolved as a resource.
			// With no action bar, the NullPointerException is caught and printed.
			getActionBar().setBackgroundDrawable(new ColorDrawable(colorResource));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public ActionBar getActionBar() {
		// Uses the bar cached in onCreate, or asks the activity again if that was null.
		return actionBar == null ? ((AppCompatActivity) getActivity()).getSupportActionBar() : actionBar;
	}

	@Override
	public void showError(String message) {
		ErrorUtils.showError(getActivity(), message);
	}

	@Override
	public void showError() {
		ErrorUtils.showError(getActivity(), getString(R.string.error_general));
	}

	@Override
	public void onApiError(ApiError apiError) {
		// The message is formatted from a string resource with the error message and the code. For
		// example, msg "Not found" and code 404 fill the two placeholders with "Not found" and
		// "404".
		if (apiError != null && !TextUtils.isEmpty(apiError.getMsg())) {

			final String message = String.format(getString(R.string.error_handler_message), apiError.getMsg(), String.valueOf(apiError.getErrorCode()));

			final Bundle bundle = new Bundle();
			// 0 is sent as the user id when no user is stored.
			bundle.putInt("userID", getSelf() != null ? getSelf().getId() : 0);
			bundle.putString("errorMsg", message);
			bundle.putInt("errorCode", apiError.getErrorCode());
			bundle.putString("errorUrl", apiError.getRequestUrl());
			App.getInstance().getFirebaseAnalytics().logEvent("userPresentedError", bundle);

			// The DialogFragment variant injects its manager. Here it is fetched from the app
			// component on each call.
			App.getInstance().getAppComponent().mixpanelManager().trackError(apiError.getMsg(), String.valueOf(apiError.getErrorCode()), apiError.getRequestUrl(), getClass().getSimpleName());

			Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFinish() {
		// The isFinishing check stops a second finish while one is already in progress.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().finish();
		}
	}

	@Override
	public void onFinish(int resultCode) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			// The result is set before finish so that it reaches the caller of
			// startActivityForResult.
			getActivity().setResult(resultCode);
			getActivity().finish();
		}
	}

	protected void showToast(int msgRes) {
		showToast(getString(msgRes));
	}

	protected void showToast(String msg) {
		Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	protected void showProgressDialog() {
		showProgressDialog(false);
	}

	protected void showProgressDialog(boolean canBeCanceled) {
		// Does nothing unless the host is a BaseActivity, which owns the shared progress dialog.
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).getBaseProgressDialog().showProgressDialog(canBeCanceled);
		}
	}

	protected void hideProgressDialog() {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).getBaseProgressDialog().hideProgressDialog();
		}
	}

	protected FragmentComponent getFragmentComponent() {
		// Built lazily and cached. Nothing in this class injects with it, so subclasses call it
		// themselves.
		if (fragmentComponent == null) {
			fragmentComponent = DaggerFragmentComponent.builder()
				.appComponent(App.get(getContext()).getAppComponent())
				.build();
		}
		return fragmentComponent;
	}

	protected void showFullscreenDialog(View v) {
		final FullScreenDialog fragment = new FullScreenDialog(v);
		fragment.show(getFragmentManager().beginTransaction(), "FullScreenDialog");
		this.isDialogFragmentShown = true;
	}

	public void showAlertPopup(String msg, MaterialDialog.SingleButtonCallback listener){
		// Shows yes and no buttons, and the same listener is given for both.
		DialogHelper.showAlertDialog(getContext(), msg, R.string.yes, R.string.no, listener);
	}

	public FragmentInteractionCallback getFragmentInteractionCallback() {
		return fragmentInteractionCallback;
	}

	public boolean isDialogFragmentShown() {
		return isDialogFragmentShown;
	}

	public void setDialogFragmentShown(boolean dialogFragmentShown) {
		isDialogFragmentShown = dialogFragmentShown;
	}

	public void setStatusBarColor(int color) {
		// Takes a resolved color value and assumes the fragment is attached, since getActivity()
		// is not null-checked.
		getActivity().getWindow().setStatusBarColor(color);
	}

	public Integer getStatusBarColor() {
		return null;
	}

	private void overrideStatusBarColor (int colorRes) {
		getActivity().getWindow().setStatusBarColor(getResources().getColor(colorRes));
	}
}
