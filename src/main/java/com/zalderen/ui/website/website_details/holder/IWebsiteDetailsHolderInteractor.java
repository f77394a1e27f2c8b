/*
 * Holder-screen interactor contract that adds nothing to IBaseInteractor.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.ui.base.IBaseInteractor;

public interface IWebsiteDetailsHolderInteractor extends IBaseInteractor {
}
