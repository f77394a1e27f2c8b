/*
 * Header that shows opened-email and clicked-link figures as percentages and lets a radio group
 * choose which ViewFlipper page is shown. Every constructor runs prepare, which inflates the
 * layout, relabels the first two stat slots and hides the third slot with its count. init must be
 * called separately to tie the radio group to the flipper. calculatePercentage turns raw totals
 * into the rounded percentages that GroupMailHeaderData carries.
 */
package com.zalderen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import com.jakewharton.rxbinding.widget.RxRadioGroup
import com.zalderen.R
import com.zalderen.util.custom_views.BoldTextView
import com.zalderen.util.custom_views.CustomTextView
import com.zalderen.util.inflate

class GroupMailsHeader : RelativeLayout {

    constructor(context: Context) : super(context) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
            attrs,
            defStyleAttr) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context,
            attrs,
            defStyleAttr,
            defStyleRes) {
        prepare()
    }

    private fun prepare() {
        this.inflate(R.layout.group_mails_header, true)
        findViewById<CustomTextView>(R.id.this_week_description).text = context.getString(R.string.opened_emails)
        findViewById<CustomTextView>(R.id.this_month_description).text = context.getString(R.string.clicked_links)
        findViewById<CustomTextView>(R.id.this_year_description).visibility = View.GONE
        findViewById<BoldTextView>(R.id.count_this_year).visibility = View.GONE
    }

    fun init() {
        load()
        RxRadioGroup.checkedChanges(findViewById<RadioGroup>(R.id.group_mail_radio_group))
                .subscribe({ integer ->
                    val direction = findViewById<RadioGroup>(R.id.group_mail_radio_group).findViewById<RadioButton>(integer)
                    // The flipper page follows the checked button's position among the group's
                    // children, so buttons and flipper pages must be in the same order.
                    val index = findViewById<RadioGroup>(R.id.group_mail_radio_group).indexOfChild(direction)
                    findViewById<ViewFlipper>(R.id.flipper_view).displayedChild = index
                })
    }

    class GroupMailHeaderData(val percentOpened: Int, val percentClicked: Int)

    private fun bind(header: GroupMailHeaderData) {
        findViewById<BoldTextView>(R.id.count_this_week).text = String.format("%d%%", header.percentOpened)
        findViewById<BoldTextView>(R.id.count_this_month).text = String.format("%d%%", header.percentClicked)
    }

    fun calculatePercentage(totalSent: Int, totalOpened: Int, totalClicked: Int): GroupMailHeaderData {
        // totalOpened * 100 is integer math before the float division and rounding: 3 opened of 8
        // sent gives 300 / 8.0 = 37.5, rounded to 38. With totalSent 0 the result is NaN or
        // infinity, which Math.round turns into 0 or Int.MAX_VALUE.
        val percentOpened = Math.round(totalOpened * 100 / totalSent.toFloat())
        val percentClicked = Math.round(totalClicked * 100 / totalSent.toFloat())
        return GroupMailHeaderData(percentOpened, percentClicked)
    }

    fun load() {
    }
}
