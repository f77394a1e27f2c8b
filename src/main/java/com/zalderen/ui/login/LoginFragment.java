/*
 * Base for the login screens: it binds the injected presenter to the view, finds the banner, its
 * text and its close button in the inflated layout, and shows progress as a dialog. The
 * field-warning and clearing hooks are empty here so that subclasses can override them.
 */
package com.zalderen.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.custom_views.CustomTextView;

import javax.inject.Inject;

/**
 * Base fragment for the login screens. This fragment provides functionality
 * to display an error message in notifyWarning.
 */
public abstract class LoginFragment extends BaseFragment implements ILoginView, View.OnClickListener {

    @Inject
    LoginPresenter<ILoginView, ILoginInteractor> loginPresenter;
    private RelativeLayout notifyWarning;
    private CustomTextView text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is bound to this view only once the view exists.
        loginPresenter.onAttach(this);
        notifyWarning = view.findViewById(R.id.notify_warning);
        text = view.findViewById(R.id.text);
        CustomTextView close = view.findViewById(R.id.close);
        // Every subclass layout must contain the ids notify_warning, text and close, or these
        // lookups come back empty and this call fails.
        close.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed before the view goes away.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * @param resId String resource shown in the warning
     */
    @Override
    public void showNotifyWarning(int resId) {
        text.setText(resId);
        // The text is updated even when the banner is already visible, so a second warning
        // replaces the first.
        if(!isShowingWarning()){
            notifyWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNotifyWarning() {
        if(isShowingWarning()){
            notifyWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmailWarning() {

    }

    @Override
    public void showPasswordWarning() {

    }


    @Override
    public void hideEmailWarning() {

    }

    @Override
    public void hidePasswordWarning() {

    }

    protected void cleanPassword(){

    }

    protected void cleanEmail(){

    }

    @Override
    public boolean isShowingWarning() {
        // Reads the banner's visibility, so it can only be called after onViewCreated.
        return notifyWarning.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clearFocusCursor() {

    }

    @Override
    public void onClick(View v) {
        // Subclasses that also handle close call this first.
        if(v.getId() == R.id.close){
            hideNotifyWarning();
        }
    }
}
