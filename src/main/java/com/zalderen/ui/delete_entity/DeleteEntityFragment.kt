/*
 * Shows a two-step confirmation screen for deleting a company or a contact, chosen by the id-name
 * argument. onCreate injects the presenter and reads the arguments. onViewCreated attaches the
 * presenter, fills the texts and asks for the counts of linked records, which come back through
 * onDeleteEntities as summary rows. The delete button swaps the summary for a drag view, and
 * dropping there calls onDropCompleted, which asks the presenter to delete by entityId.
 * onEntityDeleted reports the result to the host activity after a delay, and both cancel buttons
 * send a back action instead.
 */
package com.zalderen.ui.delete_entity

import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.zalderen.R
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.widget.DragConfirmView
import com.zalderen.util.TransactionUtils
import com.zalderen.util.custom_views.CustomTextView

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the drop listener of its own DragConfirmView, so presenter
 * callbacks and drag events all land here.
 */
class DeleteEntityFragment : BaseFragment<View>(), IDeleteEntityView, DragConfirmView.DropCompleted {

    @Inject
    lateinit var deleteEntityPresenter: DeleteEntityPresenter<IDeleteEntityView, IDeleteEntityInteractor>

    @BindView(R.id.drag_confirm_view)
    lateinit var dragConfirmView: DragConfirmView
    @BindView(R.id.delete_layout_summary)
    lateinit var layoutDeleteSummary: View
    @BindView(R.id.delete_layout_drag_and_drop)
    lateinit var layoutDragNDrop: View
    @BindView(R.id.btn_delete)
    lateinit var btnDelete: TextView
    @BindView(R.id.delete_entity_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.delete_entity_description)
    lateinit var tvDescription: TextView
    @BindView(R.id.delete_entities_spinner)
    lateinit var spinner: ProgressBar

    /**
     * Filled from the arguments in onCreate; the empty and zero defaults apply when no arguments
     * were passed.
     */
    private var entityIdName = ""
    private var entityName = ""
    var entityId = 0
    private var entityType = ""

    override fun getLayoutId(): Int {
        return R.layout.delete_entity_fragment
    }

    /**
     * Injection must run here, before onViewCreated touches the lateinit presenter, or that access
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        arguments?.let {
            entityIdName = it.getString("extra_id_name", "")
            entityName = it.getString("extra_name", "")
            entityId = it.getInt("extra_id", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching comes before the fetch below so the presenter has a view to deliver counts and
        // progress to.
        deleteEntityPresenter.onAttach(this)

        init()
        handleEvents()
        deleteEntityPresenter.fetchDeleteEntities(entityIdName, entityId)
    }

    fun init() {
        // "client.id" identifies a company, anything else is treated as a contact
        entityType = if (entityIdName == "client.id") getString(R.string.company) else getString(R.string.contact)
        tvTitle.text = getString(R.string.confirm_deletion_of) + "\n" + entityName

        val confirmDeleteString = getString(R.string.this_action_is_irreversible)
        // The warning template takes the entity type twice, lowercased, e.g. both placeholders get
        // the lowercased company string.
        val deleteWarningString = String.format(getString(R.string.delete_entity_warning), entityType.toLowerCase(), entityType.toLowerCase())

        val description = SpannableString(confirmDeleteString + " " + deleteWarningString)
        // Only the first part, indices 0 to the irreversible-warning length, is coloured dark red;
        // the space and the warning after it keep the default colour.
        description.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.darker_red)),
                0, confirmDeleteString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvDescription.text = description
        btnDelete.text = getString(R.string.delete)+" "+ entityName
        // The drag view gets the name too, alongside its own title set on the next line.
        dragConfirmView.entityName = entityName
        dragConfirmView.setTitle(requireContext().getString(R.string.drag_the_ball_into_the_bin) + "\n" + entityName)
    }

    fun handleEvents() {
        btnDelete.setOnClickListener {
            showDragToConfirmLayout()
        }
        // Registering this fragment is what makes a completed drop reach onDropCompleted.
        dragConfirmView.dropListener = this
    }

    /**
     * First confirmation step: the summary is hidden and the drag-to-bin layout takes its place.
     */
    private fun showDragToConfirmLayout() {
        layoutDeleteSummary.visibility = View.GONE
        layoutDragNDrop.visibility = View.VISIBLE
    }

