/*
 * Drives the login screen. It validates input, sends the login, two-factor, password-reset,
 * login-method and profile requests through the interactor, and reports results and errors to the
 * attached view. A password login first opens a session, then either fetches the user's Self with
 * the session token or, when the server asks for two-factor, builds a placeholder Self so the
 * success handler redirects instead. A finished login, by password or by two-factor, stores the
 * Self with its password and token and identifies the user through mixpanelManager. Every callback
 * checks that the view is still attached before touching it.
 */
package com.zalderen.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.ForgotPassword;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Session;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

@SuppressWarnings("SpellCheckingInspection")
public class LoginPresenter<V extends ILoginView, I extends ILoginInteractor> extends BasePresenter<V, I> implements ILoginPresenter<V, I> {

    /**
     * Used only to build the analytics user id. It is set through setContext and may stay null, in
     * which case the id falls back to a fixed text.
     */
    private Context context;
    /**
     * Field-injected after construction, so it is still null while the constructor runs.
     */
    @Inject
    MixpanelManager mixpanelManager;

    @Inject
    public LoginPresenter(I baseInteractor,
                          CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Returns true only when email is non-empty and matches Patterns.EMAIL_ADDRESS and password is
     * non-empty. Each failing case shows one notify warning plus field warnings; for example, a
     * malformed email with an empty password gets the combined message and both field warnings.
     * Needs an attached view, since every branch calls getView.
     */
    private boolean isValid(final String email, final String password) {
        // Covers an empty email with a password. No branch of the chain below matches this case,
        // so this block alone reports it and false is returned.
        if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            getView().showNotifyWarning(R.string.email_error);
            getView().showEmailWarning();
        }
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(password)) {
            getView().showNotifyWarning(R.string.email_and_password_error);
            getView().showEmailWarning();
            getView().showPasswordWarning();
        } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches() && !TextUtils.isEmpty(password)) {
            getView().showNotifyWarning(R.string.email_error);
            getView().showEmailWarning();
        } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches() && TextUtils.isEmpty(password)) {
            getView().showNotifyWarning(R.string.email_and_password_error);
            getView().showEmailWarning();
            getView().showPasswordWarning();
        } else if (TextUtils.isEmpty(password) && !TextUtils.isEmpty(email)) {
            getView().showNotifyWarning(R.string.password_error);
            getView().showPasswordWarning();
        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            getView().clearFocusCursor();
            return true;
        }
        return false;
    }

    @Override
    public void login(String password, boolean shouldShowProgress) {
        // Reuses the email from the Self that an earlier successful login saved, so only the
        // password has to be entered again.
        String email = App.getInstance().getSharedPreferenceManager().getSelf().getEmail();
        login(email, password, shouldShowProgress);
    }

    @Override
    public void login(final String email, final String password, boolean shouldShowProgress) {
        login(email, password, true, null, shouldShowProgress);
    }

    @Override
    public void login(final String email, final String password, boolean redirect, LoginTokenCallback tokenCallback, boolean shouldShowProgress) {

        // Holds the session token across lambdas. The flatMap lambda writes it and the success
        // lambda reads it, and lambdas can capture only effectively final variables, so a plain
        // String local could not be reassigned there.
        AtomicReference<String> singleToken = new AtomicReference<>("");
        // The view check comes first because isValid reports its warnings through the view.
        if (isViewNotAttached()) { return; }
        if (!isValid(email, password)) { return; }
        if(shouldShowProgress)
            getView().showProgress();

        // Opens a session, then maps its token to a Self. The Disposable goes into the
        // CompositeDisposable along with the presenter's other requests.
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().session(new Session.In(email, password)).flatMap(loginResponse -> {
                    // Check if it's two factor auth
                    boolean openAuthorizationFragment = false;
                    // A two-factor session skips the profile request. The caller's callback, if
                    // one was given, gets the token before the placeholder Self reaches the
                    // success handler.
                    if (loginResponse.getData().isTwoFactorAuth()) {
                        openAuthorizationFragment = true;
                        if (tokenCallback != null) {
                            tokenCallback.onToken(loginResponse.getData().getToken());
                        }
                    }
                    // Save the token in a object that is visible outside this scope
                    singleToken.set(loginResponse.getData().getToken());
                    return returnSelfWithTwoFactor(loginResponse.getData().getToken(), openAuthorizationFragment);
                }).doOnError(error -> {
                    if (isViewNotAttached()) { return; }
                    // Only logs here; the view is told through the error handler below.
                    Timber.e("#login(): %s", error.getMessage());
                }), onSuccess -> {
                    if (isViewNotAttached()) { return; }
                    getView().hideProgress();

                    // The placeholder from returnSelfWithTwoFactor has this flag set, so a
                    // two-factor session takes the else branch.
                    if (!onSuccess.isTwoFactorAuth()) {
                        // Normal login
                        onSuccess.getData().setPassword(password);
                        // The token stored is the one from the session response, not any token in
                        // the fetched profile.
                        onSuccess.getData().setToken(singleToken.get());
                        App.getInstance().getSharedPreferenceManager().setSelf(onSuccess.getData());

                        String mixpanelId = "Error in context user";
                        // Example: with client id 12 and user id 345, the id is the prefix
                        // resource, then 12, then the dot resource, then 345.
                        if (context != null) {
                            mixpanelId = context.getString(R.string.mixpanel_anonym_user_capital_with_space)
                                    .concat(String.valueOf(onSuccess.getData().getClient().getId())
                                            .concat(context.getString(R.string.dot).concat(String.valueOf(onSuccess.getData().getId()))));
                        }
                        mixpanelManager.identify(mixpanelId);
                        mixpanelManager.setSelf(onSuccess.getData());
                        mixpanelManager.trackLogin();

                        getView().onFinish();
                        getView().onSessionFetched();
                    } else {
                        // Redirect to two factor authentication
                        TwoFactorAuthFragment twoFactorAuthFragment = new TwoFactorAuthFragment();
                        Bundle bundle = new Bundle();
                        // The bundle passes email, password and the session token to the view for
                        // the two-factor step.
                        bundle.putString("email", email);
                        bundle.putString("password", password);
                        bundle.putString("token", onSuccess.getData().getToken());
                        twoFactorAuthFragment.setArguments(bundle);
                        getView().onTwoFactorRedirect(bundle);
                    }

                }, onError -> {

                    if (isViewNotAttached()) {
                        return;
                    }
                   // onApiError runs for every failure; the specific warnings below come after it.
                   getView().onApiError(handleApiError(onError, "login()"));
                    getView().hideProgress();
                    if (onError instanceof HttpException) {
                        String errorJson = ((HttpException) onError).response().errorBody().string();
                        // A plain-text body of Unauthorized, matched ignoring case, is answered
                        // before any JSON parsing.
                        if (errorJson.equalsIgnoreCase("Unauthorized")) {
                            getView().showNotifyWarning(R.string.unauthorized);
                            return;
                        }
                        try {
                            JSONObject jsonObjectError = new JSONObject(errorJson);
                            // An error object whose key is TwoFactorNoPhone shows its warning; any
                            // other key under error shows no extra warning.
                            if (jsonObjectError.has("error")) {
                                JSONObject jsonobjectError2 = jsonObjectError.optJSONObject("error");
                                if (jsonobjectError2 != null && jsonobjectError2.getString("key").equalsIgnoreCase("TwoFactorNoPhone")) {
                                    getView().showNotifyWarning(R.string.two_factor_no_phone);
                                }
                            }
                            else if (jsonObjectError.has("NotAllowedIP")) {
                                // The NotAllowedIP value is a string that itself holds JSON, so it
                                // is parsed a second time and its msg is shown as given.
                                String NotAllowedIP = jsonObjectError
                                        .getString("NotAllowedIP");
                                JSONObject jsonObject = new JSONObject(NotAllowedIP);
                                getView().showError(jsonObject.getString("msg"));
                            } else {
                                getView().showNotifyWarning(R.string.wrong_email_password);
                            }
                        } catch (Exception ex) {
                            // A body that is not JSON, or one missing a field read with getString,
                            // is treated as wrong credentials.
                            getView().showNotifyWarning(R.string.wrong_email_password);
                        }
                    } else if (onError instanceof IOException) {
                        // A connection failure shows the network warning; any other error type
                        // gets only the onApiError report above.
                        getView().showNotifyWarning(R.string.network_error);
                    }

                }));
    }

    /**
     * Completes a two-factor login. It sends key and validationKey, then fetches the Self with the
     * token from the returned session and pairs the two through ObservableResponse. The password
     * is a parameter because it is stored with the profile on success.
     */
    public void twoFactorAuthenticationLogin(String key, String validationKey, String password) {
        TwoFactorPayload param = new TwoFactorPayload(key, validationKey);

               getCompositeDisposable().add(NetworkRequest.perform(getInteractor().twoFactorAuth(param).flatMap(onSuccess -> {
                   List<Observable<Self.Out>> observables = new ArrayList<>();
                   observables.add(getInteractor().self(onSuccess.getData().getToken()));
                   // zip over a one-element list just wraps the single Self result and the session
                   // into one object.
                   return Observable.zip(observables, objects -> new ObservableResponse(onSuccess, objects));
               }), responses -> {
                   if (isViewNotAttached())
               { return; }
                       Session.Out onSuccess = responses.session;
                       Self.Out self = responses.self;
                       self.getData().setPassword(password);
                       // As in login, the stored token comes from the session, here the two-factor
                       // session.
                       self.getData().setToken(onSuccess.getData().getToken());
                       App.getInstance().getSharedPreferenceManager().setSelf(self.getData());

           String mixpanelId = "Error in context user";
           if (context != null) {
               mixpanelId = context.getString(R.string.mixpanel_anonym_user_capital_with_space)
                       .concat(String.valueOf(self.getData().getClient().getId()).concat(context.getString(R.string.dot).concat(String.valueOf(self.getData().getId()))));
           }

                       mixpanelManager.identify(mixpanelId);
                       mixpanelManager.setSelf(self.getData());
                       mixpanelManager.trackLogin();

                       getView().hideProgress();
                       getView().onFinish();
                       getView().onSessionFetched();

               }, onError -> {
                   if (isViewNotAttached()) {
                       return;
                   }
                   if (onError instanceof HttpException) {
                       String error = ((HttpException) onError).response().errorBody().string();
                       try {
                           JSONObject jsonObjectError = new JSONObject(error);
                           // The body is read as flat JSON with key and msg at the top level.
                           // TwoFactorCodeWrong is matched ignoring case and TwoFactorCodeDisabled
                           // exactly; other keys show nothing.
                           if (jsonObjectError.has("key")) {
                               String errorKey = jsonObjectError.getString("key");
                               if (errorKey.equalsIgnoreCase("TwoFactorCodeWrong")) {
                                   getView().showError(jsonObjectError.getString("msg"));
                               } else if (errorKey.equals("TwoFactorCodeDisabled")) {
                                   getView().showError(jsonObjectError.getString("msg"));
                               }
                           }
                       } catch (Exception ex) {
                           Timber.e(ex, "#twoFactorAuthenticationLogin(): error body is not JSON");
                       }
                       // The raw body is logged whether or not it parsed.
                       Timber.e("#twoFactorAuthenticationLogin(): %s", error);
                   }
                   // Runs for every error type, HTTP or not, after any message above.
                   getView().onApiError(handleApiError(onError, "twoFactorAuthenticationLogin()"));

               }));
    }

    @Override
    public void forgot(final String email) {

        // The request is sent only for a non-empty, well-formed email; otherwise only the email
        // warnings are shown.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Progress is shown only when a view is attached, but the request is sent either way.
            if (!isViewNotAttached()) {
                getView().clearFocusCursor();
                getView().showProgress();
            }

            getCompositeDisposable().add(NetworkRequest.perform(getInteractor().forgot(new ForgotPassword(email)), onSuccess -> {
                if (isViewNotAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().onPasswordSent();
            }, onError -> {
                if (isViewNotAttached()) {
                    return;
                }
                getView().onApiError(handleApiError(onError, "forgot()"));
                getView().hideProgress();
                // Any HTTP error shows the email_wrong warning, and a connection failure shows the
                // network warning.
                if (onError instanceof HttpException) {
                    getView().showNotifyWarning(R.string.email_wrong);
                } else if (onError instanceof IOException) {
                    getView().showNotifyWarning(R.string.network_error);
                }
            }));
        } else {
            getView().showNotifyWarning(R.string.email_error);
            getView().showEmailWarning();
        }
    }

    @Override
    public void fetchLoginMethod(AuthObject authObject) {
        // The request is sent even when no view is attached; only the progress display is skipped.
        if (!isViewNotAttached())
            getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchLoginMethod(authObject), data -> {
            if (isViewNotAttached()) {
                return;
            }
            getView().hideProgress();
            getView().onLoginMethodFetched(data);
        }, onError -> {
            if (isViewNotAttached()) {
                return;
            }
            getView().hideProgress();
            getView().onApiError(handleApiError(onError, "fetchLoginMethod()"));
        }));
    }

    @Override
    public void fetchSelf(String token) {
        // No progress is shown. The token is passed back together with the Self, so the view
        // receives both at once.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().self(token), data -> {
            if (isViewNotAttached()) {
                return;
            }
            getView().onSelfFetched(data, token);
        }, onError -> {
            if (isViewNotAttached()) {
                return;
            }
            getView().onApiError(handleApiError(onError, "fetchSelf()"));
        }));
    }

    /**
     * Request body for twoFactorAuth. Its package-private constructor limits creation to this
     * package, as in twoFactorAuthenticationLogin.
     */
    public static class TwoFactorPayload {
        private String key;
        private String validationKey;

        TwoFactorPayload(String key, String validationKey) {
            this.key = key;
            this.validationKey = validationKey;
        }

        public String getKey() {
            return key;
        }

        public String getValidationKey() {
            return validationKey;
        }
    }

    /**
     * Pairs the two-factor session with the Self from the zip. If several Self.Out values arrive
     * the last one is kept, and if none arrive, self stays null.
     */
    private static class ObservableResponse {
        Session.Out session;
        Self.Out self;

        ObservableResponse(Session.Out Session, Object[] objects) {
            session = Session;
            for (Object object : objects) {
                if (object instanceof Self.Out) {
                    self = (Self.Out) object;
                }
            }
        }

    }

    /**
     * For a two-factor session, returns a local Self.Out flagged as two-factor and holding the
     * token, emitted once with no network call. Otherwise it requests the real Self with the
     * token.
     */
    private Observable<Self.Out> returnSelfWithTwoFactor(String token, boolean authorizeUser) {
        if (authorizeUser) {
            Self.Out self = new Self.Out();
            self.setTwoFactorAuth(true);
            Self.Out.Data data = new Self.Out.Data();
            data.setToken(token);
            self.setData(data);
            return Observable.fromCallable(() -> self);
        } else {
            return getInteractor().self(token);
        }
    }

    /**
     * Must be called before a login completes for the analytics id to include the client and user
     * ids.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Receives the session token when login finds that two-factor is required, before the success
     * handler redirects.
     */
    public interface LoginTokenCallback {
        void onToken(String token);
    }
}
