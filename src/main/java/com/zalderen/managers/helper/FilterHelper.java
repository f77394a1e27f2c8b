package com.zalderen.managers.helper;

import com.zalderen.data.model.BaseRoles;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Self;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items (stages, types, categories) the signed-in user's role may use.
 */
public class FilterHelper {

    /**
     * Items without roles are kept for everyone; items with roles only when the user's role is one
     * of them. A user without a role keeps only the items without roles. The order is kept.
     */
    public static <T extends BaseRoles> List<T> getFilteredListByRole(Self.Out.Data self, List<T> items) {
        List<T> filtered = new ArrayList<>();
        if (items == null) return filtered;

        String roleId = self != null && self.getRole() != null ? self.getRole().getId() : null;
        for (T item : items) {
            if (item.getRoles() == null || item.getRoles().isEmpty()) {
                filtered.add(item);
            } else if (roleId != null) {
                for (Role role : item.getRoles()) {
                    if (roleId.equals(role.getId())) {
                        filtered.add(item);
                        break;
                    }
                }
            }
        }
        return filtered;
    }
}
