/*
 * Base presenter that holds the attached view, an interactor and a CompositeDisposable for its
 * subscriptions. onAttach and onDetach set and clear the view, and onDetach also clears the
 * subscriptions. handleApiError turns a failed request into an ApiError: it parses the HTTP error
 * body and strips the query from the URL. It also shows a no-connection dialog when the error is a
 * NoConnectivityException. Further helpers fetch file info, avatar URLs and images and upload
 * files. They also clear push subscriptions and read the user and metadata, which are cached after
 * first load.
 */
package com.zalderen.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pusher.pushnotifications.PushNotifications;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.ErrorWrapper;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.FileEvent;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.NoConnectivityException;
import com.zalderen.util.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Base for all presenters. The V is the view and I is the interactor.
 */
public class BasePresenter<V extends BaseView, I extends IBaseInteractor> implements IBasePresenter<V, I> {

	private V baseView;
	private I baseInteractor;
	/**
	 * Reset at the start of every handleApiError call and shared between calls, so the presenter
	 * keeps only the last error.
	 */
	private ApiError apiError;
	private Self.Out.Data self;
	private Metadata_ metadata;
	private Gson gson;

	/**
	 * Shared with subclasses. clear() disposes the current subscriptions but leaves the container
	 * usable for new ones.
	 */
	public final CompositeDisposable compositeDisposable;

