/*
 * Lists users as checkboxes and filters them by name. Each User is wrapped once in a CheckedUser.
 * usersListOriginal holds every wrapper and usersList holds the visible ones, and both lists share
 * the same objects, so a check survives filtering. Clicking a row leaves only that user checked,
 * and getSelectedId reports its id.
 */
package com.zalderen.ui.marketing_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;

import com.zalderen.R;
import com.zalderen.data.model.User;

import java.util.ArrayList;
import java.util.List;

public class UsersListAdapter extends ArrayAdapter<User>{
    ArrayList<CheckedUser> usersList;
    ArrayList<CheckedUser> usersListOriginal;
    Context context;

    /**
     * Counts the visible, filtered list rather than the list held by the ArrayAdapter superclass,
     * so only matching rows are drawn.
     */
    @Override
    public int getCount() {
        return usersList.size();
    }

    public UsersListAdapter(Context context, int textViewResourceId, List<User> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        usersList = new ArrayList<>();
        usersListOriginal = new ArrayList<>();
        addUsersToChecked(objects);
    }

    Filter myFilter = new Filter() {

        int number = -1;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            ArrayList<CheckedUser> tempList=new ArrayList<>();

            if(constraint != null && usersListOriginal!=null) {

                int length=usersListOriginal.size();

                for (int i = 0; i < length; i++) {
                    CheckedUser item  = usersListOriginal.get(i);

                    if(item.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                        tempList.add(item);

                }

                //following two lines is very important
                //as publish result can only take FilterResults objects
                filterResults.values = tempList;
                filterResults.count = tempList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Replaces the visible list. An empty match invalidates the data set instead of only
            // signalling a change.
            usersList = (ArrayList<CheckedUser>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    private void addUsersToChecked(List<User> objects) {
        for (User u : objects) {
            usersList.add(new CheckedUser(u));
        }
        usersListOriginal.addAll(usersList);
    }

    /**
     * Unchecks every user, visible or hidden by the filter, except the one at the given visible
     * row.
     */
    private void clearChecks(int postition) {
        CheckedUser selected = usersList.get(postition);
        for (CheckedUser checkedUser : usersListOriginal) {
            // Wrappers are compared by identity, so only the exact wrapper at the clicked row
            // stays checked, even when two users share a name.
            if (checkedUser != selected) {
                checkedUser.setChecked(false);
            }
        }
    }

    /**
     * Scans only the visible rows and returns the first checked user's id, or -1 when none of them
     * is checked.
     */
    public int getSelectedId() {
        for (CheckedUser checkedUser : usersList)
            if (checkedUser.isChecked) return checkedUser.getId();
        return -1;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = LayoutInflater.from(context).inflate(R.layout.user_check_item, parent, false);
        CheckBox userText = v.findViewById(R.id.user_check);
        userText.setText(usersList.get(position).getName());
        userText.setChecked(usersList.get(position).isChecked());
        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is checked before clearChecks runs, because clearChecks skips that row
                // and unchecks all the others. The refresh then redraws every checkbox from the
                // wrappers.
                usersList.get(position).setChecked(true);
                clearChecks(position);
                UsersListAdapter.this.notifyDataSetChanged();
            }
        });

        return v;
    }
}
