/*
 * Turns two sets of bucketed per-user activity counts, one open and one closed, into maps from
 * user id to count. From those maps it gives the totals, the union of user ids, and a user list
 * cut down to users found in either map. The maps must exist before any users are filtered, so
 * both constructors build open and closed first, and setUsers depends on them being set.
 */
package com.zalderen.data.model.activity;

import com.zalderen.data.model.User;
import com.zalderen.data.model.UsersActivities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesReport {

    private HashMap<Long, Integer> open;
    private HashMap<Long, Integer> closed;
    /**
     * Stays null after the two-argument constructor until setUsers is called.
     */
    private List<User> users;


    public ActivitiesReport(UsersActivities openActivities, UsersActivities closedActivities) {
        this.open = createMappedList(openActivities);
        this.closed = createMappedList(closedActivities);
    }

    public ActivitiesReport(UsersActivities openActivities, UsersActivities closedActivities, List<User> users) {
        this.open = createMappedList(openActivities);
        this.closed = createMappedList(closedActivities);
        this.users = getFilteredUsers(users);
    }

    /**
     * Creates a map of user id to activity count from the user buckets
     */

    private HashMap<Long, Integer> createMappedList(UsersActivities usersActivities) {
        // A null input, or a missing user or bucket list, yields an empty map. If two buckets
        // share a key, the later count replaces the earlier one. Example: buckets (5, 3) and (7,
        // 2) give {5=3, 7=2}.
        HashMap<Long, Integer> list = new HashMap<>();

        boolean hasValues = usersActivities != null && usersActivities.getUser() != null && usersActivities.getUser().getBuckets() != null;

        if (hasValues) {

            for (UsersActivities.Bucket item : usersActivities.getUser().getBuckets()) {
                list.put(item.getKey(), item.getDoc_count());
            }
        }
        return list;
    }

    public void setUsers(List<User> users) {
        this.users = getFilteredUsers(users);
    }

    private List<User> getFilteredUsers(List<User> users) {
        List<User> list = new ArrayList<>();
        // users must not be null. Each user is checked against the maps as they stand now, so a
        // later setOpen or setClosed does not filter the list again.
        for (User item : users) {
            // The cast boxes the id as a Long, because a boxed Integer would never equal the Long
            // keys of the maps.
            if (open.containsKey((long) item.getId()) || closed.containsKey((long) item.getId())) {
                list.add(item);
            }
        }
        return list;
    }

    public List<Long> getUserIds() {

        // Example: open keys {1, 2} and closed keys {2, 3} give the three ids 1, 2 and 3, in
        // HashSet order rather than sorted.
        Set<Long> set = new HashSet<>(open.keySet());
        set.addAll(closed.keySet());
        return new ArrayList<>(set);
    }

    public int getOpenCount() {
        int amount = 0;
        // Sums the counts of every user; for the map {5=3, 7=2} the total is 5, and an empty map
        // gives 0.
        for (Map.Entry<Long, Integer> entry : open.entrySet()) {
            amount += entry.getValue();
        }
        return amount;
    }

    public int getClosedCount() {
        int amount = 0;
        for (Map.Entry<Long, Integer> entry : closed.entrySet()) {
            amount += entry.getValue();
        }
        return amount;
    }

    public HashMap<Long, Integer> getOpen() {
        return open;
    }

    public HashMap<Long, Integer> getClosed() {
        return closed;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setOpen(HashMap<Long, Integer> open) {
        this.open = open;
    }

    public void setClosed(HashMap<Long, Integer> closed) {
        this.closed = closed;
    }


}
