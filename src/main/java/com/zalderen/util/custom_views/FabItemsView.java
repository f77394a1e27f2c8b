/*
 * Builds a vertical list of tappable action rows from FabItem models. bind clears all children,
 * then bindItem inflates one fab_item row per model, fills its label, optional description and
 * icon glyph, and appends the row followed by a thin divider view. A tap on a row posts a
 * FabItemClick with that item's type to the default EventBus and then, if a FabItemsCallback was
 * set, calls it with the same type. Inactive items are restyled with disabled colours and italic
 * fonts but keep their click listener.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FabItemsView extends LinearLayout {

    List<FabItem> items;
    LayoutInflater inflater;
    /**
     * Optional listener; while null, a tap is reported only through EventBus.
     */
    FabItemsCallback callback;

    public void setCallback(FabItemsCallback callback) {
        this.callback = callback;
    }

    public FabItemsView(Context context) {
        super(context);
        init();
    }

    public FabItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors; vertical orientation stacks each row and its divider top to
     * bottom.
     */
    private void init() {
        items = new ArrayList<>();
        inflater = LayoutInflater.from(getContext());
        setOrientation(VERTICAL);
    }

    /**
     * Removing every child first makes a second bind replace rows instead of appending; an empty
     * list leaves the view blank. The parameter shadows the items field, which this method leaves
     * untouched.
     */
    public void bind(List<FabItem> items) {
        removeAllViews();
        for (FabItem item : items) {
            bindItem(item);
        }
    }

    private void bindItem(FabItem fabItem) {
        // Inflated with no parent, so addView later gives the row this LinearLayout's default
        // layout params.
        View view = inflater.inflate(R.layout.fab_item, null);
        RelativeLayout holder = view.findViewById(R.id.holder);
        TextView label = view.findViewById(R.id.tvLabel);
        TextView desc = view.findViewById(R.id.tvDesc);
        TextView icon = view.findViewById(R.id.icon);

        // Only alt-font items switch the icon TextView to the icon font; others keep the layout's
        // typeface.
        if (fabItem.isAltFont()) {
            icon.setTypeface(FontCache.getTypeface(getContext().getString(R.string.zalderen_icons_font), getContext()));
        }

        // A null or empty label leaves whatever text the fab_item layout defines.
        if (!TextUtils.isEmpty(fabItem.getLabel())) {
            label.setText(fabItem.getLabel());
        }

        if (!TextUtils.isEmpty(fabItem.getDescription())) {
            desc.setText(fabItem.getDescription());
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        // The icon colour set here is replaced below when the item is inactive.
        icon.setText(fabItem.getFontIconRes());
        icon.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_J_100));

        // Full-width divider of global_divider_height pixels, added after every row including the
        // last.
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Background_D_100));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.global_divider_height));
        divider.setLayoutParams(params);

        // The lambda captures fabItem, so each row reports its own type; EventBus is posted before
        // the callback runs.
        view.setOnClickListener(v -> {
            EventBus.getDefault().post(new FabItemClick(fabItem.getType()));
            if (callback != null) {
                callback.onFabItem(fabItem.getType());
            }
        });

        addView(view);
        addView(divider);

        // Styling runs after addView, overriding the icon colour set above and the layout's label
        // and description fonts.
        if (!fabItem.isActive()) {
            holder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fab_action_item_disabled_background));
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_action_item_disabled_foreground));
            label.setTypeface(FontCache.getTypeface(getContext().getString(R.string.medium_italic_font_path), getContext()));
            desc.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_action_item_disabled_foreground));
            desc.setTypeface(FontCache.getTypeface(getContext().getString(R.string.italic_font_path), getContext()));
            icon.setTextColor(ContextCompat.getColor(getContext(), R.color.fab_action_item_disabled_foreground));
        }
    }

    /**
     * FabView implements this to receive the type of the tapped row.
     */
    public interface FabItemsCallback{
        void onFabItem(int type);
    }
}
