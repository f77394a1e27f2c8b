/*
 * Abstract activity base that implements NavigationController around a single current Screen,
 * which defaults to a dashboard screen when none is set. It supplies activity_main as its layout
 * and installs the toolbar as the action bar. When a custom toolbar layout is given, it inflates
 * that layout and wires any back view to hide the keyboard and go back. Back-screen requests are
 * routed to onBackPressed.
 */
package com.zalderen.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.Screen;

import java.util.List;

/**
 * Base class that extends <code>BaseActivity</code>.
 * Use this when you need to use navigation controller for your activity.
 */

public abstract class BaseScreenActivity<P extends BasePresenter> extends BaseActivity
        implements NavigationController {

    /**
     * Null until getCurrentScreen creates it; nothing else in this class assigns it.
     */
    private Screen currentScreen;

    @BindView(R.id.drawer_design_support_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.container)
    protected FrameLayout container;

    public static final int PARENT_DEFAULT_ID = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If R.id.toolbar is not in the view hierarchy at this point, onInitToolBar returns
        // without setting an action bar.
        onInitToolBar();
    }

    @Override
    public void onBackScreen() {
        onBackPressed();
    }

    @Override
    public void onUpdateCurrentArgs(Bundle bundle) {
        Screen current = currentScreen;
        // Unlike the two-argument overload, this one never drops the bundle. With no screen yet,
        // it creates the default dashboard screen and replaces its args outright rather than
        // merging.
        if (current == null)
            current = getCurrentScreen();
        current.setContentArgs(bundle);
    }

    /*add the new bundle to the current screen's args, creating them if missing*/
    @Override
    public void onUpdateCurrentArgs(Bundle bundle, boolean addToCurrent) {
        Screen current = currentScreen;
        // With no current screen the bundle is discarded. Keys in the new bundle overwrite equal
        // keys already present.
        if (current != null) {
            Bundle currentBundle = current.getContentArgs();
            if (currentBundle == null)
                currentBundle = new Bundle();
            currentBundle.putAll(bundle);
            current.setContentArgs(currentBundle);
        }
    }

    /*will return current screen and reinitialize it if null*/
    @Override
    public Screen getCurrentScreen() {
        if (currentScreen == null) {
            currentScreen = new Screen(DashboardFragment.class);
        }
        return currentScreen;
    }

    private void onInitToolBar() {
        Toolbar parentToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (parentToolbar == null)
            return;
        setSupportActionBar(parentToolbar);
        // A toolbar layout of -1 means no custom view, which leaves the plain support toolbar.
        if (getToolbarLayout() != -1) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowCustomEnabled(true);
                LayoutInflater inflator = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                toolbarView = inflator.inflate(getToolbarLayout(), null);
                List<View> allViews = Utils.getAllChildren(toolbarView);
                // Only the first descendant with the back id is wired, since the loop stops there;
                // a toolbar layout without one leaves back unset.
                for (View view : allViews) {
                    if (view.getId() == R.id.back) {
                        back = (AwesomeTextView) toolbarView.findViewById(R.id.back);
                        back.setOnClickListener((v) -> {
                            Utils.hideKeyboard(this, v);
                            onBackPressed();
                        });
                        break;
                    }
                }
                supportActionBar.setCustomView(toolbarView);
            }
        }
    }
}
