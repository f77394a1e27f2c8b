/*
 * Carries one int type code, given at construction and exposed through a getter with no setter.
 */
package com.zalderen.data.model.event;

public class FabItemClick {
    int type;

    public FabItemClick(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