    /**
     * Rows are added in a fixed order and zero counts are skipped; orders appear under the sales
     * label and visits under the marketing-score visits label. Each call appends to the container
     * rather than replacing it.
     */
    override fun onDeleteEntities(deleteEntities: DeleteEntities) {
        if (deleteEntities.hasEntities()) {
            if (deleteEntities.agreements > 0)
                appendDeleteEntity(getString(R.string.agreements), deleteEntities.agreements)
            if (deleteEntities.activities > 0)
                appendDeleteEntity(getString(R.string.activities), deleteEntities.activities)
            if (deleteEntities.orders > 0)
                appendDeleteEntity(getString(R.string.sales), deleteEntities.orders)
            if (deleteEntities.contacts > 0)
                appendDeleteEntity(getString(R.string.contacts), deleteEntities.contacts)
            if (deleteEntities.appointments > 0)
                appendDeleteEntity(getString(R.string.appointments), deleteEntities.appointments)
            if (deleteEntities.esigns > 0)
                appendDeleteEntity(getString(R.string.esigns), deleteEntities.esigns)
            if (deleteEntities.visits > 0)
                appendDeleteEntity(getString(R.string.marketing_score_visits), deleteEntities.visits)

        } else {
            // Reached only when every count is zero: the empty message is shown and no rows are
            // added.
            view!!.findViewById<CustomTextView>(R.id.delete_entities_empty_message).visibility = View.VISIBLE
        }
    }

    /**
     * The delete and load progress pairs drive the same spinner, so either hide call clears it.
     */
    override fun showDeleteProgress() {
        spinner.visibility = View.VISIBLE
    }

    override fun hideDeleteProgress() {
        spinner.visibility = View.GONE
    }

    override fun hideProgress() {
        spinner.visibility = View.GONE
    }

    override fun showProgress() {
        spinner.visibility = View.VISIBLE
    }

    /**
     * Second confirmation step: the spinner shows first, then the presenter is asked to delete by
     * entityId, whatever the entity type.
     */
    override fun onDropCompleted() {
        showDeleteProgress()
        deleteEntityPresenter.deleteCompany(entityId)
    }

    /**
     * The drag view is told first so its completion animation runs during the 2500 ms wait.
     */
    override fun onEntityDeleted() {
        dragConfirmView.onDeleteCompleted()

        // Give the delete animation time to finish before reporting the result
        Handler().postDelayed({
            val bundle = Bundle()
            bundle.putInt("extra_id", entityId)
            // The deleted id goes back under the same "extra_id" key this fragment read it from.
            TransactionUtils.sendActionToActivityAndClearDisposable("action_delete_entity_result", bundle, deleteEntityPresenter, fragmentInteractionCallback)
        }, 2500)
    }

    /**
     * For example, value 3 with the sales label gives "3", the middle_dot string and "Sales"
     * joined by single spaces; the row is added to the container of the current view.
     */
    private fun appendDeleteEntity(label: String, value: Int) {
        val layout = LayoutInflater.from(context).inflate(R.layout.delete_entity_item, null)
        layout?.findViewById<TextView>(R.id.delete_entity_item_label)?.let {
            it.text = value.toString() + " " + getString(R.string.middle_dot) + " " + label
        }
        view!!.findViewById<LinearLayout>(R.id.delete_entities_container).addView(layout)
    }

    /**
     * Both cancel controls send the same back action, tagged with this fragment's name.
     */
    @OnClick(R.id.tv_cancel)
    fun onBackClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "DeleteEntityFragment",
                deleteEntityPresenter, fragmentInteractionCallback)
    }

    @OnClick(R.id.btn_cancel)
    fun onCancelClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "DeleteEntityFragment",
                deleteEntityPresenter, fragmentInteractionCallback)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): DeleteEntityFragment {
            val fragment: Fragment = DeleteEntityFragment()
            val newBundle = Bundle()
            newBundle.putAll(args)
            fragment.arguments = newBundle
            return fragment as DeleteEntityFragment
        }
    }
}
