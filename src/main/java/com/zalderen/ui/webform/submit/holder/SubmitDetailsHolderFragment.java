/*
 * Hosts a swipeable pager of FormSubmit entries and builds one SubmitDetailsFragment per page. A
 * custom header shows the current entry's contact or company name and has a close button. Dagger
 * injects the presenter in onCreate. onViewCreated then attaches it and asks the activity to hide
 * its toolbar, and onDestroyView undoes both before the parent destroys the view. The base class
 * calls createFragment for each position and onPage when an item becomes current, which relabels
 * the header and rewires the close button. Progress callbacks and fetchItems do nothing here, so
 * this class loads no data itself.
 */
package com.zalderen.ui.webform.submit.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.webform.submit.details.SubmitDetailsFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SubmitDetailsHolderFragment extends SwipableDetailsFragment<FormSubmit, SubmitDetailsHolderPresenter> implements ISubmitDetailsHolderView {

    /**
     * Argument key under which each page's FormSubmit is passed, wrapped by Parceler, to
     * SubmitDetailsFragment.
     */
    public static final String FORM_SUBMIT_LIST_KEY = "form_submit_list_key";

    /**
     * Filled by injection in onCreate, and it must be set before onViewCreated calls onAttach on
     * it.
     */
    @Inject
    SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> submitDetailsHolderPresenter;

    private TextView buttonClose;
    private TextView tvLabel;

    /**
     * The caller's bundle is stored as it is; this class never reads anything from it itself.
     */
    public static SubmitDetailsHolderFragment newInstance(Bundle args) {
        SubmitDetailsHolderFragment fragment = new SubmitDetailsHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any view callback, so the presenter is
        // ready when onViewCreated attaches it.
        getFragmentComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity toolbar is hidden because this screen draws its own header; onDestroyView
        // sends the matching show action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "SubmitDetailsHolderFragment", fragmentInteractionCallback);
        submitDetailsHolderPresenter.onAttach(this);
        // The swipe container and the status bar use the same colour resource, so they match.
        getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.marketing_color));
        setStatusBarColor(getResources().getColor(R.color.marketing_color));
    }

    @Override
    public void onDestroyView() {
        // The toolbar is restored and the presenter detached before super.onDestroyView, while
        // this fragment still holds its view and callback.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "SubmitDetailsHolderFragment", fragmentInteractionCallback);
        submitDetailsHolderPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // Each page gets a fresh bundle holding only the item at its position, plus a false
        // single-activity flag telling SubmitDetailsFragment it sits inside this pager.
        bundle.putParcelable(FORM_SUBMIT_LIST_KEY, Parcels.wrap(items.get(position)));
        bundle.putBoolean("extra_is_single_activity", false);
        return SubmitDetailsFragment.newInstance(bundle);
    }

    @Override
    protected void onPage(FormSubmit item) {
        // Runs whenever a page becomes current, so the header always names the visible submission.
        populateItems(item);
    }

    @Override
    protected int getHeaderLayout() {
        // The header layout must contain btn_close and toolbar_label, which bindHeaderViews looks
        // up.
        return R.layout.toolbar_form_submits_details_holder;
    }

    @Override
    protected void bindHeaderViews() {
        // Both views must be bound before onPage first runs, because populateItems dereferences
        // them without null checks.
        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvLabel = getHeader().findViewById(R.id.toolbar_label);
    }

    /**
     * Left empty because this screen shows no progress indicator.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Left empty, so pages come only from the items the base class already holds.
     */
    @Override
    protected void fetchItems(int[] ids) {
    }

    /**
     * Picks the label in order: contact name, then company name, then the unidentified string. For
     * example, a null contact with company "Acme" shows "Acme". An empty contact string still
     * wins, because only null is tested.
     */
    private void populateItems(FormSubmit formSubmit) {
        if (formSubmit.getContactName() != null) {
            tvLabel.setText(formSubmit.getContactName());
        } else if (formSubmit.getCompanyName() != null) {
            tvLabel.setText(formSubmit.getCompanyName());
        } else {
            tvLabel.setText(getResources().getString(R.string.unidentified));
        }
        // Called on every page change; each call replaces the previous click listener, so only one
        // is ever active.
        setOnClickListener();
    }

    private void setOnClickListener() {
        buttonClose.setOnClickListener(v -> {
            // Hides the keyboard first, then sends the back action to the activity together with
            // the presenter.
            Utils.hideKeyboard(getContext(), getView());
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                    "SubmitDetailsHolderFragment", submitDetailsHolderPresenter, fragmentInteractionCallback);
        });
    }
}
