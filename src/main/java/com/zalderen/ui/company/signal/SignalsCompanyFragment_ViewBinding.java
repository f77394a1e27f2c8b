/*
 * Binds the signals fragment's list, total label, empty view, back button and progress bar, and
 * routes taps on the back button and on the unfollow button to fragment methods. Both taps go
 * through debouncing listeners. The binding keeps its own references to the two clickable views,
 * because the unfollow button has no fragment field, so that unbind can detach their listeners
 * after nulling the fragment's fields.
 */
package com.zalderen.ui.company.signal;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public final class SignalsCompanyFragment_ViewBinding implements Unbinder {
  private SignalsCompanyFragment target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View btnBackView;

  /**
   * The unfollow button is held only here, for the same reason.
   */
  private View signalUnfollowButtonView;

  @UiThread
  public SignalsCompanyFragment_ViewBinding(final SignalsCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.rvSignals = Utils.findRequiredViewAsType(source, R.id.rv_signals, "field 'rvSignals'", RecyclerView.class);
    target.signalsTotal = Utils.findRequiredViewAsType(source, R.id.signals_total, "field 'signalsTotal'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // A single lookup serves both the field and the click handler, so castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener ignores rapid repeat taps, so onBtnBackClick runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.signal_unfollow_button, "method 'onSignalsUnfollowButtonClick'");
    signalUnfollowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignalsUnfollowButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignalsCompanyFragment target = this.target;
    // A second unbind throws here before it can touch the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSignals = null;
    target.signalsTotal = null;
    target.emptyView = null;
    target.btnBack = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment as target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    signalUnfollowButtonView.setOnClickListener(null);
    signalUnfollowButtonView = null;
  }
}
