/*
 * Shows a full-screen dialog that lets the user copy, email or open a booking link. newInstance
 * copies the caller's bundle into the fragment arguments. onCreate reads the link from those
 * arguments into link. onViewCreated binds the views, attaches the three button handlers and
 * starts the hand animations. The handlers read link only when clicked, so they all use the value
 * loaded in onCreate.
 */
package com.zalderen.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zalderen.R
import com.zalderen.ui.anim.BetterBounceInterpolator
import com.zalderen.ui.base.BaseDialogFragment
import com.zalderen.util.AppUtils

class EasyBookingDialogFragment : BaseDialogFragment() {
	@BindView(R.id.btn_visit_booking_page)
	lateinit var btnVisitBookingPage: View

	@BindView(R.id.btn_share_by_email)
	lateinit var btnShareByEmail: View

	@BindView(R.id.btn_copy_booking_link)
	lateinit var btnCopyLink: View

	@BindView(R.id.img_left_hand)
	lateinit var ivLeftHand: ImageView

	@BindView(R.id.img_right_hand)
	lateinit var ivRightHand: ImageView

	var link : String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
			// The default keeps link non-null when the key is missing, and with no arguments at
			// all link stays empty.
			link = it.getString("extra_link", "")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_easy_booking, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Binding must come first because handleEvents and animateRightHand touch the lateinit
		// views, which throw if read before they are bound.
		ButterKnife.bind(this, view)
		handleEvents()
		animateRightHand()
	}


	override fun onStart() {
		super.onStart()

		//Fullscreen mode :)
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	private fun handleEvents(){
		btnCopyLink.setOnClickListener{
			AppUtils.copyToClipboard(requireContext(), getString(R.string.easyBooking_title), link)
		}
		btnShareByEmail.setOnClickListener{
			// The body is the localized phrase, a colon, a blank line and then the link.
			val emailBody = "${getString(R.string.appointments_bookAppointmentWithMe)}: \n\n$link"
			AppUtils.sendMail(requireContext(), "", getString(R.string.appointments_bookAppointmentWithMe), emailBody)
		}
		btnVisitBookingPage.setOnClickListener{
			AppUtils.openLink(link, requireContext())
		}
	}

	/**
	 * Starts the animations of both hands, not only the right one, and both share a single
	 * interpolator.
	 */
	private fun animateRightHand(){
		val betterBounceInterpolator = BetterBounceInterpolator(DEFAULT_BOUNCINESS)
		val leftHandAnimation = AnimationUtils.loadAnimation(context, R.anim.easy_booking_left_hand_animation)
		val rightHandAnimation = AnimationUtils.loadAnimation(context, R.anim.easy_booking_right_hand_animation)

		leftHandAnimation.interpolator = betterBounceInterpolator
		rightHandAnimation.interpolator = betterBounceInterpolator

		ivLeftHand.startAnimation(leftHandAnimation)
		ivRightHand.startAnimation(rightHandAnimation)
	}

	@OnClick(R.id.btn_cancel)
	fun onCancelClicked(){
		dismiss()
	}

	companion object {
		@JvmStatic
		fun newInstance(args: Bundle): EasyBookingDialogFragment {
			// Copying into a new Bundle means later puts or removes on the caller's bundle do not
			// change these arguments.
			return EasyBookingDialogFragment().apply{
				this.arguments = Bundle().apply{
					this.putAll(args)
				}
			}
		}

		private const val DEFAULT_BOUNCINESS = 1
	}
}
