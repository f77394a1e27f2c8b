/*
 * Header for one scheduled mail: bind fills in the subject, a round initial icon, the formatted
 * send date and the campaigns, then starts a live countdown to the send time. bindCountDown always
 * cancels any earlier timer first, onDetachedFromWindow cancels it, and onAttachedToWindow
 * rebuilds it from the current clock so detached time is accounted for. The view-email link sends
 * ACTION_MAIL, with arguments built from the mail's id, to the current fragment's callback.
 */
package com.zalderen.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zalderen.R
import com.zalderen.data.model.ScheduledMail
import com.zalderen.ui.base.BaseActivity
import com.zalderen.ui.groupmail.MailViewFragment
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.MediumTextView
import com.zalderen.util.custom_views.RegularTextView
import com.zalderen.util.custom_views.TextDrawable
import com.zalderen.util.visible
import rx.Observable

class ScheduleMailHeader : RelativeLayout {


    /**
     * Set by bind; while it is still null, onAttachedToWindow skips the countdown.
     */
    private var scheduledMail: ScheduledMail? = null

    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        prepare()
    }


    private fun prepare() {
        inflate(context, R.layout.schedule_mail_header_view, this)
    }

    fun bind(scheduledMail: ScheduledMail) {
        this.scheduledMail = scheduledMail
        findViewById<MediumTextView>(R.id.scheduled_title).text = scheduledMail.subject

        setUserIcon(scheduledMail.user?.name)
        val locale = AppUtils.getDefaultLocaleString()
        // The pattern gives weekday, day, month name and 24-hour time, lowercased before it goes
        // into the scheduled_at string.
        findViewById<RegularTextView>(R.id.scheduled_date).text = context.getString(R.string.scheduled_at, DateUtils.dateToString(scheduledMail.sendDate, "EEEE dd MMMM • HH:mm", locale)?.toLowerCase())
        findViewById<CampaignView>(R.id.campaigns).bind(scheduledMail.project)
        bindCountDown()


        findViewById<RegularTextView>(R.id.view_email).setOnClickListener {
            val args : Bundle = MailViewFragment.newArgs(scheduledMail.id)
            // The context must be a BaseActivity; any other host makes this cast throw when the
            // link is tapped.
            TransactionUtils.sendActionToActivity(ACTION_MAIL, args, (context as BaseActivity).currentFragment.fragmentInteractionCallback)
        }
    }

    fun showCampaigns(isShow : Boolean) {
        val campaignsView = findViewById<CampaignView>(R.id.campaigns)

        campaignsView?.let {
            campaignsView.visible(isShow)
        }
    }

    private fun bindCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        var countDown: Long
        // Remaining milliseconds until sendDate; a null date counts as 0, and a past date gives a
        // negative value, so both show the sent text.
        countDown = if (scheduledMail?.sendDate != null) scheduledMail?.sendDate?.time!! - System.currentTimeMillis() else 0

        if (countDown > 0) {

            // Refreshes the countdown text once a minute
            countDownTimer = object : CountDownTimer(countDown, 1000 * 60) {

                override fun onTick(millisUntilFinished: Long) {

                    Observable.from(DateUtils.calculateInterval(millisUntilFinished).intervals).flatMap({ pair ->
                        Observable.just(String.format("%s %s", pair.second, if (pair.second == 1L) context.getString(pair.first.singleTitle) else context.getString(pair.first.pluralityTitle)))
                    }).toList().subscribe { list ->
                        list.add(2, context.getString(R.string.and))
                        findViewById<RegularTextView>(R.id.scheduled_countdown).text = context.getString(R.string.sending_in, TextUtils.join(" ", list))
                    }
                }

                override fun onFinish() {
                    findViewById<RegularTextView>(R.id.scheduled_countdown).text = context.getString(R.string.sent)

                }
            }.start()
        } else {
            findViewById<RegularTextView>(R.id.scheduled_countdown).text = context.getString(R.string.sent)

        }


    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scheduledMail != null) {
            bindCountDown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun setUserIcon(name: String?) {
        val drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf"))
                .endConfig()
                .buildRound(Utils.getFirstLetter(name), ContextCompat.getColor(context, R.color.Highlight_main_100))
        findViewById<ImageView>(R.id.user_photo).setImageDrawable(drawable)
    }

    companion object {
        const val ACTION_MAIL = "ScheduleMailHeader.action_mail"
    }


}
