/*
 * Binds the order row details fragment to its inflated layout with ButterKnife. The constructor
 * finds each view by resource id, stores it in a fragment field, and attaches click listeners that
 * call the fragment's save, minus, plus, back and cancel handlers. The five clicked views are also
 * kept in this binding's own fields so unbind can detach their listeners later. unbind is meant to
 * run once after the constructor: it nulls every bound field and listener and throws if it is
 * called a second time.
 */
package com.zalderen.ui.create.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.CustomTextView;

public class OrderRowDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private OrderRowDetailsFragment target;

  /**
   * Holds the save button, the same view as btnSave, so unbind can remove its click listener even
   * after the fragment field has been cleared.
   */
  private View view7f09013c;

  /**
   * Holds the minus button; it has no fragment field, so this is the only reference unbind can use
   * to clear its listener.
   */
  private View view7f090577;

  /**
   * Holds the plus button for the same reason: only its click handler is bound, not a field.
   */
  private View view7f090692;

  /**
   * Holds the back button, which is bound only to onBackClicked and never to a fragment field.
   */
  private View view7f090121;

  /**
   * Holds the cancel text view, bound only to onCancelClicked, so unbind can detach that listener.
   */
  private View view7f09095a;

  /**
   * Every lookup here is required: if an id is missing from source or the view has the wrong type,
   * ButterKnife throws and the quoted description names the field or method involved. Nothing is
   * bound partially, because the first failure stops the constructor.
   */
  public OrderRowDetailsFragment_ViewBinding(final OrderRowDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener, so it is stored in its own field
    // before being overwritten by the next lookup.
    View view;
    // The scroll view must be the custom ObservableScrollView type; a plain ScrollView at this id
    // would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.etDiscountValuePercent = Utils.findRequiredViewAsType(source, R.id.discount_value_percent, "field 'etDiscountValuePercent'", EditText.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.etDiscountValuePrice = Utils.findRequiredViewAsType(source, R.id.discount_value_price, "field 'etDiscountValuePrice'", EditText.class);
    target.discountPriceCurrency = Utils.findRequiredViewAsType(source, R.id.discount_price_currency, "field 'discountPriceCurrency'", TextView.class);
    target.etPurchaseCost = Utils.findRequiredViewAsType(source, R.id.purchase_cost_value, "field 'etPurchaseCost'", EditText.class);
    target.purchaseCostCurrency = Utils.findRequiredViewAsType(source, R.id.purchase_cost_currency, "field 'purchaseCostCurrency'", TextView.class);
    target.etPriceValue = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'etPriceValue'", EditText.class);
    target.priceCurrency = Utils.findRequiredViewAsType(source, R.id.price_currency, "field 'priceCurrency'", TextView.class);
    target.purchaseCostHolder = Utils.findRequiredViewAsType(source, R.id.purchase_cost_holder, "field 'purchaseCostHolder'", RelativeLayout.class);
    target.tvOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_label, "field 'tvOrderLabel'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // The save button is first fetched as a plain View, because that same instance receives the
    // click listener, and is then cast to TextView for the field; the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view7f09013c = view;
    // The anonymous listener captures target, so it keeps the fragment reachable for as long as
    // the view holds the listener; unbind removes it for this reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // otherInfo, cmRatioHolder, tiersSeparator and the holder views bound with findRequiredView
    // are stored as plain Views, so any view type in the layout is accepted for them.
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.tvPricePerUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_per_unit, "field 'tvPricePerUnit'", TextView.class);
    target.purchaseCostSeparator = Utils.findRequiredViewAsType(source, R.id.purchase_cost_separator, "field 'purchaseCostSeparator'", TextView.class);
    // Field and id names differ here: productSummary is bound from order_summary and the gross
    // amount fields from amount_summary, amount_value and amount_currency.
    target.productSummary = Utils.findRequiredViewAsType(source, R.id.order_summary, "field 'productSummary'", TextView.class);
    target.productGrossAmountSummary = Utils.findRequiredViewAsType(source, R.id.amount_summary, "field 'productGrossAmountSummary'", TextView.class);
    target.productGrossAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'productGrossAmountValue'", TextView.class);
    target.productGrossAmountCurrency = Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'productGrossAmountCurrency'", TextView.class);
    target.productDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'productDiscountValue'", TextView.class);
    target.productDiscountCurrency = Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'productDiscountCurrency'", TextView.class);
    target.productCmSummary = Utils.findRequiredViewAsType(source, R.id.cm_summary, "field 'productCmSummary'", TextView.class);
    target.productCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'productCmValue'", TextView.class);
    target.productCmCurrency = Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'productCmCurrency'", TextView.class);
    target.productNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'productNetAmountValue'", TextView.class);
    target.productNetAmountCurrency = Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'productNetAmountCurrency'", TextView.class);
    target.cmHolder = Utils.findRequiredViewAsType(source, R.id.cm_holder, "field 'cmHolder'", RelativeLayout.class);
    target.cmRatioHolder = Utils.findRequiredView(source, R.id.cm_ratio_holder, "field 'cmRatioHolder'");
    target.cmRatioValue = Utils.findRequiredViewAsType(source, R.id.cm_ratio_value, "field 'cmRatioValue'", TextView.class);
    target.cmRatioLabel = Utils.findRequiredViewAsType(source, R.id.cm_ratio_label, "field 'cmRatioLabel'", TextView.class);
    target.tierHolder = Utils.findRequiredViewAsType(source, R.id.tier_holder, "field 'tierHolder'", RelativeLayout.class);
    target.tvTierText = Utils.findRequiredViewAsType(source, R.id.tv_tier_text, "field 'tvTierText'", TextView.class);
    target.tvTierLevels = Utils.findRequiredViewAsType(source, R.id.tv_tier_levels, "field 'tvTierLevels'", TextView.class);
    // iconTiers must be the app's CustomTextView, not only a TextView.
    target.iconTiers = Utils.findRequiredViewAsType(source, R.id.icon_tiers, "field 'iconTiers'", CustomTextView.class);
    target.tiersSeparator = Utils.findRequiredView(source, R.id.tiers_separator, "field 'tiersSeparator'");
    target.subscriptionHolder = Utils.findRequiredView(source, R.id.subscription_holder, "field 'subscriptionHolder'");
    target.summarySubscriptionValue = Utils.findRequiredViewAsType(source, R.id.subscription_value, "field 'summarySubscriptionValue'", TextView.class);
    target.summarySubscriptionLabel = Utils.findRequiredViewAsType(source, R.id.subscription_label, "field 'summarySubscriptionLabel'", TextView.class);
    target.subscriptioCurrency = Utils.findRequiredViewAsType(source, R.id.subscription_currency, "field 'subscriptioCurrency'", TextView.class);
    target.oneoffsHolder = Utils.findRequiredView(source, R.id.oneoffs_holder, "field 'oneoffsHolder'");
    target.oneoffsValue = Utils.findRequiredViewAsType(source, R.id.oneoffs_value, "field 'oneoffsValue'", TextView.class);
    target.oneoffsCurrency = Utils.findRequiredViewAsType(source, R.id.oneoffs_currency, "field 'oneoffsCurrency'", TextView.class);
    target.convertedAmountHolder = Utils.findRequiredView(source, R.id.converted_amount_holder, "field 'convertedAmountHolder'");
    target.convertedAmount = Utils.findRequiredViewAsType(source, R.id.converted_amount, "field 'convertedAmount'", TextView.class);
    target.convertedAmountCurrency = Utils.findRequiredViewAsType(source, R.id.converted_amount_currency, "field 'convertedAmountCurrency'", TextView.class);
    // The minus, plus, back and cancel views get click handlers but no fragment fields, so the
    // fragment can reach them only through its other views.
    view = Utils.findRequiredView(source, R.id.minus_button, "method 'onMinusButtonClick'");
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button, "method 'onPlusButtonClick'");
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view7f09095a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * Detaches the fragment from the layout views so it keeps no references to them once they are
   * gone.
   */
  @Override
  public void unbind() {
    OrderRowDetailsFragment target = this.target;
    // A second unbind, or one after the target was already cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later call hits the guard above even if nulling the fields below were
    // interrupted.
    this.target = null;

    // Only the fields set in the constructor are nulled; the fragment must not use any of them
    // after this point, or it will get a NullPointerException.
    target.scrollView = null;
    target.tvQuantity = null;
    target.etQuantity = null;
    target.etDiscountValuePercent = null;
    target.tvDiscountPrice = null;
    target.etDiscountValuePrice = null;
    target.discountPriceCurrency = null;
    target.etPurchaseCost = null;
    target.purchaseCostCurrency = null;
    target.etPriceValue = null;
    target.priceCurrency = null;
    target.purchaseCostHolder = null;
    target.tvOrderLabel = null;
    target.tvProductName = null;
    target.btnSave = null;
    target.otherInfo = null;
    target.customFieldHolder = null;
    target.tvPricePerUnit = null;
    target.purchaseCostSeparator = null;
    target.productSummary = null;
    target.productGrossAmountSummary = null;
    target.productGrossAmountValue = null;
    target.productGrossAmountCurrency = null;
    target.productDiscountValue = null;
    target.productDiscountCurrency = null;
    target.productCmSummary = null;
    target.productCmValue = null;
    target.productCmCurrency = null;
    target.productNetAmountValue = null;
    target.productNetAmountCurrency = null;
    target.cmHolder = null;
    target.cmRatioHolder = null;
    target.cmRatioValue = null;
    target.cmRatioLabel = null;
    target.tierHolder = null;
    target.tvTierText = null;
    target.tvTierLevels = null;
    target.iconTiers = null;
    target.tiersSeparator = null;
    target.subscriptionHolder = null;
    target.summarySubscriptionValue = null;
    target.summarySubscriptionLabel = null;
    target.subscriptioCurrency = null;
    target.oneoffsHolder = null;
    target.oneoffsValue = null;
    target.oneoffsCurrency = null;
    target.convertedAmountHolder = null;
    target.convertedAmount = null;
    target.convertedAmountCurrency = null;

    // Removing each listener drops the anonymous listener's reference to the fragment; the stored
    // view fields are then nulled as well.
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09095a.setOnClickListener(null);
    view7f09095a = null;
  }
}
