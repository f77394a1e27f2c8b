/*
 * Builds a two-column grid of create entries, filtered by the account's features, and sends the
 * tapped choice to the host activity through TransactionUtils before dismissing. The adapter calls
 * back into this fragment through the listener set in onCreateView, which onDestroyView removes.
 * Upload document does not send an action. It starts a file browse and sets a flag the host can
 * read through the getter.
 */
package com.zalderen.ui.call_kit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.CreateNewItem;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * The drawer's "+" chooser. Each entry tells the activity which create screen to open; upload
 * document first lets the user pick a file, which comes back to the activity under 330.
 */
public class CreateNewDialogFragment extends BaseDialogFragment implements CreateNewAdapter.OnCreateNewClickListener {

    public static final String ACTION_CREATE_NEW_CLICKED = "CreateNewDialogFragment.action_create_new_clicked";
    /**
     * Sent with an empty bundle; the appointment entry carries no screen name.
     */
    public static final String ACTION_CREATE_NEW_APPOINTMENT_CLICKED = "CreateNewDialogFragment.action_create_new_appointment_clicked";

    private CreateNewAdapter createNewAdapter;
    /**
     * Stays false until upload document is tapped in this instance.
     */
    private boolean isUploadDocumentThroughCreateNewDialog;

    public static CreateNewDialogFragment newInstance() {
        return new CreateNewDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_create_new, container, false);
        // Cancel dismisses without sending any action.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());

        // Two columns, each half the screen wide.
        int cellSize = getResources().getDisplayMetrics().widthPixels / 2;
        RecyclerView recyclerView = view.findViewById(R.id.create_new_list);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The cell size is passed so that each cell fits half the screen width.
        createNewAdapter = new CreateNewAdapter(getContext(), getCreateNewItems(), cellSize, null);
        // The listener is registered here and removed in onDestroyView, so a recreated view
        // re-registers it.
        createNewAdapter.addOnCreateNewClickListener(this);
        recyclerView.setAdapter(createNewAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view goes, so the adapter stops calling back into this
        // fragment.
        createNewAdapter.removeOnCreateNewClickListener();
        super.onDestroyView();
    }

    /**
     * Activities, orders, to-dos, phone calls and documents are offered only when the account has
     * them.
     */
    private List<CreateNewItem> getCreateNewItems() {
        // Feature flags come from the stored account metadata and are read each time the list is
        // built.
        FeaturesHelper featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        List<CreateNewItem> items = new ArrayList<>();
        // The order of the adds sets the grid order. With no activities, orders, to-dos or
        // documents, the grid is appointment, opportunity, contact, company: four cells in two
        // rows.
        if (!featuresHelper.shouldRemoveActivities()) {
            items.add(new CreateNewItem(getString(R.string.up_activity_list), getString(R.string.activity)));
        }
        // Appointment, opportunity, contact and company are added in every case.
        items.add(new CreateNewItem(getString(R.string.fa_calendar), getString(R.string.appointment)));
        items.add(new CreateNewItem(getString(R.string.up_opportunity), getString(R.string.opportunity)));
        if (featuresHelper.hasShowOrders()) {
            items.add(new CreateNewItem(getString(R.string.fa_dollar), getString(R.string.order)));
        }
        items.add(new CreateNewItem(getString(R.string.fa_user), getString(R.string.contact)));
        items.add(new CreateNewItem(getString(R.string.fa_home), getString(R.string.company)));
        // To-do and phone call are added or left out together.
        if (featuresHelper.hasToDo()) {
            items.add(new CreateNewItem(getString(R.string.fa_check), getString(R.string.todo)));
            items.add(new CreateNewItem(getString(R.string.fa_phone), getString(R.string.phone_call)));
        }
        // Documents must be shown and the user must have upload rights.
        if (featuresHelper.hasShowDocuments() && featuresHelper.hasUploadDocumentRights()) {
            items.add(new CreateNewItem(getString(R.string.fa_file), getString(R.string.upload_document)));
        }
        return items;
    }

    /**
     * Entries are told apart by their display name, as CreateNewAdapter does.
     */
    @Override
    public void onCreateNewClicked(CreateNewItem createNewItem) {
        String name = createNewItem.getName();
        // The names are compared with the same getString values used to build the items, so they
        // match in any locale.
        if (name.equals(getString(R.string.upload_document))) {
            // The dialog stays open until the activity has the picked file.
            isUploadDocumentThroughCreateNewDialog = true;
            AppUtils.browsePhone(getActivity(), getContext());
            return;
        }
        // Appointment has its own action and goes out with an empty bundle.
        if (name.equals(getString(R.string.appointment))) {
            TransactionUtils.sendActionToActivity(ACTION_CREATE_NEW_APPOINTMENT_CLICKED, new Bundle(), fragmentInteractionCallback);
            dismiss();
            return;
        }

        // A name that matches no branch still sends ACTION_CREATE_NEW_CLICKED, with an empty
        // bundle.
        Bundle bundle = new Bundle();
        if (name.equals(getString(R.string.activity))) {
            bundle.putString("data_key_1", "CreateActivityFragment");
        } else if (name.equals(getString(R.string.opportunity))) {
            bundle.putString("data_key_1", "CreateOpportunityFragment");
        } else if (name.equals(getString(R.string.order))) {
            bundle.putString("data_key_1", "CreateOrderFragment");
        } else if (name.equals(getString(R.string.contact))) {
            bundle.putString("data_key_1", "CreateContactFragment");
        } else if (name.equals(getString(R.string.company))) {
            // Company opens the account search screen rather than a form.
            bundle.putString("data_key_1", "CreateAccountSearchFragment");
        } else if (name.equals(getString(R.string.todo))) {
            // To-do and phone call share CreateTodoFragment, and the wrapped type tells them
            // apart.
            bundle.putString("data_key_1", "CreateTodoFragment");
            bundle.putParcelable("extra_todo_activity_type", Parcels.wrap(ToDoActivityType.TODO));
        } else if (name.equals(getString(R.string.phone_call))) {
            bundle.putString("data_key_1", "CreateTodoFragment");
            bundle.putParcelable("extra_todo_activity_type", Parcels.wrap(ToDoActivityType.PHONECALL));
        }
        // The dialog closes only after the action has been handed to the activity.
        TransactionUtils.sendActionToActivity(ACTION_CREATE_NEW_CLICKED, bundle, fragmentInteractionCallback);
        dismiss();
    }

    /**
     * Lets the host ask whether upload document was started from this dialog.
     */
    public boolean isUploadDocumentThroughCreateNewDialog() {
        return isUploadDocumentThroughCreateNewDialog;
    }
}
