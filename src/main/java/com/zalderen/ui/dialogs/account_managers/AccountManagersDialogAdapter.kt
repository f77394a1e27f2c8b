/*
 * Renders each user as a row with the user's name and an avatar built from initials, and reports
 * row taps to one optional listener. The dialog passes in its context and the list, registers
 * itself with addOnAccountManagersClickListener, and clears it with
 * removeOnAccountManagersClickListener. Taps made while no listener is set do nothing.
 */
package com.zalderen.ui.dialogs.account_managers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.data.model.User
import com.zalderen.util.custom_views.NotificationAvatar

class AccountManagersDialogAdapter(
        private val context: Context,
        private val users: List<User>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.account_manager_avatar)
        lateinit var avatar: NotificationAvatar

        @BindView(R.id.account_manager_title)
        lateinit var title: TextView

        init {
            // Fills avatar and title when the holder is constructed, so both are set before any
            // bind.
            ButterKnife.bind(this, itemView)
        }
    }

    interface OnAccountManagersClickListener {
        fun onAccountManagersClickListener(user: User)
    }

    private var listener: OnAccountManagersClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.account_managers_dialog_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this ViewHolder type for every row.
        bindUser(holder as ViewHolder, users[position]);
    }

    override fun getItemCount() = users.size

    private fun bindUser(holder: ViewHolder, user: User) {
        holder.title.text = user.name
        holder.avatar.setupWithInitials(user.name, context.resources.getDimensionPixelSize(R.dimen.user_avatar_size))
        // Each bind replaces the row's click handler, so a recycled row reports the user it
        // currently shows. The listener is read at tap time, so a later remove also silences rows
        // that are already bound.
        holder.itemView.setOnClickListener {
            listener?.onAccountManagersClickListener(user)
        }
    }

    fun addOnAccountManagersClickListener(onAccountManagersClickListener: OnAccountManagersClickListener) {
        // Only one listener is kept; adding a new one replaces the previous one.
        listener = onAccountManagersClickListener
    }

    fun removeOnAccountManagersClickListener() {
        listener = null
    }
}
