package com.zalderen.ui.upload_document;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;

/**
 * Shown after a successful upload. It names the uploaded file and offers to open the item it was
 * placed on, or to upload another document.
 */
public class UploadDocumentCompleteFragment extends BaseFragment {

    public static final String ACTION_OPEN_SELECTED_TASK = "UploadDocumentCompleteFragment.action_open_selected_task";
    public static final String ACTION_UPLOAD_DOCUMENT = "UploadDocumentCompleteFragment.action_upload_document";

    @BindView(R.id.document_name)
    TextView documentName;

    /**
     * The bundle comes from UploadDocumentFragment: "extra_document_task_parent", "extra_file_path"
     * and "extra_task_id".
     */
    public static UploadDocumentCompleteFragment newInstance(Bundle bundle) {
        UploadDocumentCompleteFragment fragment = new UploadDocumentCompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String filePath = getArguments() != null ? getArguments().getString("extra_file_path") : null;
        if (!TextUtils.isEmpty(filePath)) {
            // Only the last path segment is shown, as on the upload screen.
            documentName.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_document_complete;
    }

    /**
     * Hands the picked item's type and id on, so the host opens that item.
     */
    @OnClick(R.id.btn_open_selected_task)
    void onOpenSelectedTaskClick() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_document_task_parent", getArguments().getString("extra_document_task_parent"));
        bundle.putInt("extra_task_id", getArguments().getInt("extra_task_id"));
        TransactionUtils.sendActionToActivity(ACTION_OPEN_SELECTED_TASK, bundle, fragmentInteractionCallback);
    }

    /**
     * Starts a new upload with no file chosen yet.
     */
    @OnClick(R.id.btn_upload_another)
    void onUploadAnotherClick() {
        TransactionUtils.sendActionToActivity(ACTION_UPLOAD_DOCUMENT, new Bundle(), fragmentInteractionCallback);
    }
}
