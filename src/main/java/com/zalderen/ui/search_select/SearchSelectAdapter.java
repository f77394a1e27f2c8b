/*
 * Each row's view type comes from the entity alone: a non-null header makes a header row and
 * anything else an entity row, and onCreateViewHolder inflates the matching layout. Binding either
 * fills the header text, or picks the icon, title and client. It tests the entity's company,
 * contact, opportunity and appointment in that order and falls back to the activity. The two
 * listeners are separate fields read at different times. The click listener is read when a row is
 * tapped. The remove listener is read both when a row is bound, for icon visibility, and when the
 * remove icon is tapped.
 */
package com.zalderen.ui.search_select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Client;

import java.util.List;

/**
 * Rows of SearchTaskEntity: a header row for a header entity, otherwise an icon for the kind
 * (company, contact, opportunity, appointment, to-do), its name and its company. A row tap goes to
 * the click listener; the remove icon shows only while a remove listener is set. The list is held
 * by reference: callers change it and notify.
 */
public class SearchSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types: getItemViewType returns them and onCreateViewHolder switches on them.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ENTITY = 1;

    private Context context;
    private List<SearchTaskEntity> entities;
    private OnSearchEntityClickListener clickListener;
    private OnSearchEntityRemoveListener removeListener;

    public SearchSelectAdapter(Context context, List<SearchTaskEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemViewType(int position) {
        // A header entity becomes a header row whatever else it holds; an empty but non-null
        // header still does.
        return entities.get(position).getHeader() != null ? TYPE_HEADER : TYPE_ENTITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER)
            return new HeaderViewHolder(inflater.inflate(R.layout.item_quick_search_header, parent, false));
        return new EntityViewHolder(inflater.inflate(R.layout.item_search_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchTaskEntity entity = entities.get(position);
        // The holder class, which follows from the view type, decides the branch.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).label.setText(entity.getHeader());
            return;
        }

        EntityViewHolder entityHolder = (EntityViewHolder) holder;
        int icon;
        String title;
        Client client = null;
        // The first match wins. An entity with both a company and a contact shows the home icon
        // and the company name, with no subtitle, since company rows never set a client.
        if (entity.getCompany() != null) {
            icon = R.string.fa_home;
            title = entity.getCompany().getName();
        } else if (entity.getContact() != null) {
            icon = R.string.fa_user;
            title = entity.getContact().getName();
            client = entity.getContact().getClient();
        } else if (entity.getOpportunity() != null) {
            icon = R.string.fa_filter;
            title = entity.getOpportunity().getDescription();
            client = entity.getOpportunity().getClient();
        } else if (entity.getAppointment() != null) {
            icon = R.string.fa_calendar;
            title = entity.getAppointment().getDescription();
            client = entity.getAppointment().getClient();
        } else {
            icon = R.string.fa_check;
            // With no activity either, the row shows the check icon, an empty title and no
            // subtitle.
            title = entity.getActivity() != null ? entity.getActivity().getDescription() : "";
            client = entity.getActivity() != null ? entity.getActivity().getClient() : null;
        }

        // icon is a string resource ID, so setText(int) loads the glyph text from resources.
        entityHolder.icon.setText(icon);
        entityHolder.title.setText(title);
        entityHolder.subtitle.setText(client != null ? client.getName() : "");
        // When there is no client, the subtitle is hidden instead of left as an empty line.
        entityHolder.subtitle.setVisibility(client != null ? View.VISIBLE : View.GONE);

        // The listener is looked up on each tap, so setting or clearing it needs no rebind.
        entityHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onSearchEntityClick(entity);
        });

        // This is read at bind time, unlike the click listener, which is why the remove-listener
        // setters notify.
        entityHolder.remove.setVisibility(removeListener != null ? View.VISIBLE : View.GONE);
        entityHolder.remove.setOnClickListener(v -> {
            if (removeListener != null)
                removeListener.onSearchEntityRemoved(entity);
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Only one listener of each kind is kept; adding one replaces the previous. Adding or removing
     * the remove listener shows or hides the remove icons.
     */
    public void addOnSearchEntityClickListener(OnSearchEntityClickListener listener) {
        this.clickListener = listener;
    }

    public void removeOnSearchEntityClickListener() {
        this.clickListener = null;
    }

    public void addOnSearchEntityRemoveListener(OnSearchEntityRemoveListener listener) {
        this.removeListener = listener;
        // Rebinds every row so the remove icons appear.
        notifyDataSetChanged();
    }

    public void removeOnSearchEntityRemoveListener() {
        this.removeListener = null;
        // Rebinds so the icons disappear; a tap on a still-visible icon before then does nothing.
        notifyDataSetChanged();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Plain findViewById is used here; this adapter does no ButterKnife binding.
            label = itemView.findViewById(R.id.header_label);
        }
    }

    static class EntityViewHolder extends RecyclerView.ViewHolder {
        final TextView icon;
        final TextView title;
        final TextView subtitle;
        final TextView remove;

        EntityViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.search_select_icon);
            title = itemView.findViewById(R.id.search_select_title);
            subtitle = itemView.findViewById(R.id.search_select_subtitle);
            remove = itemView.findViewById(R.id.search_select_remove);
        }
    }

    public interface OnSearchEntityClickListener {
        void onSearchEntityClick(SearchTaskEntity searchEntity);
    }

    public interface OnSearchEntityRemoveListener {
        void onSearchEntityRemoved(SearchTaskEntity searchEntity);
    }
}
