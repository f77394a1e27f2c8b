/*
 * Extends User with a checked flag that starts false; the constructor passes the given User to the
 * superclass constructor.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.model.User;

public class CheckedUser extends User {
  boolean isChecked = false;

  public CheckedUser(User parent) {
    super(parent);
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }
}
