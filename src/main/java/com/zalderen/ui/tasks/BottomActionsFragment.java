/*
 * Shows a bottom sheet listing BottomAction rows, optionally headed by a centred title row, and
 * reports the tapped action to a TaskItemCallback. Arguments are read in onCreate, and the view is
 * bound and filled in onViewCreated, with one click listener per row. Delete rows, recognised by
 * their label, first open a confirmation dialog whose listener forwards the action. The sheet is
 * dismissed after either path.
 */
package com.zalderen.ui.tasks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.ui.widget.TaskFieldView;
import com.zalderen.util.DialogHelper;

import java.util.List;

import org.parceler.Parcels;

public class BottomActionsFragment extends BottomSheetDialogFragment {

    public static final String TAG = "BottomActionsFragment";

    @BindView(R.id.task_field_holder) LinearLayout taskFieldHolder;

    /**
     * Stays null when no title was passed, so formatAction must check it before restyling the
     * header for icon rows.
     */
    private TaskFieldView labelView;

    private String title;
    private List<BottomAction> actions;
    /**
     * Held only in this field, not in the arguments, so it must come from newInstance or
     * setCallback; while it is null, row taps do nothing.
     */
    private TaskItemCallback callback;

    /**
     * The Bundle is expected to carry the title under "extra_title" and a Parceler-wrapped action
     * list under "extras_tasks".
     */
    public static BottomActionsFragment newInstance(Bundle args, TaskItemCallback callback) {
        BottomActionsFragment bottomSheet = new BottomActionsFragment();
        bottomSheet.setCallback(callback);
        bottomSheet.setArguments(args);
        return bottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fields are filled here, before onViewCreated reads them.
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because taskFieldHolder is null until it runs, and both render
        // steps add views to it.
        ButterKnife.bind(this, view);

        if (!TextUtils.isEmpty(title)) {
            renderLabel();
        }

        // Runs after renderLabel so the title row is the first child and already exists when icon
        // rows restyle it.
        renderActions();
    }

    private void extractArguments(Bundle extras) {
        // A missing title reads as empty, which skips the label row.
        this.title = extras.getString("extra_title", "");
        this.actions = Parcels.unwrap(extras.getParcelable("extras_tasks"));
    }

    private void renderLabel() {
        labelView = new TaskFieldView(getContext());
        labelView.getTvLabelName().setText(title);
        labelView.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        // Centred by default; formatAction switches it to start alignment once any action has an
        // icon.
        labelView.getTvLabelName().setGravity(Gravity.CENTER);

        taskFieldHolder.addView(labelView);
    }

    private void renderActions() {
        // A null list leaves only the optional title. Otherwise rows are appended in list order,
        // each with its own new TaskFieldView.
        if (actions != null) {
            for (BottomAction action : actions) {
                TaskFieldView taskFieldView = new TaskFieldView(getContext());
                formatAction(action, taskFieldView);
                taskFieldHolder.addView(taskFieldView);
            }
        }
    }

    private void formatAction(BottomAction action, TaskFieldView taskFieldView) {
        // An empty label is not written, so the row keeps whatever text the view started with.
        if (!TextUtils.isEmpty(action.getLabel())) {
            taskFieldView.getTvLabelName().setText(action.getLabel());
        }

        // A disabled state wins over a custom colour, and getColor is used as a colour resource id
        // only when it is positive. For example, a disabled action with any colour gets the
        // disabled colour, and an enabled one with colour 0 gets the default label colour.
        if (action.isDisabled()) {
            taskFieldView.setEnabled(false);
            taskFieldView.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_disabled_color));
        } else if (action.getColor() > 0) {
            taskFieldView.getTvLabelName().setTextColor(getResources().getColor(action.getColor()));
        } else {
            taskFieldView.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        }

        // Icon rows show getValue as the icon text and zero the label margins. They also recolour
        // the row label, replacing whichever colour was chosen above.
        if (action.hasIcon()) {
            // Only the opportunity-creation row loads the font from the awesome_path string, and
            // it does so before its text is set.
            if (action.getId().equalsIgnoreCase("task_create_opportunity")) {
                taskFieldView.getTvIcon().applyFont(getContext().getString(R.string.awesome_path));
            }
            taskFieldView.getTvIcon().setVisibility(View.VISIBLE);
            taskFieldView.getTvIcon().setText(action.getValue());
            taskFieldView.getTvIcon().setTextColor(getResources().getColor(R.color.Background_K_70));
            // The label only exists when a title was passed in
            if (labelView != null) {
                labelView.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_K_100));
                labelView.getTvLabelName().setGravity(Gravity.LEFT | Gravity.START);
            }
            taskFieldView.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_K_70));
            // The cast holds only while the label's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) taskFieldView.getTvLabelName().getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            taskFieldView.getTvLabelName().setLayoutParams(params);
        }

        // Each row's listener captures its own action. With no callback set, the tap is ignored
        // and the sheet stays open.
        taskFieldView.setOnClickListener(view -> {
            if (callback != null) {
                // Delete actions ask for confirmation before being passed on
                if (action.getLabel().equalsIgnoreCase(getString(R.string.delete_order)) ||
                        action.getLabel().equalsIgnoreCase(getString(R.string.delete_opportunity)) ||
                        action.getLabel().equalsIgnoreCase(getString(R.string.delete_activity)) ||
                        action.getLabel().equalsIgnoreCase(getString(R.string.delete_appointment))) {
                    // For these four labels the callback is not called here; only the dialog's
                    // listener calls it.
                    resolveEntityToDelete(action);
                }  else {
                    callback.onTaskItem(action);
                }

                // Dismissed after both branches, so a delete row closes the sheet right after
                // opening its dialog.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
    }

    /**
     * Fills the dialog title format and the button-text format with the lower-cased entity name
     * chosen by action id, for example the order string for "task_delete_order".
     */
    private void resolveEntityToDelete(BottomAction action) {
        String title = "";
        String message = "";

        // The id is matched exactly, while the caller matched labels ignoring case. An id outside
        // these four leaves title and message at their initial values.
        switch (action.getId()) {
            case "task_delete_order":
                title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.order).toLowerCase());
                message = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.order).toLowerCase());
                break;
            case "task_delete_opportunity":
                title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.opportunity).toLowerCase());
                message = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.opportunity).toLowerCase());
                break;
            case "task_delete_activity":
                title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.activity).toLowerCase());
                message = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.activity).toLowerCase());
                break;
            case "task_delete_appointment":
                title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.appointment).toLowerCase());
                message = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.appointment).toLowerCase());
                break;
        }

        // One listener forwards the action to the callback and the other only dismisses the
        // dialog.
        DialogHelper.showAlertDialog(getContext(),
                title,
                getString(R.string.this_action_is_irreversible),
                message,
                R.string.no,
                (dialog, which) -> callback.onTaskItem(action),
                ((dialog, which) -> dialog.dismiss()));
    }

    /**
     * newInstance calls this before setting arguments. Being public, it also lets the owner attach
     * or replace the callback later.
     */
    public void setCallback(TaskItemCallback callback) {
        this.callback = callback;
    }
}
