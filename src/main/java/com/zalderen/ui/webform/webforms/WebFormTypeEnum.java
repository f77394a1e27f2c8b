/*
 * Lists the three web form sections, pairing each title string resource with the fragment class
 * that shows it.
 */
package com.zalderen.ui.webform.webforms;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.form.FormsListFragment;
import com.zalderen.ui.webform.SubmitListFragment;
import com.zalderen.ui.webform.landing_page.LandingPageFragment;

public enum WebFormTypeEnum {

    /**
     * Declaration order sets the ordinals: SUBMITS is 0, FORMS is 1 and LANDING_PAGES is 2.
     */
    SUBMITS(R.string.submits, SubmitListFragment.class),
    FORMS(R.string.forms, FormsListFragment.class),
    LANDING_PAGES(R.string.landing_pages, LandingPageFragment.class);

    private final int titleId;
    private final Class<? extends BaseFragment> aClass;

    WebFormTypeEnum(int titleId, Class<? extends BaseFragment> aClass) {
        this.titleId = titleId;
        this.aClass = aClass;
    }

    /**
     * Returns a string resource id, which must be resolved through Android resources to get the
     * title text.
     */
    public int getTitleId() {
        return titleId;
    }

}
