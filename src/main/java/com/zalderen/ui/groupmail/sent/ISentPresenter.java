/*
 * Declares the sent list's paged load, which takes an id and a starting offset.
 */
package com.zalderen.ui.groupmail.sent;

import com.zalderen.ui.base.IBasePresenter;

public interface ISentPresenter<V extends ISentView, I extends ISentInteractor> extends IBasePresenter<V, I> {

    void loadSent(int id, int offset);

}
