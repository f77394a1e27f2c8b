/*
 * Turns a vertical seekbar drag into a two-stage delete confirmation. Dragging the seekbar to a
 * progress of 100 tints the trash icon red and plays a scale animation, which shows the ball and
 * hides the seekbar; when that animation ends, dropListener is told. The caller then runs its
 * deletion and calls onDeleteCompleted, which slides the trash container up and fades in a message
 * built from entityName. Letting go before 100 snaps the seekbar back to 0 and fades the arrow
 * hint back in.
 */
package com.zalderen.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.zalderen.R
import com.zalderen.util.AnimUtils
import com.zalderen.util.custom_views.BoldTextView

class DragConfirmView : FrameLayout, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.trash_container)
    lateinit var trashContainer: ConstraintLayout

    @BindView(R.id.seekbar)
    lateinit var seekbar: VerticalSeekBar

    @BindView(R.id.trash)
    lateinit var ivTrash: ImageView

    @BindView(R.id.tv_delete_completed_message)
    lateinit var tvDeleteCompleted: TextView

    /**
     * Optional name placed above the deleted message; null leaves only the was_deleted text.
     */
    var entityName: String? = null

    /**
     * Called only after the trash scale animation finishes, not at the moment progress reaches
     * 100.
     */
    var dropListener: DropCompleted? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The children must be inflated before ButterKnife.bind, and seekbar must be bound before
        // the listener is set on it.
        inflate(context, R.layout.drag_the_ball, this)
        ButterKnife.bind(this)
        seekbar.setOnSeekBarChangeListener(this)
    }

    // Reaching the end of the seekbar means the ball was dropped into the trash
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Fires for any progress source, programmatic ones included; the reset to 0 in
        // onStopTrackingTouch never matches here.
        if (progress == 100) {
            onDropCompleted()
        }
    }

    override fun onStartTrackingTouch(seekbar: SeekBar?) {
        AnimUtils.fadeOut(context, findViewById<ImageView>(R.id.arrow))
    }

    override fun onStopTrackingTouch(seekbar: SeekBar?) {
        // Only an unfinished drag is undone; at 100 the progress stays put while the drop
        // animation runs.
        if (seekbar != null && seekbar.progress < 100) {
            seekbar.progress = 0
            AnimUtils.fadeIn(context, findViewById<ImageView>(R.id.arrow))
        }
    }

    private fun applyTrashScaleAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.trash_scale_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dropListener?.onDropCompleted()
            }

            override fun onAnimationStart(animation: Animation) {
                findViewById<ImageView>(R.id.ball).visibility = View.VISIBLE
                seekbar.visibility = View.INVISIBLE
            }

        })
        trashContainer.startAnimation(animation)
    }

    private fun applyTrashSlideUpAnimation() {
        val params = trashContainer.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's UNSET, so this drops the top-to-bottom constraint, and
        // reassigning layoutParams applies it before the slide starts.
        params.topToBottom = -1
        trashContainer.layoutParams = params

        val animation = AnimationUtils.loadAnimation(context, R.anim.trash_slide_up_animation)
        animation.setAnimationListener(object :
                Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                showCompleteMessage()
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        trashContainer.startAnimation(animation)
    }


    private fun onDropCompleted() {
        ivTrash.setColorFilter(
                ContextCompat.getColor(context, R.color.darker_red),
                PorterDuff.Mode.SRC_ATOP
        )
        applyTrashScaleAnimation()
    }

    private fun showCompleteMessage() {
        val tv = tvDeleteCompleted
        // Example: entityName "Report" gives "Report", a newline, then the was_deleted text; null
        // gives the was_deleted text alone.
        tv.text = "${entityName?.run {"${this}\n"} ?: ""}${context.getString(R.string.was_deleted)}"
        AnimUtils.fadeIn(context, tv)
    }

    fun onDeleteCompleted() {
        applyTrashSlideUpAnimation()
    }

    fun setTitle(titleLabel: String) {
        findViewById<BoldTextView>(R.id.title).text = titleLabel
    }

    interface DropCompleted {
        fun onDropCompleted()
    }
}
