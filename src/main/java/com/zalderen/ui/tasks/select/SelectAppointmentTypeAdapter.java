/*
 * Shows appointment types in a RecyclerView as a single-choice list with a text filter over their
 * names. Two lists are held: the full list, which selection changes act on, and the filtered list,
 * which drives the item count and binding. The Filter from getFilter swaps in the filtered list
 * and reports its size to the registered listener. A click marks one type selected, clears the
 * rest, redraws every row and then tells the listener. A listener must be added before any click
 * or filter result arrives, because both call it without a null check.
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
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectAppointmentTypeAdapter extends RecyclerView.Adapter<SelectAppointmentTypeAdapter.ViewHolder> implements Filterable {
  private Context context;
  /**
   * Kept by reference from the constructor, so the selected flags set here change the caller's own
   * items.
   */
  private List<AppointmentType> appointmentTypesList;
  /**
   * Starts as the same list object as the full list and is replaced on every published filter
   * result. Binding positions index into this list.
   */
  private List<AppointmentType> filteredAppointmentTypesList;

  private OnAppointmentTypeClickListener listener;

  SelectAppointmentTypeAdapter(Context context, List<AppointmentType> appointmentTypesList) {
    this.context = context;
    this.appointmentTypesList = appointmentTypesList;
    this.filteredAppointmentTypesList = appointmentTypesList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false so that the RecyclerView adds the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    bindActivityType(holder, position);
  }

  @Override
  public int getItemCount() {
    return filteredAppointmentTypesList.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<AppointmentType> results;
        // An empty query returns the full list itself, so clearing the search shows every type
        // again.
        if (charString.isEmpty()) {
          results = appointmentTypesList;
        } else {
          // Example: with names "Consult", "Call" and null, the query "CON" keeps only "Consult".
          // Null names are skipped instead of throwing.
          List<AppointmentType> filteredList = new ArrayList<AppointmentType>();
          for (AppointmentType row : appointmentTypesList) {

            // case-insensitive match on the type name
            if (row.getName() != null && row.getName().toLowerCase().contains(charString.toLowerCase())) {
              filteredList.add(row);
            }
          }

          results = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The listener hears the new count before the rows are redrawn.
        filteredAppointmentTypesList = (ArrayList<AppointmentType>) filterResults.values;
        listener.onAppointmentTypeFilter(filteredAppointmentTypesList.size());
        notifyDataSetChanged();
      }
    };
  }

  private void bindActivityType(@NonNull ViewHolder holder, int position) {
    AppointmentType appointmentType = filteredAppointmentTypesList.get(position);

    if (!TextUtils.isEmpty(appointmentType.getName())) {
      holder.selectLabel.setText(appointmentType.getName());
    } else {
      holder.selectLabel.setText("");
    }
    // A selected type gets a freshly built round check icon on each bind, and other types get the
    // grey circle. Because both cases are set, a recycled row never keeps an old icon.
    if (appointmentType.isSelected()) {
      holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
      holder.selectCheckBox.setChecked(true);
    } else {
      holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
      holder.selectCheckBox.setChecked(false);
    }

    // The row and the check box run the same action, so tapping either one selects this type.
    holder.selectCheckBox.setOnClickListener(v -> {
      removeAllChecked(appointmentType);
      listener.onAppointmentTypeClicked(appointmentType);
    });
    holder.selectHolder.setOnClickListener(v -> {
      removeAllChecked(appointmentType);
      listener.onAppointmentTypeClicked(appointmentType);
    });
  }

  /**
   * Builds a round icon that draws the check glyph from the icon font in the highlight colour. Its
   * size comes from the check_icon_size and item_select_text_size dimensions.
   */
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

  /**
   * Makes this type the only selected one among all types. It then redraws every row so the
   * previous check disappears.
   */
  private void removeAllChecked(AppointmentType appointmentType) {
    // Walks the full list rather than the filtered one, so a type hidden by the current query also
    // loses its selection.
    for (AppointmentType type : appointmentTypesList) {
      if (type.isSelected()) {
        type.setSelected(false);
      }
    }
    appointmentType.setSelected(true);

    // Any row may change its check state, so the whole data set is redrawn rather than one item.
    notifyDataSetChanged();
  }

  void addOnAppointmentTypeClickListener(OnAppointmentTypeClickListener listener) {
    this.listener = listener;
  }

  /**
   * After this, any click or published filter result fails until a new listener is added.
   */
  void removeOnAppointmentTypeClickListener() {
    listener = null;
  }

  /**
   * Receives each selection, and after each filter pass the number of types left visible.
   */
  interface OnAppointmentTypeClickListener {
    void onAppointmentTypeClicked(AppointmentType appointmentType);
    void onAppointmentTypeFilter(int typesCount);
  }

  /**
   * Holds one row's views. ButterKnife.bind fills the three fields by id through the matching
   * binding class.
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
