/*
 * Passes the Boolean from the provider to WidgetLegend.setShowMore. It unboxes the value first, so
 * a null from the provider throws a NullPointerException.
 */
package com.zalderen.ui.reportcenter.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetLegend_MembersInjector implements MembersInjector<WidgetLegend> {
  private final Provider<Boolean> showMoreProvider;

  public WidgetLegend_MembersInjector(Provider<Boolean> showMoreProvider) {
    this.showMoreProvider = showMoreProvider;
  }

  public static MembersInjector<WidgetLegend> create(Provider<Boolean> showMoreProvider) {
    return new WidgetLegend_MembersInjector(showMoreProvider);
  }

  @Override
  public void injectMembers(WidgetLegend instance) {
    injectSetShowMore(instance, showMoreProvider.get().booleanValue());
  }

  public static void injectSetShowMore(WidgetLegend instance, boolean showMore) {
    instance.setShowMore(showMore);
  }
}
