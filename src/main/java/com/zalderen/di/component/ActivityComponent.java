/*
 * Declares the per-activity injection graph, which takes app-wide objects from AppComponent and
 * its own bindings from two modules. Each inject overload fills the injected members of one
 * activity type, or of CompanyView. The overload is picked by the argument's declared type, so a
 * MainActivity passed as a BaseActivity gets only the base-class fields.
 */
package com.zalderen.di.component;

import com.zalderen.di.module.ActivityModule;
import com.zalderen.di.module.ActivityPresenterModule;
import com.zalderen.di.scope.PerActivity;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.looker.LookerActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.splash.SplashActivity;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.custom_views.CompanyView;

import dagger.Component;

/**
 * Scoped bindings in this graph live as long as one component object, so building a new component
 * gives new cached objects.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ActivityPresenterModule.class})
public interface ActivityComponent {

    void inject(BaseActivity baseActivity);

    void inject(SplashActivity splashActivity);

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(DetailsActivity detailsActivity);

    void inject(NotificationActivity notificationActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(LookerActivity lookerActivity);

    void inject(EditActivity editActivity);

    void inject(FiltersActivity filtersActivity);

    // CompanyView is a view, not an activity, so it gets no BaseActivity fields.
    void inject(CompanyView companyView);

}
