/*
 * Fills a staggered grid with fixed-width cells, one for each CreateNewItem, showing the item's
 * icon text and name. Clicks go to at most one listener, which is set and cleared through the add
 * and remove methods. When an appointment is given, the company entry is drawn in a fixed color.
 */
package com.zalderen.ui.call_kit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.data.model.CreateNewItem
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.util.custom_views.CustomTextView

class CreateNewAdapter (
	private val context: Context,
	private val createNewList: List<CreateNewItem>,
	private val cellSize: Int,
	private val appointment: Appointment.Out.Data?
) : RecyclerView.Adapter<CreateNewAdapter.ViewHolder>() {

	private var listener: OnCreateNewClickListener? = null


	interface OnCreateNewClickListener {
		fun onCreateNewClicked(createNewItem: CreateNewItem)
	}


	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		@BindView(R.id.create_icon)
		lateinit var createIcon: CustomTextView

		@BindView(R.id.create_label)
		lateinit var createLabel: CustomTextView

		init {
			ButterKnife.bind(this, itemView)
		}

		/**
		 * These initializers run after the init block above, so the views are already bound when
		 * they run; moving them above it would read unset lateinit fields. They keep the original
		 * typeface and colors so that recycled rows can be restored.
		 */
		val defaultIconTypeface: Typeface? = createIcon.typeface
		val defaultIconColors: ColorStateList = createIcon.textColors
		val defaultLabelColors: ColorStateList = createLabel.textColors
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create_new, parent, false)
		// The cast only succeeds when the RecyclerView uses a StaggeredGridLayoutManager, and
		// isFullSpan set to false keeps each cell to one span.
		val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
		lp.width = cellSize
		lp.isFullSpan = false
		view.layoutParams = lp
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// The font is chosen by comparing the item name with localized strings. The else branch
		// resets the typeface because a recycled holder may still carry the alternate font.
		if (createNewList[position].name == context.getString(R.string.opportunity) || createNewList[position].name == context.getString(
				R.string.activity
			)
		) {
			holder.createIcon.applyFont(context.getString(R.string.awesome_path))
		} else {
			holder.createIcon.typeface = holder.defaultIconTypeface
		}
		holder.createIcon.text = createNewList[position].icon
		holder.createLabel.text = createNewList[position].name
		// The listener is read at click time, so one added after binding still gets the click, and
		// with no listener set the click does nothing.
		holder.itemView.setOnClickListener {
			listener?.onCreateNewClicked(
				createNewList[position]
			)
		}
		if (null != appointment && createNewList[position].name == context.getString(R.string.company)) {
			holder.createIcon.setTextColor(ContextCompat.getColor(context, R.color.Background_D_100))
			holder.createLabel.setTextColor(ContextCompat.getColor(context, R.color.Background_D_100))
		} else {
			holder.createIcon.setTextColor(holder.defaultIconColors)
			holder.createLabel.setTextColor(holder.defaultLabelColors)
		}
	}

	override fun getItemCount(): Int {
		return createNewList.size
	}

	fun addOnCreateNewClickListener(onCreateNewClickListener: OnCreateNewClickListener) {
		listener = onCreateNewClickListener
	}

	fun removeOnCreateNewClickListener() {
		listener = null
	}
}
