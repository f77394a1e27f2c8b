/*
 * Declares the view callbacks for delivering loaded or newly arrived notifications and toggling
 * the loading state.
 */
package com.zalderen.ui.notifications;

import com.zalderen.data.model.Notifications;
import com.zalderen.ui.base.BaseView;

public interface INotificationsView extends BaseView{
  void onNotifications(Notifications notifications);
  void onNewNotifications(Notifications notifications);
  void setLoading(boolean isLoading);
}
