/*
 * Shows one company's or contact's uploaded documents in a paged, searchable list, and lets the
 * user upload, download, preview, share and delete them. The arguments choose the owner: account
 * when isCompany is true, otherwise contact. That owner's id goes with every list request to
 * DocumentCompanyPresenter, which answers through the view callbacks here. Tapping a row first
 * fetches a URL, then FileDownloader saves the file, then a BottomActionsFragment offers actions
 * that come back through onTaskItem. Uploads and deletes clear the adapter and reload from the
 * first page, keeping any search text that filter stored.
 */
package com.zalderen.ui.company.document.documents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.managers.file.FileDownloader;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.document.IDocumentsCountListener;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.order.UploadedDocumentsAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.FabView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import timber.log.Timber;

public class DocumentCompanyFragment extends BaseFragment implements IDocumentCompanyView,UploadedDocumentsAdapter.OnDocumentClickListener, TaskItemCallback, UploadedDocumentsAdapter.OnDocumentSearchListener, FileDownloader.DownloadCallback {

    @BindView(R.id.rv_list) RecyclerView rvDocuments;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.empty_view) EmptyView emptyView;

    /**
     * Injected in onCreate, attached to this view in init and detached in onDestroyView.
     */
    @Inject DocumentCompanyPresenter<IDocumentCompanyView, IDocumentCompanyInteractor> documentCompanyPresenter;

    private EndlessRecyclerOnScrollListener endlessScrollListener;
    private Account.Out.Data account;
    private Contact.Out.Data contact;
    private Self.Out.Data self;
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private BottomActionsFragment bottomActionsFragment;
    private FileDownloader fileDownloader;
    /**
     * A null or empty searchQuery means no search; when it is set, reloads and later pages use the
     * four-argument fetch that sends it. currentPhotoPath is set by takePhoto and survives
     * recreation through saved state, because onActivityResult uploads from this path rather than
     * from the result intent.
     */
    private String searchQuery, currentPhotoPath;
    /**
     * isCompany selects account and the "Client" upload type, otherwise contact and "Contact".
     * isFileUpload opens the upload sheet as soon as the view is set up.
     */
    private boolean isCompany, isFileUpload;
    private FabView fabView;
    /**
     * Holds the id of the document whose URL was fetched last, and the download callbacks pass it
     * to the action sheet, so it must be set before downloadFileFromUrl starts.
     */
    private int documentId;
    private IDocumentsCountListener countCallback;
    private LinearLayoutManager linearLayoutManager;

    public static DocumentCompanyFragment newInstance(Bundle args){
        DocumentCompanyFragment fragment = new DocumentCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the presenter exists before any later lifecycle step uses it.
        getFragmentComponent().inject(this);

        // Without arguments, account and contact stay null, yet init dereferences one of them, so
        // callers must pass the owner that matches extra_is_company.
        if(getArguments() != null){
            if(getArguments().getParcelable("extra_company") != null){
                account = (Account.Out.Data) Parcels.unwrap(getArguments().getParcelable("extra_company"));
            }
            if(getArguments().getParcelable("extra_contact") != null){
                contact = (Contact.Out.Data) Parcels.unwrap(getArguments().getParcelable("extra_contact"));
            }
            isCompany = getArguments().getBoolean("extra_is_company");
            isFileUpload = getArguments().getBoolean("extra_is_file_upload");
        }
        if(savedInstanceState != null){
            currentPhotoPath = savedInstanceState.getString("state_current_photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so the camera result can still find its file if the activity is recreated while the
        // camera is open.
        outState.putString("state_current_photo_path", currentPhotoPath);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent listener may be null, and every use of countCallback checks for that.
        countCallback = FragmentToParentFragmentListener.getListener(this, IDocumentsCountListener.class);
        init();
    }

    @Override
    public void onDestroyView() {
        // Listeners are dropped and the presenter detached before super, so adapter clicks and
        // presenter callbacks stop reaching this fragment before its views go.
        uploadedDocumentsAdapter.removeOnDocumentClickListener();
        documentCompanyPresenter.onDetach();
        if (fileDownloader != null) fileDownloader.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDocumentClick(long documentId) {
        // Below Android 11 (API 30) the write-storage permission is needed first; without it, the
        // request goes out with code 558 and the tap ends without fetching.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            if (!UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity)getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
                return;
            }
        }
        // The adapter's long id is narrowed to int for the presenter.
        documentCompanyPresenter.fetchFile((int) documentId);
    }

    @Override
    public void onDocumentSearch(int size) {
        handleEmptyView(size);
    }


    @Override
    public void onDocumentUrlFetched(String url, int documentId) {
        this.documentId = documentId;
        // For document 42 the local file name is "42_downloaded".
        String filenameData = String.valueOf(documentId) + "_downloaded";
        fileDownloader = new FileDownloader(getContext(), url, filenameData, this);
        fileDownloader.downloadFileFromUrl();
    }

    @Override
    public void onDocumentUploaded(FileData fileData) {
        Timber.d("document uploaded %s", fileData.getFilename());
        // Clears the list and reloads from the start through AppUtils.waitAndRequest. This reload
        // keeps the active search.
        uploadedDocumentsAdapter.clearList();
        AppUtils.waitAndRequest(() -> {
            if (!TextUtils.isEmpty(searchQuery)) {
                documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId(), 0, searchQuery);
            } else {
                documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId());
            }
        });

    }

    @Override
    public void onUploadedDocumentsFetched(List<UploadedCustomDocument> uploadedCustomDocuments, Metadata metadata) {
        // Pages are appended, not replaced, so callers that want a fresh list clear the adapter
        // first. The count reported upward is the metadata total, not the number of items loaded.
        uploadedDocumentsAdapter.appendDocuments(uploadedCustomDocuments);
        handleEmptyView(uploadedDocumentsAdapter.getItemCount());
        if (countCallback != null) countCallback.onCount(metadata.getTotal(), 0);
    }

    @Override
    public void onDocumentDeleted(ResponseBody responseBody) {
        Toast.makeText(getContext(), getString(R.string.document_deleted), Toast.LENGTH_SHORT).show();
        uploadedDocumentsAdapter.clearList();
        // Same reload as after an upload, except that the unfiltered branch passes offset 0
        // explicitly.
        AppUtils.waitAndRequest(() -> {
            if (!TextUtils.isEmpty(searchQuery)) {
                documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId(), 0, searchQuery);
            } else {
                documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId(), 0);
            }
        });
    }

    @Override
    public void showEmptyView() {
        rvDocuments.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        rvDocuments.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onFileDownloadedWithPath(String url, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_file_path", filePath);
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), filePath, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onFileDownloadedWithUri(String url, Uri fileUri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_file_uri", Parcels.wrap(fileUri));
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(),  fileUri, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onDownloadError(String message) {
        Timber.e("#onDownloadError(): %s",message);
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 330 and 451 both end in uploading a local file path. 330 resolves the path from
        // the result intent with fetchFilePath; 451 resolves it from the intent's data Uri. The
        // owner type is "Client" for a company and "Contact" otherwise.
        if(requestCode == 330 && resultCode == Activity.RESULT_OK){
            String filePath = AppUtils.fetchFilePath(getContext(), data);
            if(isCompany){
                documentCompanyPresenter.uploadFile("Client", account.getId(), filePath);
            }else{
                documentCompanyPresenter.uploadFile("Contact", contact.getId(), filePath);
            }

        }else if(requestCode == 451 && resultCode == Activity.RESULT_OK){
            Uri fileUri = data.getData();
            String filePath = AppUtils.fetchFilePathFromUri(getContext(), fileUri);
            if(isCompany){
                documentCompanyPresenter.uploadFile("Client", account.getId(), filePath);
            }else{
                documentCompanyPresenter.uploadFile("Contact", contact.getId(), filePath);
            }

        }

        // 562 is the code takePhoto starts the camera with, so the upload reads currentPhotoPath
        // rather than the result intent.
        if(requestCode == 562 && resultCode == Activity.RESULT_OK){
            if(isCompany){
                documentCompanyPresenter.uploadFile("Client", account.getId(), currentPhotoPath);
            }else{
                documentCompanyPresenter.uploadFile("Contact", contact.getId(), currentPhotoPath);
            }
        }
    }

    @Override
    public void onTaskItem(BottomAction bottomAction) {
        // Ids not listed fall through and do nothing. Delete expects the action value to be a
        // numeric document id, since Integer.parseInt throws on anything else.
        switch (bottomAction.getId()){
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_take_photo":
                takePhoto();
                break;
            case "task_delete_document":
                documentCompanyPresenter.deleteDocument(Integer.parseInt(bottomAction.getValue()));
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), bottomAction.getValue());
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), bottomAction.getUriValue());
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), bottomAction.getValue());
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), bottomAction.getUriValue());
                break;
        }
    }

    @Override
    public void showProgress() {
        // All three views are switched so that only the spinner shows while loading.
        progressBar.setVisibility(View.VISIBLE);
        rvDocuments.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // The adapter is null until init has run, and in that case the list-or-empty choice is
        // skipped.
        if(uploadedDocumentsAdapter != null) handleEmptyView(uploadedDocumentsAdapter.getItemCount());
    }

    public void filter(String query) {
        // The query is stored lowercased and trimmed, and this first request sends the same text.
        // Later pages and reloads send the stored text, so a blank-but-spaced query is no search.
        searchQuery = query.toLowerCase().trim();
        uploadedDocumentsAdapter.clearList();
        uploadedDocumentsAdapter.notifyDataSetChanged();
        // reset makes the endless listener count pages again for the new result set.
        endlessScrollListener.reset();
        documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId(), 0, searchQuery);
    }

    private void init(){
        // Attaching comes before the first fetch so that results have a view to reach.
        documentCompanyPresenter.onAttach(this);
        // The fab is taken from the parent only when this fragment is hosted in
        // DocumentCompanyHolderFragment; otherwise fabView stays null.
        if(getParentFragment() instanceof DocumentCompanyHolderFragment){
            //noinspection ConstantConditions
            fabView = ((DocumentCompanyHolderFragment) getParentFragment()).getFabView();
            initFab();
        }
        // self must be read before initUploadDocumentsAdapter, which uses it to decide whether to
        // hide the fab that initFab has just shown.
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        uploadedCustomDocumentList = new ArrayList<>();
        initUploadDocumentsAdapter();
        // The first load uses the two-argument overload, which sends neither offset nor search.
        documentCompanyPresenter.fetchUploadedDocuments(isCompany, isCompany ? account.getId() : contact.getId());
        if(isFileUpload) showFileUploadDialog();
    }

    private void initUploadDocumentsAdapter(){
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList, true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(), linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
        uploadedDocumentsAdapter.addOnDocumentSearchListener(this);
        // onLoadMore ignores its page number and uses the current size of
        // uploadedCustomDocumentList as the offset: 40 items give offset 40.
        endlessScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvDocuments.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                int paginate = uploadedCustomDocumentList.size();
                loadWithPaginate(paginate);
            }
        };
        rvDocuments.addOnScrollListener(endlessScrollListener);
        // The fab is hidden when the user's document create right equals the no_create_right
        // string, ignoring case. A null self, null rights or empty value anywhere along the way
        // leaves it visible.
        if(fabView != null && self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getDocument()) && self.getCreateRights().getDocument().equalsIgnoreCase(getString(R.string.no_create_right))) {
            fabView.setVisibility(View.GONE);
        }
    }

    private void loadWithPaginate(int paginate){
        // Chooses the owner id the same way every other request does.
        int objectId =  isCompany ? account.getId() : contact.getId();
        if(!TextUtils.isEmpty(searchQuery)){
            documentCompanyPresenter.fetchUploadedDocuments(isCompany, objectId, paginate, searchQuery);
        }else{
            documentCompanyPresenter.fetchUploadedDocuments(isCompany, objectId, paginate);
        }
    }

    private void initFab(){
        //noinspection ConstantConditions
        fabView.setVisibility(View.VISIBLE);
        fabView.getFab().setOnClickListener(view -> showFileUploadDialog());
    }

    private void takePhoto() {
        UploadImageTask uploadImageTask = AppUtils.takePicture(getActivity(), getContext());
        // A null intent means no camera activity is started, and currentPhotoPath keeps its
        // previous value.
        if(uploadImageTask.getIntent() != null){
            currentPhotoPath = uploadImageTask.getCurrentPhotoPath();
            startActivityForResult(uploadImageTask.getIntent(), 562);
        }
    }

    private void handleEmptyView(int size){
        // Zero or a negative size shows the empty view.
        if (size > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    private void showFileUploadDialog() {
        // Same permission gate as onDocumentClick: below Android 11 the sheet opens only once
        // write access is granted.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            if (!UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity)getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
                return;
            }
        }
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());

    }

}
