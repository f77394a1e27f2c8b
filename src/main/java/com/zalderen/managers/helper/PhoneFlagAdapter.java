/*
 * Shows phone prefixes in a RecyclerView, each row with a flag image, the dialing code and the
 * country name, and narrows them by a typed query. The source list is kept as given, while
 * phonePrefixesFiltered backs the item count, binding and clicks. The filter builds a new list in
 * performFiltering, and publishResults copies it into phonePrefixesFiltered before redrawing. A
 * tap on a row passes the filtered entry at that position to the optional Callback.
 */
package com.zalderen.managers.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhoneFlagAdapter extends RecyclerView.Adapter<PhoneFlagAdapter.ViewHolder> implements Filterable {

    /**
     * Source list that the filter matches against; the adapter only reads it.
     */
    List<PhonePrefix> phonePrefixes;
    List<PhonePrefix> phonePrefixesFiltered;
    Context context;
    Callback callback;

    public PhoneFlagAdapter(Context context, List<PhonePrefix> phonePrefixes) {
        this.context = context;
        this.phonePrefixes = phonePrefixes;
        // A separate copy is needed because publishResults clears this list. Sharing the source
        // instance would empty the source before addAll.
        this.phonePrefixesFiltered = new ArrayList<>(phonePrefixes);
    }

    public PhoneFlagAdapter(Context context, List<PhonePrefix> phonePrefixes, Callback callback) {
        this.context = context;
        this.phonePrefixes = phonePrefixes;
        this.phonePrefixesFiltered = new ArrayList<>(phonePrefixes);
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phone_flag_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        PhonePrefix phonePrefix = phonePrefixesFiltered.get(i);

        // The code text is the prefix string resource followed by the phone code.
        viewHolder.code.setText(context.getString(R.string.phone_country_code_prefix) + phonePrefix.getPhoneCode());
        viewHolder.name.setText(phonePrefix.getCountry());
        // The drawable is looked up by the lowercased country code in the "com.zalderen" package.
        // getIdentifier returns 0 when no drawable has that name.
        int flag = context.getResources().getIdentifier(phonePrefix.getCountryCode().toLowerCase(Locale.ROOT), "drawable", "com.zalderen");
        viewHolder.icon.setImageResource(flag);
    }

    @Override
    public int getItemCount() {
        return phonePrefixesFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<PhonePrefix> filteredList;
                // An empty query restores every entry by returning the source list itself.
                if (charString.isEmpty()) {
                    filteredList = phonePrefixes;
                } else {
                    filteredList = new ArrayList<>();
                    charString = Utils.removeNonAlphanumeric(charString.toLowerCase());
                    // After lowercasing and removeNonAlphanumeric, a digits-only query matches
                    // phone codes by substring, and any other query matches country names. For
                    // example, "46" searches codes and "swe" searches countries.
                    if(charString.matches("[0-9]+")){
                        for (PhonePrefix phonePrefix : phonePrefixes) {
                            if (phonePrefix.getPhoneCode().toLowerCase().contains(charString)) {
                                filteredList.add(phonePrefix);
                            }
                        }
                    } else {
                        for (PhonePrefix phonePrefix : phonePrefixes) {
                            if (phonePrefix.getCountry().toLowerCase().contains(charString)) {
                                filteredList.add(phonePrefix);
                            }
                        }
                    }

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ArrayList<PhonePrefix> oldList = (ArrayList<PhonePrefix>) filterResults.values;
                // Clearing and refilling keeps the same list object that getItemCount and clicks
                // read; the whole list is then redrawn.
                phonePrefixesFiltered.clear();
                phonePrefixesFiltered.addAll(oldList);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Lets a callback be attached or replaced after construction, such as after the two-argument
     * constructor. Clicks are ignored while it is null.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }

    public interface Callback{
        void onPhonePrefix(PhonePrefix phonePrefix);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        private TextView name, code;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            code = itemView.findViewById(R.id.code);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the holder has no adapter position, such as during removal,
            // so the lookup is skipped then.
            if(callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onPhonePrefix(phonePrefixesFiltered.get(getAdapterPosition()));
            }
        }
    }
}
