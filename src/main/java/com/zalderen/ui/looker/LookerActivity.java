/*
 * Full-screen WebView that shows one report or dashboard item passed in the launching intent, with
 * a favorite toggle for dashboards. onCreate injects and binds, attaches the presenter, and reads
 * the intent in init. resolveIfDashboardDetails then asks the presenter for either a dashboard or
 * a report. Presenter results arrive through onLookerDashboard, which loads the returned URL, and
 * through onLookerFavorite. Every in-page link goes through resolveLookerDetailsUrl, which opens
 * native company, order or contact screens for matching paths and otherwise loads the URL in
 * place. Favorite changes go back to the caller as the activity result.
 */
package com.zalderen.ui.looker;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Looker;
import com.zalderen.data.model.LookerItem;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.util.custom_views.Screen;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LookerActivity extends BaseActivity implements ILookerDetailsView{

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.toolbar_label)
    TextView toolbarLabel;

    @BindView(R.id.action_favorite)
    TextView actionFavorite;

    @BindView(R.id.progressBar)
    View progressBar;

    @Inject
    LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> lookerDetailsPresenter;

    /**
     * Unwrapped from the intent; it stays null when the intent has no extras or no item, and then
     * nothing is fetched.
     */
    private LookerItem lookerItem;
    /**
     * True means dashboard: the favorite button shows and the dashboard fetch is used. False means
     * report: the button is hidden and the report fetch is used.
     */
    private boolean isLookerDashboardDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        // The presenter is attached before init and the fetch, so its callbacks have a view to
        // call.
        lookerDetailsPresenter.onAttach(this);
        setStatusBarColor();
        // init has to run before resolveIfDashboardDetails, because it sets lookerItem and
        // isLookerDashboardDetails, which decide what is fetched.
        init();
        resolveIfDashboardDetails();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_looker;
    }

    @Override
    public void onLookerDashboard(Looker looker) {
        // The model's getData value is used as the page URL.
        webView.loadUrl(looker.getData());
    }

    @Override
    public void onLookerFavorite(LookerItem lookerItem) {
        // Runs after the presenter handles the toggle; the icon and the toast follow the item's
        // new state.
        if (lookerItem.isFavorite()) {
            markFavorite();
            Toast.makeText(LookerActivity.this, R.string.looker_saved_to_favorites, Toast.LENGTH_SHORT).show();
        }else{
            markNotFavorite();
            Toast.makeText(LookerActivity.this, R.string.looker_removed_from_favorites, Toast.LENGTH_SHORT).show();
        }

        //send result back to caller
        Intent intent = new Intent();
        intent.putExtra("looker_id", lookerItem.getId());
        intent.putExtra("extra_is_favorite", lookerItem.isFavorite());
        // The result is replaced on every toggle, so the caller sees only the last state. For
        // example, toggling on and then off returns extra_is_favorite false.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void showProgress() {
        // The progress bar and the WebView swap visibility, so only one is shown at a time.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_looker_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * These four view callbacks are empty, so finish and error signals from the presenter change
     * nothing on screen.
     */
    @Override
    public void onFinish() { }

    @Override
    public void onFinish(int resultCode) { }

    @Override
    public void showError(){ }

    @Override
    public void showError(String errorMsg){ }

    private void init(){
        if(getIntent() != null && getIntent().getExtras() != null){
            lookerItem = Parcels.unwrap(getIntent().getExtras().getParcelable("data_key_1"));
            // getBoolean defaults to false when data_key_2 is missing, so the item is then treated
            // as a report.
            isLookerDashboardDetails = getIntent().getExtras().getBoolean("data_key_2");
        }

        if (lookerItem != null && !TextUtils.isEmpty(lookerItem.getTitle())) {
            toolbarLabel.setText(lookerItem.getTitle());
        }

        if (isLookerDashboardDetails) {
            // On a dashboard with no item, the empty heart is shown.
            if (lookerItem != null && lookerItem.isFavorite()) {
                markFavorite();
            } else {
                markNotFavorite();
            }
        }else{
            actionFavorite.setVisibility(View.GONE);
        }

        // The WebView is set up after the extras are read but before the presenter supplies a URL
        // to load.
        initWebview();
    }

    private void initWebview(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Both zoom settings are needed: setSupportZoom allows zooming, and setBuiltInZoomControls
        // supplies the zoom handling.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Always returns true, so the WebView never navigates by itself;
            // resolveLookerDetailsUrl either opens a native screen or calls loadUrl.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                resolveLookerDetailsUrl(view, url);
                return true;
            }
        });

        // Downloads started by the page are passed to an inherited helper together with the URL,
        // mime type, user agent and content disposition.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> resolveWebViewStoragePermission(url, mimetype, userAgent, contentDisposition));
    }

    private void resolveIfDashboardDetails(){
        if (lookerItem != null) {
            if (isLookerDashboardDetails) {
                // Fetch looker dashboard details
                lookerDetailsPresenter.fetchLookerDashboard(lookerItem.getId());
            } else {
                // Fetch looker report details
                lookerDetailsPresenter.fetchLookerReport(lookerItem.getId());
            }
        }else{
            // With no item nothing is fetched, and only this toast is shown.
            Toast.makeText(LookerActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
        }
    }

    private void setStatusBarColor(){
        // The light-status-bar flag exists from API 23, so this whole block is skipped on older
        // devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // dark status bar icons on a light background
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // change the color
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    private void resolveLookerDetailsUrl(WebView view, String url){
        // Checks run in order and use contains, so a URL with "open/client/" is handled as a
        // company even if it also matches a later pattern.
        if (url.contains("open/client/")) {
            //Go to company detail screen
            Bundle companyArgs = new Bundle();
            // The id is everything after the 12-character marker, so ".../open/client/42" gives
            // 42. Any text after the number makes parseInt throw NumberFormatException.
            String companyID = url.substring(url.indexOf("open/client/") + 12);
            companyArgs.putInt("data_key_1", Integer.parseInt(companyID));
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity gets the target fragment class and its args wrapped in a Screen under
            // data_key_fragment.
            intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CompanyDetailsFragment.class, companyArgs)));
            startActivity(intent);
        } else if (url.contains("open/order/")) {
            //Go to order detail screen
            Bundle orderArgs = new Bundle();
            // Same slicing with the 11-character "open/order/" marker, so ".../open/order/7" gives
            // 7.
            String orderId = url.substring(url.indexOf("open/order/") + 11);
            orderArgs.putInt("extra_order_id", Integer.parseInt(orderId));
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OrderDetailsFragment.class, orderArgs)));
            startActivity(intent);
        } else if (url.contains("open/contact/")) {
            //Go to contact detail screen
            String contactId = url.substring(url.indexOf("open/contact/") + 13);
            // The id comes from the text after the 13-character "open/contact/" marker. Contacts
            // open in DetailsActivity, which takes the fragment class name and its newArgs bundle.
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
            intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(Integer.parseInt(contactId)));
            startActivity(intent);
        }else{
            // Other URLs load in this same WebView, which keeps ordinary page links working even
            // though shouldOverrideUrlLoading always returns true.
            view.loadUrl(url);
        }
    }

    private void markFavorite(){
        // The heart is a text glyph from a string resource, and its color marks the state.
        actionFavorite.setText(R.string.fa_heart_solid);
        actionFavorite.setTextColor(ContextCompat.getColor(this, R.color.favorite_icon_solid));
    }

    private void markNotFavorite(){
        actionFavorite.setText(R.string.fa_heart_empty);
        actionFavorite.setTextColor(ContextCompat.getColor(this, R.color.favorite_icon_empty));
    }

    @OnClick(R.id.action_favorite)
    public void onFavorite(){
        // The flag is flipped locally first and the whole item is sent to the presenter; the
        // answer comes back through onLookerFavorite.
        lookerItem.setFavorite(!lookerItem.isFavorite());
        lookerDetailsPresenter.favoriteLooker(lookerItem);
    }

    @OnClick(R.id.back_button)
    public void onBack(){
        // Uses normal back handling, so a result set in onLookerFavorite is returned to the
        // caller.
        onBackPressed();
    }
}
