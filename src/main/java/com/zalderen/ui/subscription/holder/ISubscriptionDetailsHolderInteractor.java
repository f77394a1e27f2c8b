/*
 * Marker interactor contract for the subscription holder screen, with no methods.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.ui.base.IBaseInteractor;

public interface ISubscriptionDetailsHolderInteractor extends IBaseInteractor {
}
