/*
 * Shows a list of accounts as title and description rows and filters it by name as the user types.
 * The full list stays in relations, while filteredRelations, a separate copy, is what the rows
 * display. Each published filter result reports the new count, and whether this is the
 * subsidiaries list, back through Callback. A row tap hands its account to the same callback.
 * Descriptions come from the connected clients whose related id matches the row's account.
 */
package com.zalderen.ui.relations;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.ConnectedClient;

import java.util.ArrayList;
import java.util.List;

public class RelationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Implemented by the host screen; neither method is called when the adapter was given a null
     * callback.
     */
    public interface Callback {
        void onCompanyClicked(Account.Out.Data company);
        void onCompaniesFiltered(int itemCount, boolean isSubsidiaries);
    }

    private Context context;
    private List<Account.Out.Data> relations;
    private List<Account.Out.Data> filteredRelations;
    private List<ConnectedClient> connectedClients;
    private Callback callback;
    private boolean isSubsidiaries;
    /**
     * Chooses which description of a matching connected client a row shows.
     */
    private boolean isCompany;

    public RelationsAdapter(Context context, List<Account.Out.Data> relations, List<ConnectedClient> relationTypes, boolean isCompany, Callback callback) {
        this.context = context;
        this.relations = relations;
        // A copy, so the clear and addAll done while filtering leave the caller's list intact.
        this.filteredRelations = new ArrayList<>(relations);
        this.connectedClients = relationTypes;
        this.callback = callback;
        this.isCompany = isCompany;
        // A list without relation types is the subsidiaries list
        this.isSubsidiaries = relationTypes == null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRelation((ViewHolder) holder, filteredRelations.get(position));
    }

    private void bindRelation(ViewHolder holder, Account.Out.Data company) {
        // Empty or null names are written as blank text, so a reused holder does not keep an
        // earlier row's title.
        if (!TextUtils.isEmpty(company.getName()))
            holder.tvTitle.setText(company.getName());
        else
            holder.tvTitle.setText("");

        if (connectedClients != null) {
            // Every client whose related id equals the account id writes the description, so with
            // several matches the last one in the list is shown.
            for (int i = 0; i < connectedClients.size(); i++) {
                ConnectedClient connectedClient = connectedClients.get(i);
                if (connectedClient.getRelatedToClientId() == company.getId()) {
                    holder.tvDescription.setText(isCompany ? connectedClient.getDescriptionChildParent() : connectedClient.getDescription());
                }
            }
        } else {
            // A null client list means no descriptions at all, as for the subsidiaries list.
            holder.tvDescription.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (callback != null)
                callback.onCompanyClicked(company);
        });
    }

    @Override
    public int getItemCount() {
        return filteredRelations.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is used as given against lowercased names, so uppercase letters
                // in it never match; the fragment lowercases it first. For example "ab" keeps
                // "Abel" and "Cab" but drops "Dorn".
                String charString = constraint.toString();
                List<Account.Out.Data> filteredList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list.
                    filteredList = relations;
                } else {
                    filteredList = new ArrayList<>();
                    for (Account.Out.Data company : relations) {
                        if (company.getName().toLowerCase().contains(charString))
                            filteredList.add(company);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the displayed list is replaced wholesale and every row
                // redrawn.
                filteredRelations.clear();
                if (results.values != null)
                    filteredRelations.addAll((ArrayList<Account.Out.Data>) results.values);

                notifyDataSetChanged();

                // The new count lets the host hide this list's header when nothing matches.
                if (callback != null)
                    callback.onCompaniesFiltered(filteredRelations.size(), isSubsidiaries);
            }
        };
    }

    /**
     * Holds the title and description views of one item_relation row, bound by ButterKnife on
     * construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView tvTitle;
        @BindView(R.id.item_description)
        TextView tvDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
