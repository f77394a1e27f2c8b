/*
 * Shows one e-signature record (state, sender, sent time, participants, client company and
 * document) and lets the user open its document on the device. In single mode, init asks the
 * presenter for a fresh copy by id, and the presenter's onSingleEsign callback fills a custom
 * toolbar before the body. Otherwise the record passed in the arguments is drawn at once. A
 * document tap either sends a contract url to the host activity or picks a download url for
 * FileDownloader, whose callbacks open the saved file. The host toolbar is hidden in single mode
 * and shown again when the view is destroyed.
 */
package com.zalderen.ui.esign.details;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.managers.file.FileDownloader;
import com.zalderen.managers.file.FileViewer;
import com.zalderen.ui.appointment.ParticipantsRecyclerAdapter;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the download callback, so results from both arrive on the
 * main fragment instance.
 */
public class ESignDetailFragment extends BaseFragment implements FileDownloader.DownloadCallback, IESignDetailsView {

    /**
     * System property that points the direct downloads at another server, for example a local server in
     * tests, as AppModule.ENDPOINT_PROPERTY does for the API. Without it app.crm.example is used.
     */
    public static final String DOWNLOADS_PROPERTY = "zalderen.downloads";

    private Parcelable parcelable;
    /**
     * The record being shown. onSingleEsign replaces it with the fetched copy, and it stays null
     * when the arguments carry none.
     */
    private Esign esign;
    /**
     * Chooses between fetching the record and drawing the passed one, and decides whether
     * onDestroyView restores the host toolbar.
     */
    private boolean isSingleEsign;

    /**
     * Stays in its layout state unless resolveIfSingleEsign makes it visible, so only single mode
     * shows this toolbar.
     */
    @BindView(R.id.custom_toolbar) View customToolbar;
    @BindView(R.id.esign_details_toolbar_title) TextView esignToolbarTitle;
    @BindView(R.id.esign_details_toolbar_sub_title) TextView esignToolbarDetails;

    @BindView(R.id.esign_detail_company) CompanyView companyView;
    @BindView(R.id.esign_detail_participants_nb) TextView participantsNb;
    @BindView(R.id.esign_detail_participants_recycler) RecyclerView participantsRecycler;
    @BindView(R.id.esign_detail_sent_date) TextView sentDate;
    @BindView(R.id.esign_detail_user) NotificationAvatar userView;
    @BindView(R.id.esign_detail_name) TextView name;
    @BindView(R.id.esign_detail_document) TextView document;
    @BindView(R.id.documentRow) View documentRow;
    @BindView(R.id.esign_detail_document_label) View documentLabel;

    /**
     * Set during onCreate through the fragment component and attached to this view in init.
     */
    @Inject EsignDetailsPresenter<IESignDetailsView, IEsignDetailsInteractor> esignDetailsPresenter;

    ParticipantsRecyclerAdapter adapter;
    /**
     * Holds the downloader from the latest tap, or null before the first one. onDestroyView
     * disposes it.
     */
    private FileDownloader fileDownloader;

