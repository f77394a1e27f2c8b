/*
 * Shows a list of strings as a single-choice alert dialog and reports the choice to a listener.
 * Items, the checked position and the title come from the arguments, or from saved state after
 * recreation, under the EXTRA keys. A tap stores and reports the item. onDestroy makes one more
 * report in a single case.
 */
package com.zalderen.util.custom_views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalderen.R;

import java.util.ArrayList;

public class SingleChoiceDialog extends DialogFragment {

  public final static String EXTRA_ITEMS = "extra_items";
  public final static String EXTRA_SELECTED_POSITION = "extra_selected_position";
  public final static String EXTRA_TITLE = "extra_title";

  /**
   * Not saved in onSaveInstanceState, so after recreation it stays null until setCompleteListener
   * is called again.
   */
  protected SingleChoiceDialogInterface completeListener;
  protected int checkedItem;
  protected ArrayList<String> items;
  protected String title;
  private String selectedItem;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Saved state wins over the arguments once the dialog has been recreated; with neither
    // present, the fields stay unset.
    restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);

    AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);

    bind(alert);

    alert.setTitle(title);

    return alert.create();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putStringArrayList(EXTRA_ITEMS, items);
    outState.putInt(EXTRA_SELECTED_POSITION, checkedItem);
    outState.putString(EXTRA_TITLE, title);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Reports only when no item was picked and the checked position is 0, passing position 0 with
    // the empty selection.
    if (TextUtils.isEmpty(selectedItem) && checkedItem == 0 && completeListener != null)
      completeListener.onResult(checkedItem, selectedItem);
  }

  protected void bind(AlertDialog.Builder alert) {
    // items must be set; checkedItem marks the preselected row, and -1 leaves none checked.
    alert.setSingleChoiceItems(items.toArray(new String[items.size()]), checkedItem, this::handleChoice);
  }

  protected void handleChoice(DialogInterface dialog, int which) {
    selectedItem = items.get(which);

    // Without a listener the choice is stored but the dialog stays open.
    if (completeListener != null) {
      completeListener.onResult(which, selectedItem);
      dialog.dismiss();
    }
  }

  private void restoreState(Bundle bundle) {
    if (bundle == null)
      return;

    // A missing key gives position 0.
    checkedItem = bundle.getInt(EXTRA_SELECTED_POSITION);
    items = bundle.getStringArrayList(EXTRA_ITEMS);
    title = bundle.getString(EXTRA_TITLE);
  }

  public void setCompleteListener(SingleChoiceDialogInterface completeListener) {
    this.completeListener = completeListener;
  }
}
