/*
 * Supplies account metadata as an RxJava Observable for the navigation screens.
 */
package com.zalderen.ui.navigation;

import com.zalderen.data.model.Metadata_;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface INavigationInteractor extends IBaseInteractor {
    Observable<Metadata_> metadata();
}
