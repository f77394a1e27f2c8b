/*
 * Shows one text note passed in the fragment arguments and lets the host read it back, in one of
 * four modes chosen by argument flags: editable text, read-only text, rendered HTML agenda, or
 * comment details where the done button deletes the comment. onCreate injects the presenter and
 * copies the arguments into fields, then onViewCreated sets up the views from those flags and
 * attaches the presenter. The presenter calls back through showProgress, hideProgress,
 * onCommentsFetched and onCommentDeleted. A host that wants the edited text must call
 * populateNotes before getNotes, since getNotes otherwise still returns the argument value.
 */
package com.zalderen.ui.notes;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Comment;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomEditText;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

public class NotesDetailsFragment extends BaseFragment implements INotesView {

    /**
     * A comment whose passed-in text is at least this long is reloaded by id; for example, 512
     * characters triggers fetchComments(commentId), while 511 keeps the passed text.
     */
    private static final int COMMENT_MAX_LENGTH = 512;
    /**
     * Milliseconds during which further taps on the HTML text show no new toast.
     */
    private static final int TOAST_DELAY = 2000;

    @Inject NotesPresenter<INotesView, INotesInteractor> presenter;

    @BindView(R.id.insert_signature) View insertSignature;
    @BindView(R.id.et_notes) CustomEditText etNotes;
    @BindView(R.id.tv_single_title) TextView tvSingleTitle;
    @BindView(R.id.html_text) TextView htmlText;
    @BindView(R.id.btn_done) TextView btnDone;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    private String notes;
    /**
     * Keeps the argument text unchanged so the host can compare it with getNotes after
     * populateNotes.
     */
    private String notesInitialValue;
    private String name;
    private String toolbarTitle;
    private boolean readOnly;
    private boolean isCommentsDetails;
    private boolean isFromCustomField;
    private boolean isFromAgenda;
    private boolean isAgendaHtml;
    private int commentId;
    private CustomFieldParcel customField;
    /**
     * Non-null only for the TOAST_DELAY window after a toast is shown, which is what stops
     * repeated toasts.
     */
    private Toast toast;

    public NotesDetailsFragment() { }

    public static NotesDetailsFragment newInstance(Bundle bundle) {
        NotesDetailsFragment fragment = new NotesDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notes_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated, which calls presenter.onAttach.
        getFragmentComponent().inject(this);

        if (getArguments() != null)
            extractArguments(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "NotesDetailsFragment", fragmentInteractionCallback);

        presenter.onAttach(this);

        etNotes.setText(notes);
        tvSingleTitle.setText(toolbarTitle);
        // Read on each view creation; insertSignature puts this name in the signature and getName
        // exposes it.
        name = App.getInstance().getSharedPreferenceManager().getSelf().getName();

        if (readOnly) {
            etNotes.setEnabled(false);
            insertSignature.setVisibility(View.GONE);
            // Posted with a 50 ms delay rather than called at once, so it runs after the current
            // layout work.
            etNotes.postDelayed(() -> Utils.hideKeyboard(getContext(), etNotes), 50);
        } else {
            // HTML agenda rendering is only reached when not read-only; a read-only agenda shows
            // as disabled plain text.
            if (isAgendaHtml) {
                initAgendaHtml();
            } else {
                etNotes.requestFocus();
                etNotes.postDelayed(() -> Utils.showKeyboard(getContext(), etNotes), 50);
            }
        }

        // Agenda notes never get the signature button, even when editable.
        if (isFromAgenda)
            insertSignature.setVisibility(View.GONE);

        if (isCommentsDetails) {
            btnDone.setText(getString(R.string.delete));
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_100));

