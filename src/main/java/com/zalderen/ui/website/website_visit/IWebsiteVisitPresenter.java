/*
 * Presenter contract for the website visit screen: void calls to load users, a visit or an
 * account, and to assign a client to a sales user with a comment.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebsiteVisitPresenter<V extends IWebsiteVisitView, I extends IWebsiteVisitInteractor> extends IBasePresenter<V, I> {

    void getUsers();
    void assignToSales(long clientId, int userId, String comment);

    void visit(int id);

    void account(int id);
}
