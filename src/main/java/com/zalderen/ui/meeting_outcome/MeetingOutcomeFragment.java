/*
 * Dialog page that shows the marked meeting outcome and offers actions on it: mark again, edit,
 * send email, create new, minimize and close. Each action, and the back key, is forwarded to an
 * OnMeetingOutcomeCallback obtained through FragmentToParentFragmentListener, and the fragment
 * itself holds no outcome state. Once the view is bound, the success and fail icons are built and
 * the listeners are attached. onViewCreatedComplete then tells the callback the views are ready,
 * after which resolveMarkedIcon can show the outcome.
 */
package com.zalderen.ui.meeting_outcome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.util.custom_views.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingOutcomeFragment extends BaseDialogFragment {

    @BindView(R.id.mark_holder) ConstraintLayout markHolder;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.edit_holder) ConstraintLayout editHolder;
    @BindView(R.id.email_holder) ConstraintLayout emailHolder;
    @BindView(R.id.create_new_holder) ConstraintLayout createNewHolder;
    @BindView(R.id.mark_icon) CircleImageView markIcon;
    @BindView(R.id.minimize) LinearLayout minimize;
    @BindView(R.id.close_holder) RelativeLayout closeHolder;
    @BindView(R.id.marked_title) TextView markedTitle;
    private OnMeetingOutcomeCallback callback;
    private TextDrawable successDrawable;
    private TextDrawable failDrawable;

    public static MeetingOutcomeFragment newInstance() {
        Bundle arguments = new Bundle();
        MeetingOutcomeFragment fragment = new MeetingOutcomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume(){
        super.onResume();

        if (getView() == null) return;

        // The view must be focusable and focused to receive key events through the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key release is handled, so one back press triggers one minimize. That event
            // is consumed, and other keys pass through. The simple class name here equals the
            // literal tag the minimize button sends.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callback.onMinimizeClicked(MeetingOutcomeFragment.class.getSimpleName());
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_outcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the icons and listeners are set up, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        resolveDrawableIcons();
        setListeners();
    }

    /**
     * Uses the drawables built in resolveDrawableIcons, so call it only after onViewCreated. True
     * shows the check icon with the completed title, and false shows the close icon with the
     * not-completed title.
     */
    public void resolveMarkedIcon(boolean isCompleted) {
        markIcon.setBackground(isCompleted ? successDrawable : failDrawable);
        markedTitle.setText(isCompleted ? R.string.marked_completed : R.string.marked_not_completed);
    }

    private void setListeners() {
        callback = FragmentToParentFragmentListener.getListener(this, OnMeetingOutcomeCallback.class);

        minimize.setOnClickListener(view -> callback.onMinimizeClicked("MeetingOutcomeFragment"));
        closeHolder.setOnClickListener(view -> callback.onCloseClicked());
        markHolder.setOnClickListener(view -> callback.onMarkBackClicked());
        emailHolder.setOnClickListener(view -> callback.onSendEmail());
        createNewHolder.setOnClickListener(view -> callback.onCreateNew());
        editHolder.setOnClickListener(view -> callback.onEditAppointment());

        // Called last, so the callback sees a fully wired view before it acts on it.
        callback.onViewCreatedComplete();
    }

    private void resolveDrawableIcons() {
        // The icon is square, sized in pixels from the esign_avatar dimension.
        int size = getResources().getDimensionPixelSize(R.dimen.esign_avatar);

        TextDrawable.IConfigBuilder builder = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(getContext().getAssets(), "fonts/ZalderenIcons.otf"))
                .height(size).width(size);

        // The same builder serves both icons. Each chain ends the config and draws a round badge
        // with a glyph from the icon font in white, over the success or the alert color.
        successDrawable = builder.textColor(getResources().getColor(android.R.color.white)).endConfig()
                .buildRound(getString(R.string.up_check), ContextCompat.getColor(getContext(), R.color.Success_main_100));

        failDrawable = builder.textColor(getResources().getColor(android.R.color.white)).endConfig()
                .buildRound(getString(R.string.up_close), ContextCompat.getColor(getContext(), R.color.Alert_main_100));
    }
}
