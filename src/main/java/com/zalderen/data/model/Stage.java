/*
 * Holds one stage entry: an id, a probability, a name and a selected flag, along with the roles
 * inherited from BaseRoles. Its fields are package-private so Stage$$Parcelable can read and write
 * them directly.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class Stage extends BaseRoles implements BaseFields {

    int id, probability;
    String name;
    boolean selected;

    /**
     * probability stays 0 and selected stays false.
     */
    public Stage(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Stage(int id, int probability, String name) {
        this.id = id;
        this.probability = probability;
        this.name = name;
    }

    /**
     * Used by Stage$$Parcelable.read, which creates an empty Stage and fills every field itself.
     */
    public Stage() {
    }

    public int getId() {
        return id;
    }

    public int getProbability() {
        return probability;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