            // notes is non-null here because extractArguments defaults it to an empty string.
            if (notes.length() >= COMMENT_MAX_LENGTH)
                presenter.fetchComments(commentId);
        }

        // Resize mode shrinks the window for the keyboard instead of letting it cover the text
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "NotesDetailsFragment", fragmentInteractionCallback);

        if (toast != null)
            toast.cancel();

        // Only comment mode makes requests. In EditActivity a detach would clear the shared
        // disposables after the caller has started its save.
        if (isCommentsDetails)
            presenter.onDetach();

        super.onDestroyView();
    }

    @Override
    public void onCommentsFetched(Comment comment) {
        // A null comment leaves the passed-in text in place.
        if (comment != null)
            etNotes.setText(comment.getDescription());
    }

    @Override
    public void showProgress() {
        // The text field and the progress bar swap visibility, so only one of them shows during a
        // request.
        etNotes.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        etNotes.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCommentDeleted(ResponseBody responseBody) {
        // A non-null body counts as success: show a toast, then ask the activity to go back; null
        // shows a general error and stays.
        if (responseBody != null) {
            Toast.makeText(getContext(), R.string.comment_deleted, Toast.LENGTH_SHORT).show();
            TransactionUtils.sendActionToActivity("action_back_pressed", "NotesDetailsFragment", fragmentInteractionCallback);
        } else
            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the current field text into notes; getNotes sees edits only after this has been
     * called.
     */
    public void populateNotes() {
        notes = etNotes.getText().toString();
    }

    public String getNotes() {
        return notes;
    }

    public String getNotesInitialValue() {
        return notesInitialValue;
    }

    public String getName() {
        return name;
    }

    public boolean isFromCustomField() {
        return isFromCustomField;
    }

    public boolean isFromAgenda() {
        return isFromAgenda;
    }

    public CustomFieldParcel getCustomField() {
        return customField;
    }

    private void extractArguments(Bundle bundle) {
        // Both fields start from the same value, so an unedited note has getNotes equal to
        // getNotesInitialValue.
        notesInitialValue = notes = bundle.getString("data_key_1", "");
        toolbarTitle = bundle.getString("data_key_2");
        readOnly = bundle.getBoolean("data_read_only", false);
        isCommentsDetails = bundle.getBoolean("comments_details", false);
        isFromCustomField = bundle.getBoolean("extra_is_from_custom_field");
        isFromAgenda = bundle.getBoolean("extra_is_agenda");
        isAgendaHtml = bundle.getBoolean("extra_is_html_agenda");
        commentId = bundle.getInt("extra_comment_id");

        // customField stays null unless the parcel is present, since Parcels.unwrap is only
        // reached when it is.
        if (bundle.getParcelable("extra_custom_field_type") != null)
            customField = Parcels.unwrap(bundle.getParcelable("extra_custom_field_type"));
    }

    private void initAgendaHtml() {
        // Renders the markup into a separate TextView with clickable links, then hides and
        // disables the edit field so the raw HTML cannot be changed.
        htmlText.setText(Html.fromHtml(notes));
        htmlText.setMovementMethod(LinkMovementMethod.getInstance());
        htmlText.setVisibility(View.VISIBLE);
        etNotes.setVisibility(View.GONE);
        etNotes.setEnabled(false);
        insertSignature.setVisibility(View.GONE);
        etNotes.postDelayed(() -> Utils.hideKeyboard(getContext(), etNotes), 50);
    }

    @OnClick(R.id.html_text)
    public void onHtmlTextClick() {
        // A second tap within 2000 ms finds toast set and does nothing; the posted reset clears it
        // afterwards.
        if (toast == null) {
            toast = Toast.makeText(getContext(), getString(R.string.editing_html_agenda_not_supported), Toast.LENGTH_LONG);
            toast.show();

            new Handler().postDelayed(() -> toast = null, TOAST_DELAY);
        }
    }

    @OnClick(R.id.btn_done)
    public void closeNotes() {
        // Comment mode asks for confirmation; Yes calls deleteComment, and the result comes back
        // through onCommentDeleted.
        if (isCommentsDetails) {
            DialogHelper.showAlertDialog(getContext(), getString(R.string.delete_comment), getString(R.string.delete_comment_confirm),
                    R.string.yes, R.string.no, (dialog, which) -> presenter.deleteComment(commentId), (dialog, which) -> dialog.dismiss());
        } else {
            TransactionUtils.sendActionToActivity("action_back_pressed", "NotesDetailsFragment", fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.insert_signature)
    public void insertSignature() {
        // Puts a signature line at the top and moves earlier text below it; with name N and old
        // text "abc", the field becomes "N date time\n\n\nabc".
        String prevText = etNotes.getText().toString();

        String time = DateUtils.formatTimePerLocale(DateUtils.getDate(), AppUtils.getDefaultLocaleString());
        String date = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());
        String sign = name + " " + date + " " + time + "\n";
        etNotes.getText().clear();
        etNotes.getText().append(sign);

        if (!TextUtils.isEmpty(prevText))
            etNotes.getText().append("\n\n").append(prevText);

        // Places the cursor just after the signature's trailing newline, on the line before the
        // moved text.
        etNotes.setSelection(sign.length());

        if (!etNotes.isFocused())
            etNotes.requestFocus();

        Utils.showKeyboard(getContext(), etNotes);
    }

}
