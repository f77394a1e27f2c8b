/*
 * Holds the views of one item_activity row for ActivitiesAdapter, which reads and writes the
 * public fields directly. The constructor binds every field through ButterKnife before it touches
 * date, because date is null until binding runs.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.DateView;

public class ActivitiesViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.row)
    public View row;
    @BindView(R.id.vertical_line)
    public View verticalLine;
    @BindView(R.id.content)
    public View content;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.priority_icon)
    public TextView iconPriority;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.date_view)
    public DateView date;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.activity_item)
    public ViewGroup activityItem;
    @BindView(R.id.user_photo)
    public ImageView userPhoto;


    public ActivitiesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Sets the DateView background to transparent once, at creation, so every row this holder
        // builds starts with the same look.
        date.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
    }

}