	@Inject
	public BasePresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
		this.baseInteractor = baseInteractor;
		this.compositeDisposable = compositeDisposable;
		this.gson = new Gson();
	}

	@Override
	public void onAttach(V baseView) {
		this.baseView = baseView;
	}

	@Override
	public void onDetach() {
		// Subscriptions are disposed before the view is released, so no pending callback reaches a
		// detached view.
		compositeDisposable.clear();
		baseView = null;
	}

	@Override
	public V getView() {
		return baseView;
	}

	@Override
	public I getInteractor() {
		return baseInteractor;
	}

	@Override
	public boolean isViewNotAttached() {
		return baseView == null;
	}

	/**
	 * Used when result sets contain user apiKeys that we don't want to show in the GUI
	 */
	protected List<User> filterApiKeysFromUsers(final List<User> removeApiKeysIntList) {
		// Removes matching users from the list passed in and returns that same list. After each
		// removal, i-- re-checks the index that the next element has shifted into.
		for (int i = 0; i < removeApiKeysIntList.size(); i++) {
			if (removeApiKeysIntList.get(i).getEmail() != null && removeApiKeysIntList.get(i).getEmail().contains("@api.crm-vendor.example")) {
				removeApiKeysIntList.remove(i);
				i--;
			}
		}
		return removeApiKeysIntList;
	}

	protected Observable<FileData> fetchFileInfoById(final int fileId) {
		return App.getInstance().getAppComponent().apiService().getFileInfo(fileId)
			.map(response -> response.getData().get(0))
			.doOnError(e -> Timber.e("#fetchFileInfoById():%s", e.getMessage()));
	}

	protected Observable<String> fetchAvatarUrl(final int imageId) {
		return App.getInstance().getAppComponent().apiService().getFile(imageId)
				.map(imgResult -> imgResult.raw().request().url().toString())
				.map(url -> {
					// Appends with "&", so the URL is expected to already carry a query. For
					// example, "/f?id=3" becomes "/f?id=3&inline=true&thumbnail=true".
					String avatarUrl = url.concat("&inline=true").concat("&thumbnail=true");
					Timber.e("User avatar is %s", avatarUrl);
					return avatarUrl;
				})
				.doOnError(e -> Timber.e("#fetchAvatarUrl():%s", e.getMessage()));
	}

	protected ApiError handleApiError(final Throwable throwable, final String callingMethodName) {
		Timber.e("#handleApiError %s onError %s", callingMethodName, throwable.getMessage());
		apiError = null;
		String url = null;
		ResponseBody responseBody = null;
		// Only an HttpException yields a body and a URL. For any other throwable the method
		// returns null.
		if (throwable instanceof HttpException) {
			final HttpException e = (HttpException) throwable;
			responseBody = e.response().errorBody();
			url = e.response().raw().request().url().toString();
		}
		if (responseBody != null) {
			try {
				// string() reads and consumes the error body, so it can be read only once. The
				// result is used for both checks below.
				final String errorString = responseBody.string();
				if (!TextUtils.isEmpty(errorString)) {
					// A body of exactly "Unauthorized", in any case, disposes all of this
					// presenter's pending requests.
					if (errorString.equalsIgnoreCase("Unauthorized")) {
						//stop the requests
						compositeDisposable.clear();
					}
				}
				final ErrorWrapper errorWrapper = convertErrorToApiError(errorString);
				apiError = errorWrapper.getApiError();
				// The parsing never returns a null wrapper, but it may hold no ApiError, so a
				// generic message is filled in.
				if (apiError == null) {
					apiError = new ApiError();
					apiError.setMsg("Oh no, an error occurred");
				}
				if (!TextUtils.isEmpty(url)) {
					// Keeps only the part before the query. For example, "/files/7?page=2" is
					// stored as "/files/7".
					String[] split = url.split("\\?");
					apiError.setRequestUrl(split[0]);
				}
				apiError.setThrowable(throwable);
			} catch (IOException e) {
				Timber.e("#handleApiError exception %s", e.getMessage());
			}
		}

		// Checked separately from the HTTP branch. It cancels pending requests and shows an alert
		// on the most relevant context, and the returned apiError is null.
		if (throwable instanceof NoConnectivityException) {
			compositeDisposable.clear();
			DialogHelper.showAlertDialog(App.getInstance().getRelevantContext().mostRelevantContext(),
					App.getInstance().getRelevantContext().mostRelevantContext().getString(R.string.network_error),
					App.getInstance().getRelevantContext().mostRelevantContext().getString(R.string.general_no_internet_connection),
					(dialog, which) -> {
						dialog.dismiss();
					});
		}

		return apiError;
	}

	public void getFile(int fileId) {
		NetworkRequest.perform(App.getInstance().getAppComponent().apiService().getFileInfo(fileId),
				response -> {
					// Two chained requests: file info first, then the file bytes by the id found
					// there. A FileEvent with no bitmap is posted when no info comes back.
					if (response.getData() != null && response.getData().size() > 0) {
						NetworkRequest.perform(App.getInstance().getAppComponent().apiService().getFile(response.getData().get(0).getId()),
								response1 -> {
									// Decodes the whole body into a Bitmap on the success callback
									// and posts it on EventBus.
									Bitmap bitmap = BitmapFactory.decodeStream(response1.body().byteStream());
									EventBus.getDefault().post(new FileEvent(bitmap));
								});
					} else {
						EventBus.getDefault().post(new FileEvent());
					}
				}, e -> Timber.e("#getFile(): %s", e.getMessage()));
	}

	public void uploadImageFile(String filePath, int fileId) {
		File file = new File(filePath);
		MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(),
				RequestBody.create(MediaType.parse("image/*"), file));

		NetworkRequest.perform(App.getInstance().getAppComponent().apiService().uploadFile(fileId, imagePart),
				response -> file.delete(),
				e -> Timber.e("#uploadImageFile(): %s", e.getMessage()));
	}

	/**
	 * Removes the saved pusher interest
	 */
	public void removePusher() {
		App.getInstance().getSharedPreferenceManager().removePusherChannel();
		App.getInstance().getSharedPreferenceManager().removeFcmInterest();
		try {
			// The stored channel and interest are removed first, so the local state is cleared
			// even if unsubscribing throws.
			PushNotifications.unsubscribe("pusher_channel_key");
		} catch (Exception e) {
			Timber.e("Pusher must have been already removed");
		}
	}

	/**
	 * Removes the saved password
	 */
	public void removePassword() {
		final Self.Out.Data self = getSelf();

		// Changes the cached user object and saves it, so getSelf here and in preferences both
		// hold the empty password afterwards.
		self.setPassword("");
		App.getInstance().getSharedPreferenceManager().setSelf(self);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public Self.Out.Data getSelf() {
		// Loaded once per presenter. Later changes in shared preferences are not reflected.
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

	public CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}

	private ErrorWrapper convertErrorToApiError(final String responseBodyErrorString) {
		// Never returns null. An empty body, JSON that does not parse, or a failed mapping each
		// return an empty ErrorWrapper.
		ErrorWrapper convertedErrorObject = new ErrorWrapper();
		if (!TextUtils.isEmpty(responseBodyErrorString)) {
			JsonParser parser = new JsonParser();
			final JsonElement errorJson;
			try {
				errorJson = parser.parse(responseBodyErrorString);
			} catch (Exception e) {
				Timber.e("#convertErrorToApiError exception %s", e.getMessage());
				return convertedErrorObject;
			}

			try {
				convertedErrorObject = gson.fromJson(errorJson, ErrorWrapper.class);
				// the error may not be wrapped, so fall back to reading the body as an ApiError
				if (convertedErrorObject.getApiError() == null) {
					// The error may not be wrapped, so the whole body is read again as a bare
					// ApiError.
					ApiError apiError = gson.fromJson(errorJson, ApiError.class);
					convertedErrorObject.setApiError(apiError);
				}
			} catch (Exception e) {
				Timber.e("#convertErrorToApiError exception %s", e.getMessage());
				// Any mapping exception discards a partly filled result and falls back to an empty
				// wrapper.
				convertedErrorObject = new ErrorWrapper();
			}
		}
		return convertedErrorObject;
	}
}
