/*
 * Builds and shows the app's dialogs: a fragment-based single-choice picker, a date picker, and
 * many MaterialDialog prompts that share one set of color resources. The single-choice path first
 * posts a HideDialogEvent on the default EventBus. It then builds the dialog fragment, passes its
 * data as Bundle arguments and shows it under a fixed tag. The new fragment is stored in a static
 * field, so hideSingleChoiceDialog can dismiss the most recent one. The MaterialDialog methods
 * wire caller callbacks to the positive and negative buttons and show at once; some return the
 * shown dialog so the caller can close it later.
 */
package com.zalderen.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.R;
import com.zalderen.data.model.event.HideDialogEvent;
import com.zalderen.ui.leads.SubmittedInfoView;
import com.zalderen.util.custom_views.CustomSingeChoiceDialod;
import com.zalderen.util.custom_views.SingleChoiceDialog;
import com.zalderen.util.custom_views.SingleChoiceDialogInterface;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and one static field, so every caller shares the same single-choice
 * dialog reference.
 */
public class DialogHelper {

    /**
     * Fragment tag used when showing the date picker through the framework FragmentManager.
     */
    private static final String DATE_DIALOG_TAG = "date_dialog";
    /**
     * Every single-choice dialog, standard or custom, is shown under this same tag.
     */
    private static final String SINGLE_CHOICE_DIALOG = "single_choice_dialog";

    /**
     * Most recently created single-choice dialog. It is overwritten on each show and is the only
     * one hideSingleChoiceDialog can reach, so an earlier dialog that is still on screen is no
     * longer referenced here.
     */
    private static SingleChoiceDialog singleChoiceDialog;

    /**
     * Standard variant: selectedIndex is passed through unchanged as the "extra_selected_position"
     * argument, and isCustom is false, so a plain SingleChoiceDialog is created.
     */
    public static void showSingleChoiceDialog(AppCompatActivity appCompatActivity, String title, ArrayList<String> items, int selectedIndex, SingleChoiceDialogInterface singleChoiceDialogInterface) {
        showSingleChoiceDialog(appCompatActivity, title, items, selectedIndex, singleChoiceDialogInterface, false);
    }

    /**
     * Custom variant: there is no selected position, so -1 is passed, and isCustom is true, so a
     * CustomSingeChoiceDialod is created instead.
     */
    public static void showCustomSingleChoiceDialog(AppCompatActivity appCompatActivity, String title, ArrayList<String> items, SingleChoiceDialogInterface singleChoiceDialogInterface) {
        showSingleChoiceDialog(appCompatActivity, title, items, -1, singleChoiceDialogInterface, true);
    }

    /**
     * Shared path for both public variants. The order is post event, create, fill arguments,
     * attach listener, then show; the arguments and listener must be in place before show()
     * attaches the fragment.
     */
    private static void showSingleChoiceDialog(AppCompatActivity appCompatActivity, String title, ArrayList<String> items, int selectedIndex, SingleChoiceDialogInterface singleChoiceDialogInterface, boolean isCustom) {
        // Posted before the new dialog exists, so subscribers reacting to HideDialogEvent act on
        // what is already on screen and cannot reach the dialog created below.
        EventBus.getDefault().post(new HideDialogEvent());
        // Replaces the static reference even if the previous dialog was never dismissed.
        singleChoiceDialog = isCustom ? new CustomSingeChoiceDialod() : new SingleChoiceDialog();
        // Uses the support FragmentManager, so appCompatActivity must be an AppCompatActivity that
        // can still commit fragment transactions.
        FragmentManager fm = appCompatActivity.getSupportFragmentManager();

        // Items, selected position and title travel as fragment arguments under these string keys;
        // only Bundle-storable values go here.
        Bundle args = new Bundle();
        args.putStringArrayList("extra_items", items);
        args.putInt("extra_selected_position", selectedIndex);
        args.putString("extra_title", title);
        // Fragment.setArguments must be called before the fragment is added, which is why it comes
        // ahead of show().
        singleChoiceDialog.setArguments(args);
        // The completion callback is set on the instance itself, because the Bundle above holds
        // only strings and an int.
        singleChoiceDialog.setCompleteListener(singleChoiceDialogInterface);
        // show() commits the fragment transaction under SINGLE_CHOICE_DIALOG.
        singleChoiceDialog.show(fm, SINGLE_CHOICE_DIALOG);
    }

