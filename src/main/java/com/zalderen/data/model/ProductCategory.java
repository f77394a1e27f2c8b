package com.zalderen.data.model;

/**
 * A product category. parentId is 0 for a top-level category; roles, when given, limit which
 * users see the category and its products.
 */
public class ProductCategory extends BaseRoles {

    int id;
    String name;
    int parentId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }
}
