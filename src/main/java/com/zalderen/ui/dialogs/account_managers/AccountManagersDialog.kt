/*
 * Shows the users passed in its arguments as a list, and dismisses itself when a row is tapped.
 * newInstance puts the caller's entries into the fragment arguments. onCreate unwraps the
 * Parceler-wrapped list stored under "extra_user_list". onViewCreated binds the views, then builds
 * the adapter and registers the dialog as its click listener. onDestroyView drops that listener
 * again.
 */
package com.zalderen.ui.dialogs.account_managers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.data.model.User
import com.zalderen.ui.base.BaseDialogFragment
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import org.parceler.Parcels

class AccountManagersDialog : BaseDialogFragment(), AccountManagersDialogAdapter.OnAccountManagersClickListener {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): AccountManagersDialog {
            return AccountManagersDialog().apply {
                arguments = Bundle().apply {
                    putAll(args)
                }
            }
        }
    }

    @BindView(R.id.recycler_view_users)
    lateinit var rvUsers: RecyclerView

    private var adapter: AccountManagersDialogAdapter? = null
    private lateinit var users: List<User>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments are null, users stays uninitialised, and initAdapter throws when it
            // reads it.
            users = Parcels.unwrap<List<User>>(it.getParcelable("extra_user_list"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_account_managers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before initAdapter, because rvUsers is a lateinit that ButterKnife
        // fills in here.
        ButterKnife.bind(this, view)

        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's reference to this dialog once its view is torn down. The next
        // onViewCreated builds a fresh adapter.
        adapter?.removeOnAccountManagersClickListener()
    }

    /**
     * Any row tap only dismisses the dialog; the chosen user is not used here.
     */
    override fun onAccountManagersClickListener(user: User) {
        dismiss()
    }

    private fun initAdapter() {
        adapter = AccountManagersDialogAdapter(requireContext(), users).apply {
            addOnAccountManagersClickListener(this@AccountManagersDialog)
        }

        rvUsers.apply {
            layoutManager = LinearLayoutManager(this@AccountManagersDialog.context)
            addItemDecoration(SimpleDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey)))
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified this is needed to read the dialog's field.
            adapter = this@AccountManagersDialog.adapter
        }
    }
}
