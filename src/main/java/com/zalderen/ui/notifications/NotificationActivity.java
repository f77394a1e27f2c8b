/*
 * Shows one notification as a transparent banner at the top of the screen, closing itself after
 * 3000 ms unless the close button ends it sooner. onCreate reads the notification from the intent
 * and works out its type, letting an easy-booking check override the type in its data. That single
 * type then drives the text, background color, tap behavior and icon helpers. A tap marks the
 * notification read over the network and then, depending on the type, opens MainActivity, opens a
 * fragment screen through MainActivity, sets an activity result or opens the agreement screen.
 */
package com.zalderen.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlarel.android.sdk.ZenlaRel;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Notification.NotificationType;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Self;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.NotificationHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.util.custom_views.Screen;

import java.util.ArrayList;
import java.util.Arrays;

import org.parceler.Parcels;

import timber.log.Timber;

public class NotificationActivity extends BaseActivity {

  /**
   * Assigned once in onCreate; every helper reads its data, so they all run only after the null
   * check below.
   */
  Notification notification;

  @BindView(R.id.notification_acitivity_layout) View mainLayout;
  @BindView(R.id.notification_icon) TextView icon;
  @BindView(R.id.notification_text) TextView notificationText;

  /**
   * Both stay null when onCreate returns early for a missing notification, because they are
   * created after that check.
   */
  private Handler handler;
  private Runnable finishRunnable;
  private FeaturesHelper featuresHelper;


  @Override
  protected int getLayoutRes() {
    return R.layout.activity_notification;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // A window feature must be requested before content is added to the window, so this comes
    // before super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);

    // The transparent background with full width and content height makes the window look like a
    // banner instead of a full-screen dialog.
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    // Binding needs the layout already inflated, which is why it runs after super.onCreate.
    ButterKnife.bind(this);

    getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

    // Built from stored metadata; only the ORDER text uses it.
    featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());

    // Set notification
    notification = Parcels.unwrap(getIntent().getParcelableExtra("notification_key"));
    NotificationType notificationType = null;

    // Without a notification there is nothing to show, so the activity closes at once with no
    // timer or listeners set.
    if (notification == null) {
      finish();
      return;
    }

    // The easy-booking check wins over the data's own type: data that NotificationHelper flags as
    // easy booking is shown as EASYBOOKING whatever getType returns.
    if (NotificationHelper.isEasyBooking(notification.getData())) {
      notificationType = NotificationType.EASYBOOKING;
    } else {
      notificationType = notification.getData().getType();
    }

    // With a null type the text stays empty, and the color, icon and tap switches skip their type
    // handling.
    setNotificationText(notificationType);
    changeColorOnNotificationType(notificationType);
    manageTapEvent(notificationType);
    setNotificationIcon(notificationType);

