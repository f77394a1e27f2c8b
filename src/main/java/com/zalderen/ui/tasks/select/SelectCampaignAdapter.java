/*
 * Shows projects in a RecyclerView as a single-choice list with a name filter, built the same way
 * as the appointment type list. The full project list holds the selection flags, and the filtered
 * list decides which rows exist and at which positions. Filter results replace the filtered list,
 * notify the listener of the new count and redraw the rows. A tap clears the selected flags on the
 * currently filtered items, selects the tapped project, redraws, and then calls the listener,
 * which must already be set.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Project;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectCampaignAdapter extends RecyclerView.Adapter<SelectCampaignAdapter.ViewHolder> implements Filterable {
  private Context context;
  /**
   * Stored by reference, so the adapter changes the selected flags on the caller's Project
   * objects.
   */
  private List<Project> projectList;
  /**
   * Begins as the same object as projectList. Positions in binding refer to this list.
   */
  private List<Project> filteredProjectList;

  private OnProjectClickListener listener;

  SelectCampaignAdapter(Context context, List<Project> activityTypesList) {
    this.context = context;
    this.projectList = activityTypesList;
    this.filteredProjectList = activityTypesList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    bindActivityType(holder, position);
  }

  @Override
  public int getItemCount() {
    return filteredProjectList.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<Project> result;
        // An empty query hands back projectList itself, which restores every row.
        if (charString.isEmpty()) {
          result = projectList;
        } else {
          // Example: names "Alpha", "alpine" and "Beta" with the query "AL" keep the first two,
          // because both sides are lower-cased before contains.
          List<Project> filteredList = new ArrayList<Project>();
          for (Project row : projectList) {

            // case-insensitive match on the project name
            if (row.getName() != null && row.getName().toLowerCase().contains(charString.toLowerCase())) {
              filteredList.add(row);
            }
          }

          result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The count goes to the listener before notifyDataSetChanged redraws the rows.
        filteredProjectList = (ArrayList<Project>) filterResults.values;
        listener.onProjectFilter(filteredProjectList.size());
        notifyDataSetChanged();
      }
    };
  }

  private void bindActivityType(@NonNull ViewHolder holder, int position) {
    Project project = filteredProjectList.get(position);

    if (!TextUtils.isEmpty(project.getName())) {
      holder.selectLabel.setText(project.getName());
    } else {
      holder.selectLabel.setText("");
    }
    // Both branches set the drawable and the checked state, so a reused row shows only the current
    // project's state.
    if (project.isSelected()) {
      holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
      holder.selectCheckBox.setChecked(true);
    } else {
      holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
      holder.selectCheckBox.setChecked(false);
    }

    // The same handler sits on the check box and on the whole row.
    holder.selectCheckBox.setOnClickListener(v -> {
      removeAllChecked(project);
      listener.onProjectClicked(project);
    });
    holder.selectHolder.setOnClickListener(v -> {
      removeAllChecked(project);
      listener.onProjectClicked(project);
    });
  }

  private TextDrawable createCheckDrawable() {
    return TextDrawable.builder()
      .beginConfig()
      .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
      .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
      .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
      .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
      .endConfig()
      .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
  }

  private void removeAllChecked(Project project) {
    // Clears only items in the current filtered list, so a project hidden by the query keeps its
    // selected flag.
    for (Project item : filteredProjectList) {
      if (item.isSelected()) {
        item.setSelected(false);
      }
    }
    project.setSelected(true);

    // A full redraw is used because the previously checked row may be at any position.
    notifyDataSetChanged();
  }

  void addOnProjectClickListener(OnProjectClickListener listener) {
    this.listener = listener;
  }

  void removeOnProjectClickListener() {
    // Clicks and filter results call the listener directly, so they fail while it is null.
    listener = null;
  }

  /**
   * Gets the chosen project on each tap, and the number of visible projects after each filter
   * pass.
   */
  interface OnProjectClickListener {
    void onProjectClicked(Project project);
    void onProjectFilter(int projectsCount);
  }

  /**
   * Row views are injected by ButterKnife.bind in the constructor, using the ids on the annotated
   * fields.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.select_holder)
    ConstraintLayout selectHolder;
    @BindView(R.id.select_check_box)
    CustomCheckBox selectCheckBox;
    @BindView(R.id.select_label)
    TextView selectLabel;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
