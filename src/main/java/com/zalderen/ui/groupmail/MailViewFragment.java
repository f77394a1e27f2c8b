/*
 * Shows one mail body as HTML in a WebView, under a custom toolbar whose back button leaves the
 * screen. The arguments built by newArgs choose the load path. onViewCreated attaches the injected
 * presenter and asks it for either a full mail or a single mail by id. The presenter answers
 * through showBody, which either renders the body or swaps the WebView for the empty view. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so it only calls back
 * while the view exists.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailView;
import com.zalderen.ui.groupmail.mail_view.MailViewPresenter;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.font.FontUtil;

import javax.inject.Inject;

public class MailViewFragment extends RefreshFragment implements IMailView {

    private static final String EXTRA_ID = "extra_id";
    private static final String IS_SINGLE = "isSingle";

    @Inject
    MailViewPresenter<IMailView, IMailInteractor> mailViewPresenter;

    @BindView(R.id.web_view_mail)
    WebView webView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Mail id passed to the presenter. It is set in onCreate from event arguments or in
     * onRestoreState from saved state.
     */
    private int id;

    public static MailViewFragment newInstance(Bundle args) {
        MailViewFragment fragment = new MailViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle newArgs(int id) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ID, id);
        return args;
    }

    /**
     * With isSingleMail true, onViewCreated calls loadSingle instead of load.
     */
    public static Bundle newArgs(int id, boolean isSingleMail) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ID, id);
        args.putBoolean(IS_SINGLE, isSingleMail);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // The id is taken from "extra_email_id" only when the "extra_is_email_from_events" flag is
        // true. A missing flag reads as false.
        if (getArguments() != null && getArguments().getBoolean("extra_is_email_from_events")) {
            id = getArguments().getInt("extra_email_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is inflated, so the action bar's custom view is set again on
        // each view creation.
        initToolBar(inflater);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mailViewPresenter.onAttach(this);
        enableRefresh(false);

        webView.getSettings().setJavaScriptEnabled(false);

        // getArguments() is assumed non-null here, as newInstance always sets it. A missing
        // IS_SINGLE flag defaults to the full load.
        if(!getArguments().getBoolean(IS_SINGLE, false)) {
            mailViewPresenter.load(id);
        } else {
            mailViewPresenter.loadSingle(id);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class tears the view down, so the presenter stops calling back
        // first.
        mailViewPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_mail_view;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // This screen has no list, so the base class gets no RecyclerView.
        return null;
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        id = bundle.getInt(EXTRA_ID);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The int is stored as a boxed Integer, and Bundle.getInt in onRestoreState reads it back
        // as an int.
        outState.putSerializable(EXTRA_ID, id);
    }

    /**
     * value must be non-null, since isEmpty is called on it. Non-empty text is turned into bytes
     * with the platform default charset and then base64 encoded. This way characters such as '#'
     * or '%' reach the WebView intact instead of being read as URL syntax by loadData. An empty
     * body hides the WebView and shows the empty view.
     */
    @Override
    public void showBody(String value) {
        if (!value.isEmpty()) {
            byte[] data = value.getBytes();
            String base64 = Base64.encodeToString(data, Base64.NO_PADDING);
            webView.loadData(base64, "text/html", "base64");
        } else {
            emptyView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    private void initToolBar(LayoutInflater inflater) {
        ActionBar actionBar = getActionBar();
        if(actionBar != null){
            configureActionBar();
            // Inflated with no parent because the action bar adopts the view through
            // setCustomView.
            View view = inflater.inflate(R.layout.mail_view_toolbar, null);
            actionBar.setCustomView(view);
            onToolbarViewCreated(view);
        }
    }

    private void onToolbarViewCreated(View view) {
        TextView backButton = (TextView) view.findViewById(R.id.back);
        // The cast requires header_title in the toolbar layout to be a RegularTextView. A letter
        // spacing of 0.12 is applied to it.
        FontUtil.setTextSpacing((RegularTextView) view.findViewById(R.id.header_title), 0.12F);

        backButton.setOnClickListener(v -> onBackScreen());
    }

    /**
     * Hides the title and up arrow and turns on the custom view, so only the inflated toolbar
     * shows. The null check is repeated here because this method fetches the action bar again.
     */
    private void configureActionBar() {
        ActionBar actionBar = getActionBar();
        if(actionBar == null){
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
