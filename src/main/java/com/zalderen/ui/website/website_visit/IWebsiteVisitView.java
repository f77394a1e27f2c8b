/*
 * View contract for the visit screen: it receives the user list, a visit, an industry name, and
 * notice that a sales assignment succeeded.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IWebsiteVisitView extends BaseView {

    void onUsers(List<User> users);
    void onSuccessAssignToSales();

    void onVisit(Visit visit);
    void onIndustryData(String industryName);
}
