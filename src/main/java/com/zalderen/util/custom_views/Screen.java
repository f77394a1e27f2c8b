/*
 * Describes one navigation screen: the fragment class to show, its arguments, a name, a menu id, a
 * parent id and saved state. The @Parcel annotation lets Parceler pass it through
 * Screen$$Parcelable, which reads and writes these package-private fields directly.
 */
package com.zalderen.util.custom_views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.parceler.Parcel;

@Parcel
public class Screen {

  /**
   * Stays -1 unless the constructor that takes parentId sets it.
   */
  int parentId = -1;
  int menuId;

  Class<? extends Fragment> contentFragment;
  Bundle contentArgs;
  String name;
  Bundle currentState;

  public Screen() { }

  public Screen(Class<? extends Fragment> contentFragment) {
    this.contentFragment = contentFragment;
    // Only this constructor derives the name, from the class's full name; the Bundle constructors
    // leave name null.
    this.name = contentFragment.getName();
  }

  public Screen(Class<? extends Fragment> contentFragment, Bundle contentArgs) {
    this.contentFragment = contentFragment;
    this.contentArgs = contentArgs;
  }

  public Screen(Class<? extends Fragment> contentFragment, String name) {
    this.contentFragment = contentFragment;
    this.name = name;
  }

  public Screen(int menuId, String name, Class<? extends Fragment> contentFragment) {
    this(contentFragment, name);
    this.menuId = menuId;
  }

  public Screen(Class<? extends Fragment> contentFragment, Bundle contentArgs, int parentId) {
    this(contentFragment, contentArgs);
    this.parentId = parentId;
  }

  /* gets */

  public Class<? extends Fragment> getContentFragment() { return contentFragment; }

  public String getName() {
    return name;
  }

  public Bundle getContentArgs() {
    // The saved state is merged into the stored contentArgs itself, so the merged keys remain in
    // it after the call.
    if (contentArgs != null && currentState != null) {
      //Add currentstate to content args.
      contentArgs.putAll(currentState);
      return contentArgs;
    }
    // With one Bundle missing, the other is returned; with both missing, the result is null.
    return contentArgs == null ? currentState : contentArgs;
  }


  /* sets */

  public void setContentArgs(Bundle contentArgs) {
    this.contentArgs = contentArgs;
  }
}
