package com.zalderen.ui.tasks.select;

/**
 * One row of a plain single-choice list (journey steps): key is the value saved, label the text
 * shown.
 */
public class SelectListItem {

    private String key;
    private String label;
    private boolean selected;

    public SelectListItem(String key, String label, boolean selected) {
        this.key = key;
        this.label = label;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
