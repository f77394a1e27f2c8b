/*
 * Converts between model list types by wrapping each element through the target type's
 * constructor, and formats a second count as a localized minutes-and-seconds string. Each
 * converter returns a new list in input order. The ResponseField and User converters return an
 * empty result for null input, while the SelectItem converters iterate directly and need a
 * non-null list.
 */
package com.zalderen.util;

import android.content.Context;

import com.zalderen.R;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.ui.widget.ListCustomField;

import java.util.ArrayList;
import java.util.List;

public class ItemUtils {

    /**
     * Wraps each ResponseField in a ListCustomField.RequestField, keeping the input order.
     */
    public static List<ListCustomField.RequestField> provideCustoms(List<ResponseField> list) {
        List<ListCustomField.RequestField> customFields = new ArrayList<>();
        if (list == null)
            return customFields;
        for (ResponseField field : list) {
            customFields.add(new ListCustomField.RequestField(field));
        }
        return customFields;
    }

    /**
     * Wraps each User in a Users, keeping the input order.
     */
    public static List<Users> provideUsers(List<User> users) {
        List<Users> user = new ArrayList<>();
        if (users == null)
            return user;
        for (User item : users) {
            user.add(new Users(item));
        }
        return user;
    }

    /**
     * Reverse of provideUsers: each Users is turned back into a User.
     */
    public static List<User> provideUserList(List<Users> users) {
        List<User> user = new ArrayList<>();
        if (users == null)
            return user;
        for (Users item : users) {
            user.add(new User(item));
        }
        return user;
    }

    /**
     * Goes through provideUsers, so null input yields an empty array rather than null.
     */
    public static Users[] provideUsersArray(List<User> users) {
        List<Users> user = provideUsers(users);
        return user.toArray(new Users[user.size()]);
    }

    /**
     * items must be non-null; each SelectItem's id and name become a Project.
     */
    public static List<Project> provideProjects(List<SelectItem> items) {
        List<Project> projects = new ArrayList<>();
        for (SelectItem item : items) {
            projects.add(new Project(item.getId(), item.getName()));
        }
        return projects;
    }

    /**
     * Same mapping as provideProjects, but produces Category objects.
     */
    public static List<Category> provideCategories(List<SelectItem> items) {
        List<Category> categories = new ArrayList<>();
        for (SelectItem item : items) {
            categories.add(new Category(item.getId(), item.getName()));
        }
        return categories;
    }

    /**
     * Builds Users from a SelectItem's id and name, unlike provideUsers, which wraps a User.
     */
    public static List<Users> provideItemUsers(List<SelectItem> items) {
        List<Users> users = new ArrayList<>();
        for (SelectItem item : items) {
            users.add(new Users(item.getId(), item.getName()));
        }
        return users;
    }

    public static String convertSeconds(Context context, int totalSeconds) {
        // Whole hours are dropped. For example, 3725 gives 3725 % 3600 = 125, and 125 / 60 = 2
        // minutes; 3725 % 60 = 5 seconds.
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;

        String formattedSeconds;
        // The format string is chosen by count. Exactly 1 minute uses the singular minute format,
        // more than 1 uses the plural one, and 0 minutes falls through to a seconds-only string,
        // singular only for exactly 1 second. So 3725 gives minutes_seconds with (2, 5), and 59
        // gives seconds with 59.
        if (minutes == 1)
            formattedSeconds = context.getString(R.string.minute_seconds, minutes, seconds);
        else if (minutes > 1)
            formattedSeconds = context.getString(R.string.minutes_seconds, minutes, seconds);
        else if (seconds == 1)
            formattedSeconds = context.getString(R.string.second, seconds);
        else
            formattedSeconds = context.getString(R.string.seconds, seconds);

        return formattedSeconds;
    }
}
