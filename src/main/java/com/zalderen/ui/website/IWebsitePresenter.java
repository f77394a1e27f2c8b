/*
 * Adds an offset-driven refresh step to the base presenter contract.
 */
package com.zalderen.ui.website;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebsitePresenter<V extends IWebsiteView, I extends IWebsiteInteractor>  extends IBasePresenter<V, I>
{
    void refresh(int offset);
}
