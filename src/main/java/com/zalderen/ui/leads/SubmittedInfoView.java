/*
 * Builds its two text rows in code, with no layout file, and fills them from a SimpleFieldDataEnum
 * in bind. bind decides from the field's action and value whether the row acts as a link. On a
 * tap, onValueClick picks the handler by action: app helpers send the mail, open the site or dial.
 * A cell phone number first goes through a dialog, whose choice comes back through
 * OnPhoneActionListener.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.ui.webform.SimpleFieldDataEnum;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

/**
 * One answered field of a form submit: the field's title above the submitted value. A value that is
 * an e-mail, a website or a phone number is shown as a link and acted on when tapped: a mail is
 * written, the site opened, the number dialled; a cell phone number offers call or message.
 */
public class SubmittedInfoView extends LinearLayout {

    /**
     * Receives the user's choice from the cell phone dialog, with the number the dialog was opened
     * for.
     */
    public interface OnPhoneActionListener {
        void call(String phone);

        void message(String phone);
    }

    /**
     * Title row, 12sp in a muted colour; the value row below it is 14sp and gets its colour on
     * each bind.
     */
    private final RegularTextView name;
    private final MediumTextView value;

    public SubmittedInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16dp on the left and right and 8dp on the top and bottom, converted to pixels for the
        // current density.
        int padding = Utils.dpToPx(16);
        setPadding(padding, Utils.dpToPx(8), padding, Utils.dpToPx(8));

        name = new RegularTextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(ContextCompat.getColor(context, R.color.Background_G_100));
        addView(name);

        value = new MediumTextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(value);
    }

    /**
     * Can be called again with another field; every call resets text, colour, listener and
     * clickability, so nothing carries over from the previous field.
     */
    public void bind(SimpleFieldDataEnum field) {
        name.setText(field.getName());
        value.setText(field.getValue());

        // A row is a link only with a known action and a non-empty value: an EMAIL field with an
        // empty value shows plain and ignores taps.
        boolean actionable = field.getAction() != SimpleFieldDataEnum.Action.UNKNOWN && !TextUtils.isEmpty(field.getValue());
        value.setTextColor(ContextCompat.getColor(getContext(), actionable ? R.color.Highlight_main_100 : R.color.Background_K_100));
        // A null listener removes the one set by an earlier bind.
        setOnClickListener(actionable ? v -> onValueClick(field) : null);
        // Needed because setting a listener makes the view clickable, and clearing the listener
        // does not undo that.
        setClickable(actionable);
    }

    private void onValueClick(SimpleFieldDataEnum field) {
        Context context = getContext();
        // The value is read at tap time from the same field object that was passed to bind.
        String text = field.getValue();
        switch (field.getAction()) {
            case EMAIL:
                AppUtils.sendMail(context, text);
                break;
            case WEBSITE:
                AppUtils.openLink(text, context);
                break;
            case PHONE:
                AppUtils.dialPhone(context, text);
                break;
            case CELL_PHONE:
                // The dialog gets the number and hands it back to call or message, each of which
                // uses the context captured above.
                DialogHelper.showCellPhoneDialog(context, text, new OnPhoneActionListener() {
                    @Override
                    public void call(String phone) {
                        AppUtils.dialPhone(context, phone);
                    }

                    @Override
                    public void message(String phone) {
                        AppUtils.messagePhone(context, phone);
                    }
                });
                break;
            // Actions with no case here, UNKNOWN among them, do nothing; bind does not make an
            // UNKNOWN row clickable in any case.
            default:
                break;
        }
    }
}
