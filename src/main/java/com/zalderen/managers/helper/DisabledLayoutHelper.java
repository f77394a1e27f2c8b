package com.zalderen.managers.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.util.font.FontCache;
import com.zalderen.util.font.FontUtil;

import java.util.List;

/**
 * Greys out the fields of a record the user may not edit: taps show why instead of editing, texts
 * and icons turn grey, and the row arrows become lock icons.
 */
public class DisabledLayoutHelper {

    /**
     * Each holder's tap runs the given listener, usually a no-permission message, in place of its
     * edit action.
     */
    public static void setDisabledHolders(Context context, List<View> holders, View.OnClickListener listener) {
        for (View holder : holders) {
            holder.setOnClickListener(listener);
        }
    }

    public static void setDisabledLabels(Context context, List<TextView> labels) {
        int disabledColor = ContextCompat.getColor(context, R.color.task_field_label_disabled_color);
        for (TextView label : labels) {
            label.setTextColor(disabledColor);
        }
    }

    public static void setDisabledIcons(Context context, List<TextView> icons) {
        int disabledColor = ContextCompat.getColor(context, R.color.task_field_label_disabled_color);
        for (TextView icon : icons) {
            icon.setTextColor(disabledColor);
        }
    }

    /**
     * The arrow icons become grey lock icons.
     */
    public static void setLockIcons(Context context, List<TextView> icons) {
        int disabledColor = ContextCompat.getColor(context, R.color.task_field_label_disabled_color);
        for (TextView icon : icons) {
            icon.setTypeface(FontCache.getTypeface(FontUtil.FONT_AWESOME, context));
            icon.setText(R.string.fa_lock);
            icon.setTextColor(disabledColor);
        }
    }
}
