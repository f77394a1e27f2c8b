/*
 * Loads the sales pipeline for the attached view and turns it into stage rows. refresh fetches the
 * order stages first, then uses zip to combine two order report queries, one grouped by stage and
 * one with overall stats. The combined InfoHolder feeds populateOrderStages and
 * populateOrderStats. loadOrders fetches one page of orders for a single stage and passes it to a
 * listener. The queries read the view's FilterParameters, and the value field being aggregated
 * depends on the flags that callers set through the setters.
 */
package com.zalderen.ui.pipeline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ParameterMap;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterDateHelper;
import com.zalderen.filters.FilterParameters;
import com.zalderen.managers.helper.FilterHelper;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PipelinePresenter<V extends IPipelineView, I extends IPipelineInteractor>
        extends BasePresenter<V, I>
        implements IPipelinePresenter<V, I> {

  private String salesModel;
  /**
   * These flags pick the aggregated field. isArr chooses annual over monthly only for a recurring
   * model with subscriptions on, and isCmEnabled chooses contribution margin only for a
   * non-recurring model.
   */
  private boolean isArr;
  private boolean isCmEnabled;
  private boolean isSubscriptionEnabled;

  @Inject
  public PipelinePresenter(I baseInteractor,
                           CompositeDisposable compositeDisposable) {
    super(baseInteractor, compositeDisposable);
  }

  @Override
  public void refresh() {

    // The report queries are built only when the stage list emits, so a flag set before that
    // emission still takes effect.
    Observable<InfoHolder> observable = getInteractor().orderStages(prepareStagesParameters())
            .flatMap(orderStage -> {
              List<Observable<OrderReport>> orderReports = new ArrayList<>();
              orderReports.add(getInteractor().orderReport(prepareOrderStagesParameters(isCmEnabled)));
              orderReports.add(getInteractor().orderReport(prepareStatParameters(isCmEnabled)));

              // zip waits for one result from each report query and passes them as an Object
              // array; InfoHolder sorts them by shape, so their order in this list does not
              // matter.
              return Observable.zip(orderReports, orderReport -> new InfoHolder(orderStage, orderReport));
            });

    getCompositeDisposable().add(
            NetworkRequest.perform(observable,
                    infoHolder -> {
                      // Results that arrive after the view has detached are dropped, and errors
                      // are handled the same way.
                      if(isViewNotAttached()) return;

                      populateOrderStages(infoHolder);
                      populateOrderStats(infoHolder.orderStats);
                      getView().finishRefresh();
                    },
                    throwable -> {
                      if(isViewNotAttached()) return;

                      getView().onApiError(handleApiError(throwable, "refresh()"));
                      // finishRefresh is called on both paths, so a refresh ends whether it
                      // succeeds or fails.
                      getView().finishRefresh();
                    }));
  }

  @Override
  public void loadOrders(PipelineItem pipelineItem, OnOrderLoadedListener onOrderLoadedListener) {
    FilterParameters fp = getView().getFilterParameters();

    Map<String, Object> parameters = prepareOrderParameters();
    // Narrows the base order query to this row's stage id; the stages filter from FilterParameters
    // is not used here.
    parameters.put("stage.id", pipelineItem.getOrderStage().getId());

    if (fp.hasParam("users"))
        parameters.put("user.id", fp.getParam("users"));


    getCompositeDisposable().add(
            NetworkRequest.perform(getInteractor().orders(parameters),
                    orderResponseWrapper -> {
                      if(isViewNotAttached()) return;

                      onOrderLoadedListener.onOrderLoaded(orderResponseWrapper);
                      getView().finishRefresh();
                    },
                    throwable -> {
                      if(isViewNotAttached()) return;

                      getView().onApiError(handleApiError(throwable, "loadOrders()"));
                      getView().finishRefresh();
                    }));
  }

  /**
   * Builds the stage list query from the user's stages filter when one is set, the two probability
   * bounds and exclude set to 0. It needs an attached view because getView() is dereferenced
   * without a check.
   */
  private Map<String, Object> prepareStagesParameters() {
    FilterParameters fp = getView().getFilterParameters();

    Map<String, Object> parameters = new ParameterMap();

    if (fp.hasParam("stages"))
      parameters.put("id", fp.getParam("stages"));

    parameters.put("probability", Filter.gt(0));
    parameters.put("probability", Filter.lt(100));

    parameters.put("exclude", 0);

    return parameters;
  }

  /**
   * Builds a report query grouped by stage.id with two sum sub-aggregations, one over the plain
   * value field and one over its weighted twin, sent as a JSON string under aggs. For example, for
   * a recurring model with subscriptions on and isArr true the fields are
   * annualValueInRoleCurrency and weightedAnnualValueInRoleCurrency; with subscriptions off they
   * are the one-off pair whatever isArr is.
   */
  private Map<String, Object> prepareOrderStagesParameters(boolean useContributionMargin) {
    FilterParameters fp = getView().getFilterParameters();

    JSONObject json = new JSONObject();
    try {
      json.put("type", "terms");
      json.put("field", "stage.id");

      JSONArray subAggs = new JSONArray();

      JSONObject obj = new JSONObject();
      obj.put("type", "sum");

      if (isRecurringSalesModel()) {
        obj.put("field", isSubscriptionEnabled ? (isArr ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency") : "oneOffValueInRoleCurrency");
      } else {
        obj.put("field", useContributionMargin ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
      }

      obj.put("aggName", "sum_valueInMasterCurrency");
      subAggs.put(obj);

      JSONObject objWeighted = new JSONObject();
      objWeighted.put("type", "sum");

      if (isRecurringSalesModel()) {
        objWeighted.put("field", isSubscriptionEnabled ? (isArr ? "weightedAnnualValueInRoleCurrency" : "weightedMonthlyValueInRoleCurrency") : "weightedOneOffValueInRoleCurrency");
      } else {
        objWeighted.put("field", useContributionMargin ? "weightedContributionMarginInRoleCurrency" : "weightedValueInRoleCurrency");
      }

      objWeighted.put("aggName", "sum_weightedValueInMasterCurrency");
      subAggs.put(objWeighted);

      json.put("aggs", subAggs);

    } catch (JSONException e) {
      Timber.e("#prepareOrderStagesParameters(): %s", e.getMessage());
    }

    BuilderFilter builder = BuilderFilter.from();
    builder.put("aggs", json.toString());

    // Each date bound is added only when it is set, so an open-ended range sends a single date
    // condition.
    if (fp.hasLteDate("date")) {
      builder.put("q", Template.acv("date", "lte", FilterDateHelper.toDateFormat(fp.getLteDate("date"), "yyyy-MM-dd")));
    }
    if (fp.hasGteDate("date")) {
      builder.put("q", Template.acv("date", "gte", FilterDateHelper.toDateFormat(fp.getGteDate("date"), "yyyy-MM-dd")));
    }

    builder.put("q", Template.acv("probability", "ne", 0));
    builder.put("q", Template.acv("probability", "ne", 100));

    if (fp.hasParam("users"))
        builder.put("user.id", fp.getParam("users"));

    return builder.to();
  }

  /**
   * Builds the overall statistics query: stats aggregations over the chosen field and its weighted
   * twin, plus the user, stage and date filters. It tolerates a missing view or missing filter
   * parameters; fp then stays null and every filter step is skipped.
   */
  private Map<String, Object> prepareStatParameters(boolean useContributionMargin) {
    FilterParameters fp = null;

    if (getView() != null && getView().getFilterParameters() != null)
      fp = getView().getFilterParameters();

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("type", "stats");
      if (isRecurringSalesModel()) {
        jsonObject.put("field", isSubscriptionEnabled ? (isArr ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency") : "oneOffValueInRoleCurrency");
      } else {
        jsonObject.put("field", useContributionMargin ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
      }
      jsonObject.put("aggName", "stats_valueInMasterCurrency");
    } catch (JSONException e) {
      Timber.e("#preparePipelineParameters(): %s", e.getMessage());
    }

    JSONObject jsonObjectWeighted = new JSONObject();
    try {
      jsonObjectWeighted.put("type", "stats");
      if (isRecurringSalesModel()) {
        jsonObjectWeighted.put("field", isSubscriptionEnabled ? (isArr ? "weightedAnnualValueInRoleCurrency" : "weightedMonthlyValueInRoleCurrency") : "weightedOneOffValueInRoleCurrency");
      } else {
        jsonObjectWeighted.put("field", useContributionMargin ? "weightedContributionMarginInRoleCurrency" : "weightedValueInRoleCurrency");
      }
      jsonObjectWeighted.put("aggName", "stats_weightedValueInMasterCurrency");
    } catch (JSONException e) {
      Timber.e("#preparePipelineParameters(): %s", e.getMessage());
    }

    Map<String, Object> parameters = new ParameterMap();

    parameters.put("probability", Filter.gt(0));
    parameters.put("probability", Filter.lt(100));

    parameters.put("aggs", jsonObject.toString());
    parameters.put("aggs", jsonObjectWeighted.toString());

    if (fp != null && fp.hasParam("users"))
      parameters.put("user.id", fp.getParam("users"));

    if (fp != null && fp.hasParam("stages"))
      parameters.put("stage.id", fp.getParam("stages"));

    if (fp != null && fp.hasLteDate("date"))
      parameters.put("date", Filter.lte(FilterDateHelper.toDateFormat(fp.getLteDate("date"), "yyyy-MM-dd")));

    if (fp != null && fp.hasGteDate("date"))
      parameters.put("date", Filter.gte(FilterDateHelper.toDateFormat(fp.getGteDate("date"), "yyyy-MM-dd")));

    return parameters;
  }

  /**
   * Passes the stats report straight to the view; this is whichever report InfoHolder found
   * without a groupBy.
   */
  private void populateOrderStats(OrderReport orderReport) {
    getView().setOrderStatistic(orderReport);
  }

  /**
   * Makes one PipelineItem for each stage that the current user's role may see, in the order
   * FilterHelper returns them. Each item gets the bucket whose key equals its stage id; a stage
   * with no match keeps a null bucket, and its row then shows zero.
   */
  private void populateOrderStages(InfoHolder infoHolder) {
    OrderStage orderStages = infoHolder.orderStage;
    OrderReport orderReport = infoHolder.orderReport;

    List<OrderStage.Data> dataList = FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), orderStages.getDataList());

    // InfoHolder stores a report as orderReport only when its groupBy is non-null.
    List<OrderReport.Bucket> buckets = new ArrayList<>(orderReport.getData().getGroupBy().getBuckets());
    List<PipelineItem> pipelineItems = new ArrayList<>(dataList.size());

    for (OrderStage.Data orderStage : dataList) {
      PipelineItem pipelineItem = new PipelineItem(null, orderStage, null);
      pipelineItems.add(pipelineItem);

      for (OrderReport.Bucket bucket : buckets) {
        // For example, a stage with id 12 takes the bucket whose key is 12; if several buckets
        // share that key, the last one wins.
        if (orderStage.getId() == bucket.getKey()) {
          pipelineItem.setBucket(bucket);

          double sum = bucket.getSumWeighted() != null ? bucket.getSumWeighted().getValue() : bucket.getSumOrder().getValue();
        }
      }
    }

    getView().setData(pipelineItems);
    getView().finishRefresh();
  }

  /**
   * Builds the base order page query: the probability bounds, the first 40 orders from offset 0,
   * date bounds formatted as yyyy-MM-dd when set, and the user filter.
   */
  private Map<String, Object> prepareOrderParameters() {
    FilterParameters fp = getView().getFilterParameters();

    Map<String, Object> parameters = new ParameterMap();

    parameters.put("probability", Filter.gt(0));
    parameters.put("probability", Filter.lt(100));

    parameters.put("limit", 40);
    parameters.put("offset", 0);

    if (fp.hasLteDate("date"))
      parameters.put("date", Filter.lte(FilterDateHelper.toDateFormat(fp.getLteDate("date"), "yyyy-MM-dd")));

    if (fp.hasGteDate("date"))
      parameters.put("date", Filter.gte(FilterDateHelper.toDateFormat(fp.getGteDate("date"), "yyyy-MM-dd")));

    if (fp.hasParam("users"))
      parameters.put("user.id", fp.getParam("users"));



    return parameters;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for request code 512 reloads the pipeline; any other result is ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == 512) {
      refresh();
    }
  }

  /**
   * True only for a non-empty salesModel equal to "rr" ignoring case, such as "RR"; null and ""
   * give false.
   */
  private boolean isRecurringSalesModel() {
    return !TextUtils.isEmpty(salesModel) && (salesModel.equalsIgnoreCase("rr"));
  }

  public void setCmEnabled(boolean cmEnabled) {
    isCmEnabled = cmEnabled;
  }

  public void setSalesModel(String salesModel) {
    this.salesModel = salesModel;
  }

  public void setSubscriptionEnabled(boolean subscriptionEnabled) {
    isSubscriptionEnabled = subscriptionEnabled;
  }

  public void setArr(boolean arr) {
    isArr = arr;
  }

  /**
   * Called for loadOrders only on success and only while the view is attached.
   */
  public interface OnOrderLoadedListener {
    void onOrderLoaded(ResponseWrapper<Order.Out.Data> orderResponseWrapper);
  }

  private static class InfoHolder {
    OrderStage orderStage;

    OrderReport orderReport;
    OrderReport orderStats;

    InfoHolder(OrderStage orderStage, Object[] args) {
      this.orderStage = orderStage;

      // A report whose data has a groupBy is stored as orderReport and any other as orderStats, so
      // the order of the arguments does not matter. Objects that are not OrderReport are skipped,
      // and when two reports are of the same kind the later one replaces the earlier.
      for (Object o : args) {
        if (o instanceof OrderReport) {
          OrderReport orderReport = (OrderReport)o;
          if (orderReport.getData().getGroupBy() != null) {
            this.orderReport = orderReport;
          } else {
            this.orderStats = orderReport;
          }
        }
      }
    }
  }
}