    /**
     * The bundle is read in onCreate under "extra_esign" (a Parceler-wrapped Esign) and
     * "extra_is_single_esign".
     */
    public static ESignDetailFragment newInstance(Bundle b) {
        ESignDetailFragment fragment = new ESignDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before the argument reads and before onViewCreated, so the presenter is
        // set when init attaches it.
        getFragmentComponent().inject(this);

        // With no arguments or no parcel, esign stays null.
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_esign") != null) {
                parcelable = getArguments().getParcelable("extra_esign");
                esign = Parcels.unwrap(parcelable);
            }
            // getBoolean returns false for a missing key, which selects the draw-at-once path.
            isSingleEsign = getArguments().getBoolean("extra_is_single_esign");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because populateData and the toolbar code write to bound
        // views.
        init();
    }

    @Override
    public void onDestroyView() {
        // Undoes the action_hide_toolbar sent by resolveIfSingleEsign.
        if (isSingleEsign) {
            TransactionUtils.sendActionToActivity("action_show_toolbar", "ESignDetailFragment",fragmentInteractionCallback);
        }
        if (fileDownloader != null) fileDownloader.dispose();
        super.onDestroyView();
    }

    private void initRecycler() {
        adapter = new ParticipantsRecyclerAdapter(getContext());
        participantsRecycler.setAdapter(adapter);
    }

    private void init() {
        // Attaching first means a response arriving later finds an attached view rather than being
        // dropped.
        esignDetailsPresenter.onAttach(this);
        if (isSingleEsign) {
            // Without a record there is no id, so nothing is fetched and the body keeps its layout
            // defaults.
            if (esign != null) {
                esignDetailsPresenter.loadSingleEsign(esign.getId(), false);
            }
        } else {
            // populateData reads esign.getUser() and esign.getInvolved() directly, so this path
            // needs a record in the arguments.
            populateData();
        }
    }

    private void populateData() {

        // A new adapter is built on each call, so a second populateData replaces the participant
        // list instead of adding to the old one.
        initRecycler();
        adapter.addInvolved(esign.getInvolved());
        adapter.setEsignState(esign.getState());
        participantsRecycler.setAdapter(adapter);
        userView.setupGravatar(esign.getUser().getEmail(), esign.getUser().getName(), getContext().getResources().getDimensionPixelSize(R.dimen.esign_avatar));
        name.setText(esign.getUser().getName());

        String date = "";
        String time = "";

        // With no mdate, date and time stay empty and the label becomes the sent string, three
        // spaces, then the by string.
        if (esign.getMdate() != null) {
            // Parses a timestamp with milliseconds and a literal Z. Time and date are then
            // formatted separately for the default locale.
            Date provided = DateUtils.provideDate(esign.getMdate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            time = DateUtils.formatTimePerLocale(provided, AppUtils.getDefaultLocaleString());
            date = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(provided);
        }

        sentDate.setText(getString(R.string.sent)
                .concat(" ")
                .concat(date)
                .concat(" ")
                .concat(time)
                .concat(" ")
                .concat(getString(R.string.by)));

        // Three involved participants give "<signing participants> • 3". If the list is null, the
        // text is left untouched.
        if (esign.getInvolved() != null)
            participantsNb.setText(getString(R.string.signing_participants).concat(" • ").concat(String.valueOf(esign.getInvolved().size())));

        if (esign.getClient() != null) {
            companyView.bindWithId(esign.getClient().getId());
            companyView.changeTextColors();
        }
        // The listener is set even without a client. The client is read again at tap time, and a
        // tap does nothing when it is absent.
        companyView.setOnClickListener(v -> {
            if (esign.getClient() != null) {
                onCompanyClick(esign.getClient().getId());
            }
        });

        // integration 37 is Oneflow, whose documents open through the contract url
        if (esign.getIntegrationId() == 37) {
            // An empty title falls back to the generic document string, so the row always has a
            // label on this path.
            if (!TextUtils.isEmpty(esign.getTitle())) {
                document.setText(esign.getTitle());
            } else {
                document.setText(getString(R.string.document));
            }
            documentRow.setOnClickListener(v -> onOneFlowDocumentClick());
            documentRow.setVisibility(View.VISIBLE);
            documentLabel.setVisibility(View.VISIBLE);
        } else if (esign.getFile() != null) {
            document.setText(esign.getFile().getFilename());
            documentRow.setOnClickListener(v -> onDocumentClick());
            documentRow.setVisibility(View.VISIBLE);
            documentLabel.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(esign.getTitle())) {
            document.setText(esign.getTitle());
            documentRow.setOnClickListener(v -> onDocumentClick());
            documentRow.setVisibility(View.VISIBLE);
            documentLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the company id to the host activity, passing the presenter along with the action.
     */
    private void onCompanyClick(int companyId) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", companyId, esignDetailsPresenter, fragmentInteractionCallback);
    }

    private void onOneFlowDocumentClick() {
        Bundle b = new Bundle();
        b.putString("title", esign.getTitle());
        // The document id is inserted into the url format string from resources. Title and url go
        // to the host as action_open_oneflow_details.
        b.putString("url", String.format(getString(R.string.oneflow_contract_url), esign.getDocumentId()));
        TransactionUtils.sendActionToActivity("action_open_oneflow_details", getClass().getSimpleName(), b, fragmentInteractionCallback);
    }

    /**
     * Builds a tokenised download url from the first source that applies: an attached file with a
     * positive id, then an integration, then a numeric document id. It then downloads the file
     * after the storage check.
     */
    private void onDocumentClick() {
        String url = null;
        String documentName;

        // Null and -1 both count as having no integration.
        boolean hasIntegration = (esign.getIntegrationId() != null && esign.getIntegrationId() != -1);
        // An empty id and "0" both count as missing. "abc" passes here but fails the isDigits
        // check below.
        boolean hasDocId = (!TextUtils.isEmpty(esign.getDocumentId()) && !esign.getDocumentId().equals("0"));

        if (esign.getFile() != null && esign.getFile().getId() > 0) {
            // A system property can override the base. The paths are appended with no separator,
            // so an override must end with a slash, as the default does. For example, file id 12
            // gives base + "resources/download/internal/12?token=…".
            url = System.getProperty(DOWNLOADS_PROPERTY, "https://app.crm.example/api/v2/") + "resources/download/internal/" + esign.getFile().getId() + "?token=" + App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        } else if (hasIntegration) {
            url = System.getProperty(DOWNLOADS_PROPERTY, "https://app.crm.example/api/v2/") + "function/esign/download/" + esign.getId() + "?token=" + App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        } else if (hasDocId && NumberUtils.isDigits(esign.getDocumentId())) {
            url = System.getProperty(DOWNLOADS_PROPERTY, "https://app.crm.example/api/v2/") + "esigns/download/" + esign.getDocumentId() + "?token=" + App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        }

        // No usable source gives the general error toast and no download.
        if (url == null) {
            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
            return;
        }

        // The saved name is always the document id plus .pdf, whichever url branch was taken.
        documentName = esign.getDocumentId() + ".pdf";

        // The file is downloaded and opened on the device, with or without a local PDF viewer. The
        // url carries the user's token, so it is never handed to an outside viewer.
        // From Android R on, no storage permission is requested before the download.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android R, the storage permission must be granted first. If it is missing, it
            // is requested and this tap ends, so the user must tap again once it is granted.
            if (!UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
                return;
            }
        }
        // The result arrives through onFileDownloadedWithPath, onFileDownloadedWithUri or
        // onDownloadError.
        fileDownloader = new FileDownloader(getContext(), url, documentName, this);
        fileDownloader.downloadFileFromUrl();
    }

    /**
     * Called only from onSingleEsign. It hides the host toolbar, shows the custom one, then draws
     * the body.
     */
    private void resolveIfSingleEsign() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ESignDetailFragment",fragmentInteractionCallback);
        customToolbar.setVisibility(View.VISIBLE);

        String time = "";
        String date = "";

        if (esign.getMdate() != null) {
            Date provided = DateUtils.provideDate(esign.getMdate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            time = DateUtils.formatTimePerLocale(provided, AppUtils.getDefaultLocaleString());
            date = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(provided);
        }
        // Uses the same sent text as the body label, but without the trailing by string.
        esignToolbarDetails.setText(getString(R.string.sent)
                .concat(" ")
                .concat(date)
                .concat(" ")
                .concat(time));

        // State codes map to titles as 0 draft, 10 waiting, 20 declined, 30 signed and 40
        // canceled. Any other value blanks the title.
        if (esign.getState() == 0)
            esignToolbarTitle.setText(R.string.draft);
        else if (esign.getState() == 10)
            esignToolbarTitle.setText(R.string.waiting_for_signing);
        else if (esign.getState() == 30)
            esignToolbarTitle.setText(R.string.signed);
        else if (esign.getState() == 20)
            esignToolbarTitle.setText(R.string.declined);
        else if (esign.getState() == 40)
            esignToolbarTitle.setText(R.string.canceled);
        else esignToolbarTitle.setText("");


        // Draws the body after the toolbar, using the fetched record just stored in esign.
        populateData();
    }

    @Override
    public void onFileDownloadedWithPath(String url, String filePath) {
        // The path form is opened with the PDF viewer helper. Which of the two callbacks fires is
        // up to FileDownloader.
        FileViewer.viewPdf(getContext(), filePath);
    }

    @Override
    public void onFileDownloadedWithUri(String url, Uri uri) {
        UtilsKt.showFile(getContext(), uri);
    }

    @Override
    public void onDownloadError(String error) {
        // The error text is only logged; the user sees the general message.
        Timber.e("#onDownloadError(): %s", error);
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSingleEsign(Esign esign) {
        // Stored before drawing, so later document and company taps use the fetched data.
        this.esign = esign;
        resolveIfSingleEsign();
    }

    @OnClick(R.id.esign_details_toolbar_close)
    public void onClose() {
        // Reached through the debounced close listener set up in the view binding.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "ESignDetailFragment", esignDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esign_detail;
    }

    /**
     * Both progress hooks are empty. hideProgress is called on every presenter response, while
     * showProgress is never asked for because init passes false.
     */
    @Override
    public void hideProgress() {}

    @Override
    public void showProgress() {}

}
