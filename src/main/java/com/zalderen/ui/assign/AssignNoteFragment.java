/*
 * Last page of the assign flow, where a description, notes and priority are entered. It reads the
 * lead's assigned salesperson from its arguments to fill its title. The priority switch and the
 * intro link are reported to the parent through AssignCallback. The parent calls the public
 * methods directly to pass in the chosen user, the notes and existing activity data, and to read
 * the description back. Tapping the notes row asks the activity to open an editor, and onNote
 * shows whatever text the parent passes back.
 */
package com.zalderen.ui.assign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Self;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseView;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import org.parceler.Parcels;

public class AssignNoteFragment extends BaseFragment implements BaseView {
    @BindView(R.id.priority_holder) View priorityHolder;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.description) TextView txtDescription;
    @BindView(R.id.input_description) EditText inputDescription;
    @BindView(R.id.assign_note_row) View assignNote;
    @BindView(R.id.txt_notes) TextView txtNotes;
    @BindView(R.id.switch_priority) SwitchCompat switchPriority;

    /**
     * Assigned salesperson from the lead argument; when not empty it fills the title once the view
     * exists.
     */
    String userName;

    AssignCallback callback;
    /**
     * Last note shown; passed as the starting text when the notes editor is opened.
     */
    String notes;

    public static AssignNoteFragment newInstance(LeadModel.Data model) {
        final AssignNoteFragment fragment = new AssignNoteFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_lead_model", Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Arguments without a lead model, or with a null lead, leave userName null, so the title
        // is not prefilled.
        if(getArguments() != null && getArguments().containsKey("extra_lead_model")) {
            final LeadModel.Data lead = Parcels.unwrap(getArguments().getParcelable("extra_lead_model"));
            if(lead != null)
                userName = lead.getAssignedSalesperson();

        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent must implement AssignCallback; it receives priority changes and taps on the
        // intro link.
        callback = FragmentToParentFragmentListener.getListener(this, AssignCallback.class);

        assignNote.setOnClickListener(this::openNotes);

        // Checked switch means high priority (3), otherwise none (0)
        switchPriority.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callback.onPriority(isChecked ? 3 : 0);
        });

        setDescriptionTextWithLink();

        if(!TextUtils.isEmpty(userName))
            onUser(userName);

        // The priority switch stays hidden unless the stored metadata enables activity priority.
        if (new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata()).hasActivityPrio()) {
            priorityHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clickable span runs from index description.length() to the end of fullText. For example,
     * a 10-character description and an 8-character link give a 19-character text with the span
     * over 10..19.
     */
    private void setDescriptionTextWithLink() {
        String description = getString(R.string.assign_note_desc);
        String link = getString(R.string.how_assigning_works);
        String fullText = description + " " + link;
        Utils.setTextWithClickableLink(txtDescription, fullText, description.length(), description.length() + link.length() + 1, view -> callback.showAssignLeadsIntro());
    }

    /**
     * Sends the current note, or an empty string when there is none, together with a title to the
     * activity under data_key_1 and data_key_2.
     */
    private void openNotes(View view) {
        Bundle data = new Bundle();
        data.putString("data_key_1", notes != null ? notes : "");
        data.putString("data_key_2", getString(R.string.activity_notes));

        TransactionUtils.sendActionToActivity("action_edit_notes_details", data, fragmentInteractionCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.assign_lead_note;
    }


    /**
     * Writes to txtNotes directly, so it must only be called after the view is bound.
     */
    public void onNote(String notes) {
        this.notes = notes;
        txtNotes.setText(notes);
    }

    /**
     * The title uses only the first name. Whenever the stored profile has a name, the description
     * is prefilled and any text already typed is replaced.
     */
    public void onUser(String name) {
        txtTitle.setText(getString(R.string.describe_the_lead_to_user, AppUtils.getFirstname(name)));

        // Prefill the description with the current user's name
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        if (self != null && !TextUtils.isEmpty(self.getName()))
            inputDescription.setText(getString(R.string.assigned_lead_from_user, self.getName()));
    }

    /**
     * When the input is empty the hint text is returned instead, so an untouched field still sends
     * the hint.
     */
    public String getDescription() {
        if (!TextUtils.isEmpty(inputDescription.getText().toString()))
            return inputDescription.getText().toString();
        else
            return inputDescription.getHint().toString();
    }

    public void setDescription(String description) {
        inputDescription.setText(description);
    }

    /**
     * Reads the text shown on screen rather than the notes field.
     */
    public String getNotes() {
        return txtNotes.getText().toString();
    }

    /**
     * Opens a full-screen explanation of activity priority.
     */
    @OnClick(R.id.priority_question_icon)
    public void onPriorityInfo(){
        showFullscreenDialog(AppUtils.getActivityPrioInfoScreen(getFragmentManager(), getContext()));
    }
}
