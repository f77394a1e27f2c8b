/*
 * Configures and shows an in-app rating dialog using a session and threshold pair kept in
 * SharedPreferenceManager, and sends any written feedback to the navigation presenter. initRating
 * reads the stored pair and buildRatingDialog passes it to the dialog builder. Any rating change
 * then overwrites the pair with 0 and 100, so later calls use those values.
 */
package com.zalderen.managers;

import android.content.Context;
import android.text.TextUtils;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.ui.navigation.NavigationPresenter;

public class RatingDialogManager {
    /**
     * Session value stored once the user changes the rating; later initRating calls read it back
     * instead of the default 5.
     */
    private static final int RATING_SESSION_MAX_VALUE = 100;

    private Context context;
    /**
     * Receives the collected feedback; context supplies the dialog strings and hosts the dialog.
     */
    private NavigationPresenter presenterImpl;

    public RatingDialogManager(Context context, NavigationPresenter presenterImpl) {
        this.context = context;
        this.presenterImpl = presenterImpl;
    }

    public void initRating() {
        int ratingThreshold = App.getInstance().getSharedPreferenceManager().getRatingThreshold();
        int ratingSession = App.getInstance().getSharedPreferenceManager().getRatingSession();

        // The getters fall back to 5 and 4 when nothing is stored. A session equal to the default
        // causes the pair to be written back here and become a stored entry; any other session
        // value is left as found.
        if (ratingSession == SharedPreferenceManager.RATING_SESSION_DEFAULT_VALUE) {
            App.getInstance().getSharedPreferenceManager().setRatingThreshold(ratingThreshold);
            App.getInstance().getSharedPreferenceManager().setRatingSession(ratingSession);
        }

        // Passes the values as read, so a first run builds the dialog with session 5 and threshold
        // 4.
        buildRatingDialog(ratingSession, ratingThreshold);
    }

    private void buildRatingDialog(int session, int threshold) {
        new RatingDialog.Builder(context)
            .session(session)
            .threshold(threshold)
            .title(context.getString(R.string.rating_dialog_title))
            .titleTextColor(R.color.black)
            .positiveButtonText(context.getString(R.string.rating_dialog_positive_button))
            .negativeButtonText(context.getString(R.string.rating_dialog_negative_button))
            .positiveButtonTextColor(R.color.Highlight_main_100)
            .negativeButtonTextColor(R.color.black)
            .formTitle(context.getString(R.string.rating_dialog_form_title))
            .formHint(context.getString(R.string.rating_dialog_form_hint))
            .formSubmitText(context.getString(R.string.rating_dialog_form_submit))
            .onRatingBarFormSumbit(this::resolveFeedback)
            .onRatingChanged((rating, thresholdCleared) -> {
                // Stores threshold 0 and session 100 whatever rating was chosen, so the next
                // initRating builds the dialog with that pair rather than the defaults.
                App.getInstance().getSharedPreferenceManager().setRatingThreshold(0);
                App.getInstance().getSharedPreferenceManager().setRatingSession(RATING_SESSION_MAX_VALUE);
            })
            .feedbackTextColor(R.color.black)
            .formCancelText(context.getString(R.string.rating_dialog_form_cancel))
            .ratingBarColor(R.color.Highlight_main_100)
            .playstoreUrl("https://play.google.com/store/apps/details?id=com.zalderen")
            .build()
            .show();
    }

    /**
     * Called with the text from the feedback form; the sender details default to an empty name and
     * zero ids when no profile or client is stored.
     */
    private void resolveFeedback(String feedback) {
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        String userName = "";
        int clientId = 0;
        int userId = 0;

        if (self != null && self.getClient() != null) {
            // The client name replaces the empty default only when it is non-empty; the client id
            // comes from the client, while the user id comes from the profile itself.
            userName = TextUtils.isEmpty(self.getClient().getName()) ? userName : self.getClient().getName();
            clientId = self.getClient().getId();
            userId = self.getId();
        }
        presenterImpl.sendFeedBackToSlack(context, userId, userName, clientId, feedback);
    }
}
