package com.zalderen.data.model;

import java.util.List;

/**
 * Base of the items that can be limited to user roles (stages, activity and appointment types,
 * categories). An empty or missing list means every role may use the item.
 */
public class BaseRoles {

    List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }
}
