/*
 * Marker interface with no methods; it bounds the interactor type of IBasePresenter.
 */
package com.zalderen.ui.base;

public interface IBaseInteractor {
}