    /**
     * Dismisses only the dialog stored by the latest show; does nothing if no single-choice dialog
     * has been shown yet.
     */
    public static void hideSingleChoiceDialog() {
        if (singleChoiceDialog != null)
            singleChoiceDialog.dismiss();
    }

    /**
     * Inflates customView, a layout resource, inside the dialog; false means it is not wrapped in
     * a scroll view. Cancel calls listener.onCancel(), and the reset button passes the inflated
     * view to onResetScore so the caller can read what the user entered in it. listener must be
     * non-null, because it is dereferenced when a button is clicked.
     */
    public static void showResetScore(Context context, @LayoutRes int customView, final OnBaseResetScoreListener listener) {
        new MaterialDialog.Builder(context)
                .title(R.string.reset_score_q)
                .titleColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .customView(customView, false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> listener.onCancel())
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100))
                .positiveText(R.string.reset_score)
                .positiveColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .onPositive((dialog, which) -> listener.onResetScore(dialog.getCustomView()))
                .show();
    }

    /**
     * Two-button confirmation: cancel only dismisses, and OK hands the dialog and button action to
     * the caller's onOk.
     */
    public static void showOpenActivityDialog(Context context, MaterialDialog.SingleButtonCallback onOk) {
        new MaterialDialog.Builder(context)
                .content(R.string.open_activity_content)
                .contentColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Same layout and button wiring as showOpenActivityDialog; only the content string differs.
     */
    public static void showResetFilterDialog(Context context, MaterialDialog.SingleButtonCallback onOk) {
        new MaterialDialog.Builder(context)
                .content(R.string.reset_all_filters_title)
                .contentColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Removal confirmation with the title and the caller's content text both centered. The remove
     * button uses the Alert_main_100 color, cancel dismisses, and onOk receives the remove click.
     */
    public static void showDeleteOrderRowDialog(Context context, String content, MaterialDialog.SingleButtonCallback onOk) {
        new MaterialDialog.Builder(context)
                .content(content)
                .contentGravity(GravityEnum.CENTER)
                .title(R.string.remove_order_row_question)
                .titleColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .titleGravity(GravityEnum.CENTER)
                .contentColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(R.string.remove)
                .positiveColor(ContextCompat.getColor(context, R.color.Alert_main_100))
                .onPositive(onOk)
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100))
                .show();
    }

    /**
     * c must be an AppCompatActivity, because it is cast to one to reach its framework
     * android.app.FragmentManager; any other Context type throws ClassCastException. The year,
     * month and day values are passed to DatePickerDialog.newInstance unchanged, so they must
     * follow that library's convention.
     */
    public static void showDateDialog(Context c, String title,
                                      int year, int month, int day,
                                      DatePickerDialog.OnDateSetListener callBack,
                                      DatePickerDialog.OnDateChangedListener callBackAny,
                                      DialogInterface.OnCancelListener cancel) {
        // Takes the framework manager rather than the support one used for single-choice dialogs,
        // because this DatePickerDialog's show() is called with an android.app.FragmentManager.
        android.app.FragmentManager fm = ((AppCompatActivity) c).getFragmentManager();

        // callBack is given to newInstance and receives the chosen date. callBackAny, set below,
        // is a separate listener for date changes.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(callBack, year, month, day);
        datePickerDialog.setTitle(title);
        datePickerDialog.setAnyClickListener(callBackAny);
        datePickerDialog.setOnCancelListener(cancel);
        // Accent color comes from Primary_main_100, not the Highlight color used by the
        // MaterialDialog buttons.
        datePickerDialog.setAccentColor(ContextCompat.getColor(c, R.color.Primary_main_100));
        datePickerDialog.show(fm, DATE_DIALOG_TAG);
    }

    /**
     * cancelable(false) blocks the back button and outside taps, so the only way out is the OK
     * button, which runs onOk.
     */
    public static void showUnAuthorization(Context c, MaterialDialog.SingleButtonCallback onOk) {
        new MaterialDialog.Builder(c)
                .content(R.string.unauthorization)
                .cancelable(false)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it later. It has a single OK button,
     * whose click goes to onOk.
     */
    public static MaterialDialog showAlertDialog(Context c, String text, MaterialDialog.SingleButtonCallback onOk) {
        return new MaterialDialog.Builder(c)
                .content(text)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Same as the text-only overload but with a title in Background_K_100.
     */
    public static MaterialDialog showAlertDialog(Context c, String title, String text, MaterialDialog.SingleButtonCallback onOk) {
        return new MaterialDialog.Builder(c)
                .title(title)
                .titleColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .content(text)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Button labels come from string resources; the negative button only dismisses, and the
     * positive button runs onOk.
     */
    public static MaterialDialog showAlertDialog(Context c, String text,
                                                 @StringRes int positive, @StringRes int negative,
                                                 MaterialDialog.SingleButtonCallback onOk) {
        return new MaterialDialog.Builder(c)
                .content(text)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onNegative((dialog, which) -> dialog.dismiss())
                .positiveText(positive)
                .negativeText(negative)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Caller supplies both callbacks: onOk for the positive button and onCancel for the negative
     * one. Nothing is returned, so the caller cannot close the dialog from outside.
     */
    public static void showAlertDialog(Context c, String title, String text,
                                       @StringRes int positive, @StringRes int negative,
                                       MaterialDialog.SingleButtonCallback onOk, MaterialDialog.SingleButtonCallback onCancel) {
        new MaterialDialog.Builder(c)
                .title(title)
                .titleColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .content(text)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(positive)
                .negativeText(negative)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .onNegative(onCancel)
                .show();
    }

    /**
     * Differs from the overload above in two ways: the positive label is a String rather than a
     * resource id, and the positive button uses Alert_main_100 instead of Highlight_main_100.
     */
    public static void showAlertDialog(Context c, String title, String text,
                                       String positive, @StringRes int negative,
                                       MaterialDialog.SingleButtonCallback onOk, MaterialDialog.SingleButtonCallback onCancel) {
        new MaterialDialog.Builder(c)
                .title(title)
                .titleColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .content(text)
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(positive)
                .negativeText(negative)
                .positiveColor(ContextCompat.getColor(c, R.color.Alert_main_100))
                .negativeColor(ContextCompat.getColor(c, R.color.Background_H_100))
                .onPositive(onOk)
                .onNegative(onCancel)
                .show();
    }

    /**
     * The title comes from the resource id titleId. This is told apart from the (Context, String,
     * String, callback) overload only by int versus String in the third parameter.
     */
    public static void showAlertDialog(Context c, String text, int titleId, MaterialDialog.SingleButtonCallback onOk) {
        new MaterialDialog.Builder(c)
                .content(text)
                .title(titleId)
                .titleColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .onPositive(onOk)
                .show();
    }

    /**
     * Defaults the title color to Background_K_100; the value is a color resource id that is
     * resolved later through ContextCompat.getColor.
     */
    public static void showListDialog(Context c, String title, List<String> data, MaterialDialog.ListCallback onClick) {
        showListDialog(c, title, R.color.Background_K_100, data, onClick);
    }

    /**
     * colorTitle must be a color resource id, not a resolved ARGB value, because the target method
     * passes it to ContextCompat.getColor. The title is not limited to one line.
     */
    public static void showListDialog(Context c, String title, int colorTitle, List<String> data, MaterialDialog.ListCallback onClick) {
        showListDialog(c, title, colorTitle, false, data, onClick);
    }

    /**
     * customView is an already-built View instance, not a layout id. The caller keeps its own
     * reference to it and reads the picked time inside onPositive. The cancel button has a label
     * but no callback of its own.
     */
    public static void showTimePickerDialog(Context c, View customView, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(c)
                .titleColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .positiveColor(ContextCompat.getColor(c, R.color.Highlight_main_100))
                .onPositive(onPositive)
                .customView(customView, false)
                .title(R.string.time)
                .positiveText(R.string.set_time)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Calls build() instead of show() so the title view exists and can be changed before the
     * dialog appears. A tap on an item goes to onClick with its position and text.
     */
    public static void showListDialog(Context c, String title, int colorTitle, boolean singleLineTitle,
                                      List<String> data, MaterialDialog.ListCallback onClick) {
        MaterialDialog dialog = new MaterialDialog.Builder(c)
                .title(title)
                .titleColor(ContextCompat.getColor(c, colorTitle))
                .contentColor(ContextCompat.getColor(c, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(c, R.color.Background_A_100))
                .items(data)
                .itemsCallback(onClick)
                .build();
        // With singleLineTitle, a title too long for one line is cut at the end with an ellipsis
        // instead of wrapping onto more lines.
        if (singleLineTitle) {
            dialog.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
            dialog.getTitleView().setLines(1);
        }
        // Shown only after the title view has been adjusted.
        dialog.show();
    }

    /**
     * Unlike the other dialogs, both buttons use Background_K_100 as their text color. onOk and
     * onCancel receive the clicks.
     */
    public static void showPermissionDialog(Context context, String text, String title,
                                            MaterialDialog.SingleButtonCallback onOk, MaterialDialog.SingleButtonCallback onCancel) {
        new MaterialDialog.Builder(context)
                .content(text)
                .title(title)
                .titleColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .contentColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .onPositive(onOk)
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .onNegative(onCancel)
                .show();
    }

    /**
     * The title is the phone number itself, and the items come from R.array.cell_phone_options.
     * The order of that array must match the switch: position 0 calls the number, position 1
     * messages it, and any other position does nothing.
     */
    public static void showCellPhoneDialog(Context context, String phone, SubmittedInfoView.OnPhoneActionListener onPhoneActionListener) {
        new MaterialDialog.Builder(context)
                .title(phone)
                .items(R.array.cell_phone_options)
                .titleColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .contentColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .itemsCallback((MaterialDialog dialog, View itemView, int position, CharSequence text) -> {
                    switch (position) {
                        case 0:
                            onPhoneActionListener.call(phone);
                            break;
                        case 1:
                            onPhoneActionListener.message(phone);
                            break;
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .negativeText(context.getString(R.string.cancel))
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100))
                .show();
    }

    /**
     * Returns the shown dialog. A non-closeable update prompt has no cancel button and ignores
     * back and outside taps, so the caller needs this reference to close it.
     */
    public static MaterialDialog showAppUpdateDialog(Context context, String title, String text, boolean isCloseable, MaterialDialog.SingleButtonCallback onOk) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(text)
                .contentColor(ContextCompat.getColor(context, R.color.Background_K_100))
                .backgroundColor(ContextCompat.getColor(context, R.color.Background_A_100))
                .titleColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .onPositive((dialog, v) -> dialog.dismiss())
                .positiveText(R.string.update)
                .positiveColor(ContextCompat.getColor(context, R.color.Highlight_main_100))
                .negativeColor(ContextCompat.getColor(context, R.color.Background_H_100));
        // When onOk is null, the dismiss lambda set above stays as the positive action; otherwise
        // onOk takes its place.
        if (onOk != null) builder.onPositive(onOk);
        // The cancel button and the back or outside cancelling follow the same flag, so either
        // every way to close without updating is available or none is.
        if (isCloseable) {
            builder.negativeText(R.string.cancel);
            builder.onNegative((dialog, which) -> dialog.dismiss());
        }
        builder.cancelable(isCloseable);
        builder.canceledOnTouchOutside(isCloseable);
        return builder.show();
    }

    /**
     * Callback for showResetScore: onCancel runs for the cancel button, and onResetScore receives
     * the dialog's inflated custom view.
     */
    public interface OnBaseResetScoreListener {
        void onCancel();

        void onResetScore(View customView);
    }
}
