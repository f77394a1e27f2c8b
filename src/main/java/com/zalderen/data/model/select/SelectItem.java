/*
 * Selectable option carrying an id, a name, an optional title and a selection flag, with fields
 * kept package-private so its Parcelable companion can copy them directly. Equality and hashing
 * use only the id. So two items with the same id but different names or selection states are
 * equal, and a hash set keeps only one of them.
 */
package com.zalderen.data.model.select;

import com.zalderen.data.model.BaseFields;

import org.parceler.Parcel;

@Parcel
public class SelectItem implements BaseFields {

    int id;
    String name;
    String title;
    boolean isSelected;

    public SelectItem(int id, String name) {
        this.setId(id);
        this.setName(name);
    }

    public SelectItem(int id, String name, Object object) {
        this.setId(id);
        this.setName(name);
    }

    public SelectItem(int id, String name, boolean isSelected) {
        this.setId(id);
        this.setName(name);
        this.setSelected(isSelected);
    }

    /**
     * Only the name is set; the id keeps its default of 0, so every item built this way equals
     * every other such item.
     */
    public SelectItem(String key) {
        this.setName(key);
    }

    public SelectItem() {
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only; name, title and isSelected are ignored.
        if(o instanceof SelectItem && ((SelectItem) o).getId() == this.id){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from the id alone, matching equals; for example, id 5 gives 31 * 17 + 5 = 532.
        int result = 17;
        result = 31 * result + this.id;
        return result;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
