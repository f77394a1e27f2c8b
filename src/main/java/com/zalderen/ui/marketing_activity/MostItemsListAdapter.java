/*
 * Shows the first five or ten of a list of MostItem entries. Each row has a label, a percentage
 * and, optionally, an icon picked by matching the label text. The constructor copies the items
 * into its own list, and getCount and getView read that copy, so later changes to the caller's
 * list never appear. setMode switches between the two caps and redraws. setShowIcons does not
 * notify, so it must be called before the rows are drawn.
 */
package com.zalderen.ui.marketing_activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.data.model.MostItem;

import java.util.ArrayList;
import java.util.List;

public class MostItemsListAdapter extends ArrayAdapter<MostItem> {

    /**
     * Compared only in getCount. Any mode value other than MODE_5 gets the ten-row cap.
     */
    public static int MODE_5 = 1;
    public static int MODE_10 = 2;

    int mode = MODE_5;

    boolean showIcons = false;

    boolean isAd = false;

    private ArrayList<MostItem> itemsList = new ArrayList<>();

    private Context context;

    /**
     * The items are copied with addAll, so a null list throws NullPointerException here.
     */
    public MostItemsListAdapter(Context context, int resource, List<MostItem> objects) {
        super(context, resource, objects);

        itemsList.addAll(objects);
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;

        notifyDataSetChanged();
    }

    private int iconWidth;
    private int iconHeight;
    private int color;

    public void setupAdItem(int width, int height, int color) {
        iconHeight = height;
        iconWidth = width;
        this.color = color;
        isAd = true;
    }

    @Override
    public int getCount() {
        // Caps the count at the mode's limit. With 7 items, MODE_5 gives 5 and MODE_10 gives 7.
        // With 3 items, both give 3.
        if(mode == MODE_5) {
            return itemsList.size() >= 5 ? 5 : itemsList.size();
        }
        else {
            return itemsList.size() >= 10 ? 10 : itemsList.size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call instead of reusing convertView. A row therefore never
        // keeps text sizes or icon visibility from an earlier position.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.icon_title_percentage_item, parent, false);

        TextView text = view.findViewById(R.id.icon_text_item_percentage_text);
        text.setText(itemsList.get(position).getText());

        ImageView icon = view.findViewById(R.id.icon_text_item_percentage_icon);

        // Empty options, so Glide loads each drawable with its default settings.
        RequestOptions options = new RequestOptions();

        if(showIcons) {
            // Keys match exactly, including case. A label matching none of the keys leaves the
            // icon view untouched, with nothing loaded into it. A null label throws
            // NullPointerException at this switch.
            switch (itemsList.get(position).getText()) {
                case "google":
                    Glide.with(context).load(R.drawable.google).apply(options).into(icon);
                    break;
                case "facebook":
                    Glide.with(context).load(R.drawable.facebook).apply(options).into(icon);
                    break;
                case "adwords":
                    Glide.with(context).load(R.drawable.adwords).apply(options).into(icon);
                    break;
                case "linkedin":
                    Glide.with(context).load(R.drawable.linkedin).apply(options).into(icon);
                    break;
                case "upsalesmail":
                    Glide.with(context).load(R.drawable.zalderen_logo_new).apply(options).into(icon);
                    // The zalderen keys also replace the raw key shown as the label with a display
                    // name.
                    text.setText("Zalderen Mail");
                    break;
                case "upsalesads":
                    Glide.with(context).load(R.drawable.zalderen_logo_new).apply(options).into(icon);
                    text.setText("Zalderen Ads");
                    break;
            }
        }
        else {
            // GONE removes the icon from the layout as well as hiding it, unlike INVISIBLE.
            icon.setVisibility(View.GONE);
        }


        TextView percentage = view.findViewById(R.id.icon_text_item_percentage_percentage);
        percentage.setText(itemsList.get(position).getPercent());
        // Only the first row gets larger text. Every other row keeps the text sizes set in the
        // layout.
        if(position == 0){
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            percentage.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        }

        return view;
    }

    public int getMode() {
        return mode;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    /**
     * Overwrites the flag that setupAdItem sets, so the call made last decides its value.
     */
    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }
}