    handler = new Handler(Looper.getMainLooper());
    finishRunnable = () -> finish();
    // Auto-dismiss; closeNotification removes this pending runnable when the user closes the
    // banner first.
    handler.postDelayed(finishRunnable, 3000);

  }

  /**
   * The outcome is only logged, so a failed mark-as-read is neither retried nor shown to the user.
   */
  public void setRead(int userId, int notificationId) {
    // The request pairs the current user id with the notification id; NetworkRequest.perform runs
    // the API call and routes the outcome to the two callbacks.
    NotificationsPresenter.NotificationRead data = new NotificationsPresenter.NotificationRead(userId, notificationId);

    NetworkRequest.perform(App.getInstance().getAppComponent().apiService().setRead(data),
            response -> {
              Timber.d("#setRead(): %s", "success");
            },
            e -> {
              Timber.d("#setRead(): %s", e.getMessage());
            });
  }

  /**
   * Opens MainActivity with the target fragment class and its arguments wrapped in a Screen under
   * "data_key_fragment", for screens that live inside MainActivity.
   */
  public void nextScreenActivity(Class<? extends Fragment> targetFragment, Bundle args) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(targetFragment, args)));
    startActivity(intent);
  }

  /**
   * Sets the icon glyph text from string resources; ORDER and AGREEMENT share the dollar glyph.
   */
  private void setNotificationIcon(NotificationType notificationType) {
    if (notificationType == null) return;
    switch (notificationType) {
      case ASSIGNED:
        icon.setText(getString(R.string.fa_star));
        break;
      case VISIT:
        icon.setText(getString(R.string.fa_globe));
        break;
      case SUBMIT:
        icon.setText(getString(R.string.fa_form));
        break;
      case ORDER:
      case AGREEMENT:
        icon.setText(getString(R.string.fa_dollar));
        break;
      case EASYBOOKING:
        icon.setText(getString(R.string.fa_calendar));
        break;
      case ESIGN:
        // For e-sign the action string picks the glyph; an action other than these three leaves
        // the icon as the layout set it.
        switch (notification.getData().getAction()) {
          case "seen":
            icon.setText(getString(R.string.fa_eye));
            break;
          case "signed":
            icon.setText(getString(R.string.fa_edit));
            break;
          case "declined":
            icon.setText(getString(R.string.fa_close));
            break;
        }
        break;
      default:
    }
  }

  /**
   * The stored self record; its client user id is the one sent when marking a notification read.
   */
  public Self.Out.Data getSelf() {
    return App.getInstance().getSharedPreferenceManager().getSelf();
  }

  private void manageTapEvent(NotificationType notificationType) {
    View.OnClickListener listener = view -> {
      int entityId = notification.getData().getEntityId();
      // Marking read comes before the null-type check, so every tap marks the notification read,
      // even one with an unknown type.
      setRead(getSelf().getClient().getUserId(), notification.getData().getId());
      if (notificationType == null) return;
      switch (notificationType) {
        case ASSIGNED:
          Intent startIntent = new Intent(getApplicationContext(), MainActivity.class);
          // CLEAR_TOP removes any activities above an existing MainActivity in the task, and the
          // extras pass the single entity id as a one-element array.
          startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startIntent.putExtra("extra_is_from_notification", true);
          startIntent.putExtra("extra_entity", "activity");
          startIntent.putExtra("extra_entity_ids", new int[]{notification.getData().getEntityId()});
          startActivity(startIntent);
          break;
        case VISIT:
          // A visit tap does nothing beyond marking the notification read.
          break;
        case SUBMIT:
          Bundle bundle = new Bundle();
          bundle.putInt("formId", entityId);
          nextScreenActivity(SubmitCardsFragment.class, bundle);
          break;
        case EASYBOOKING:
          Intent intent = new Intent();
          intent.putExtra("extra_type", notificationType);
          intent.putExtra("extra_entity_id", notification.getData().getEntityId());
          // Nothing is opened here; the caller gets the type and entity id only once this activity
          // finishes, by the 3000 ms timer or the close button.
          setResult(RESULT_OK, intent);
          break;
        case ORDER:
          Bundle orderBundle = new Bundle();
          orderBundle.putInt("extra_order_id", notification.getData().getOrder().getId());
          // The order detail screen gets both the order id and a one-item list holding that order,
          // wrapped for parceling.
          orderBundle.putParcelable("extra_items", Parcels.wrap(new ArrayList<Order.Out.Data>(Arrays.asList(notification.getData().getOrder()))));
          nextScreenActivity(OrderDetailsHolderFragment.class, orderBundle);
          break;
        case AGREEMENT:
          startActivity(NotificationHelper.getAgreementScreenIntent(
              getApplicationContext(),
              notification.getData().getClient().getId(),
              notification.getData().getClient().getName()));
          break;
      }
    };
    // The root layout and the text view get the same listener, so a tap on either behaves
    // identically.
    mainLayout.setOnClickListener(listener);
    notificationText.setOnClickListener(listener);
  }

  @OnClick(R.id.notification_close)
  void closeNotification() {
    // Cancels the pending auto-finish so it cannot fire after this finish.
    handler.removeCallbacksAndMessages(null);
    finish();
  }

  private void setNotificationText(NotificationType notificationType) {
    // Stays empty when the type is null or an e-sign action matches none of the cases.
    String text = "";
    // A missing client or registering user becomes an empty name, so the format strings still get
    // an argument.
    String clientName = notification.getData().getClient() != null ? notification.getData().getClient().getName() : "";
    String registeredByName = notification.getData().getRegisteredBy() != null ? notification.getData().getRegisteredBy().getName() : "";
    if (notificationType != null) {
      switch (notificationType) {
        case ASSIGNED:
          text = getString(R.string.user_has_assigned_you_lead, registeredByName, clientName);
          break;
        case VISIT:
          text = getString(R.string.client_visited_website, clientName);
          break;
        case SUBMIT:
          text = getString(R.string.submitted_form, notification.getData().getContact().getName(), notification.getData().getForm().getTitle());
          break;
        case EASYBOOKING:
          text = NotificationHelper.getEasyBookingNotificationText(getApplicationContext(), notification.getData());
          break;
        case ORDER:
          text = NotificationHelper.getOrderNotificationMessage(getApplicationContext(), featuresHelper, notification.getData());
          break;
        case AGREEMENT:
          // Without agreement details the text falls back to a generic subscription message built
          // from the two names.
          if (notification.getData().getAgreement() != null) {
            text = NotificationHelper.getAgreementMessage(
              getApplicationContext(),
              registeredByName,
              clientName,
              notification.getData().getAgreement());
          } else {
            text = getString(R.string.user_created_subscription_with_company, registeredByName, clientName);
          }
          break;
        case ESIGN:
          // E-sign text uses the same action strings as the icon and color, each mapped to its own
          // string resource.
          switch (notification.getData().getAction()) {
            case "seen":
              text = NotificationHelper.getEsignText(this, R.string.user_viewed_esign, notification.getData());
              break;
            case "signed":
              text = NotificationHelper.getEsignText(this, R.string.user_signed_esign, notification.getData());
              break;
            case "declined":
              text = NotificationHelper.getEsignText(this, R.string.user_rejected_esign, notification.getData());
              break;
          }
          break;
      }
    }
    notificationText.setText(text);
  }

  /**
   * Background tint by type: highlight for ASSIGNED, warning for SUBMIT and VISIT, success for
   * EASYBOOKING, ORDER and AGREEMENT.
   */
  private void changeColorOnNotificationType(NotificationType notificationType) {
    if (notificationType == null) return;
    switch (notificationType) {
      case ASSIGNED:
        mainLayout.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));
        break;
      case SUBMIT:
      case VISIT:
        mainLayout.setBackgroundColor(getResources().getColor(R.color.Warning_main_100));
        break;
      case EASYBOOKING:
      case ORDER:
      case AGREEMENT:
        mainLayout.setBackgroundColor(getResources().getColor(R.color.Success_main_100));
        break;
      case ESIGN:
        // E-sign tint follows the action: seen is highlight, signed is success, declined is alert;
        // other actions keep the existing background.
        switch (notification.getData().getAction()) {
          case "seen":
            mainLayout.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));
            break;
          case "signed":
            mainLayout.setBackgroundColor(getResources().getColor(R.color.Success_main_100));
            break;
          case "declined":
            mainLayout.setBackgroundColor(getResources().getColor(R.color.Alert_main_100));
            break;
        }
        break;
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so string lookups in this activity go through ZenlaRel.
    super.attachBaseContext(ZenlaRel.wrap(newBase));
  }
}
