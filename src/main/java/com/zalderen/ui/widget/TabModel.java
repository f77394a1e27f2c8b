/*
 * Holds the label, value text and icon resource id for one tab of StylableTabLayout. Each
 * constructor sets only the fields it takes and leaves the rest null. createTabs treats a null or
 * empty label or value as keeping the layout's text, and it skips a null icon.
 */
package com.zalderen.ui.widget;

public class TabModel {

    String label;
    String value;
    Integer icon;

    public TabModel(String label, String value, Integer icon) {
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public TabModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public TabModel(String label, Integer icon) {
        this.label = label;
        this.icon = icon;
    }

    public TabModel(Integer icon) {
        this.icon = icon;
    }

    public TabModel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
