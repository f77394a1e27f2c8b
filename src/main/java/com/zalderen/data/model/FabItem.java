/*
 * Plain data holder for one floating action menu entry: an int type, a label, font icon and colour
 * resource ids, an alternate-font flag and an active flag, each readable through a getter and
 * changeable through a setter.
 */
package com.zalderen.data.model;

public class FabItem {

    int type;
    String label;
    String description;
    /**
     * Resource ids are kept as plain ints, and nothing here checks that they are valid.
     */
    int fontIconRes;
    int colorRes;
    boolean altFont;
    boolean isActive;

    /**
     * description and altFont are not parameters, so they start as null and false until their
     * setters are called.
     */
    public FabItem(int type, String label, int fontIconRes, int colorRes, boolean isActive) {
        this.type = type;
        this.label = label;
        this.fontIconRes = fontIconRes;
        this.colorRes = colorRes;
        this.isActive = isActive;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() { return description; }

    public int getFontIconRes() { return fontIconRes; }

    public int getColorRes() { return colorRes; }

    public boolean isAltFont() { return altFont; }

    public boolean isActive() {
        return isActive;
    }

    public void setType(int type) {this.type = type;}

    public void setLabel(String label) {this.label = label;}

    public void setDescription(String description) {this.description = description;}

    public void setFontIconRes(int fontIconRes) {this.fontIconRes = fontIconRes;}

    public void setColorRes(int colorRes) {this.colorRes = colorRes;}

    public void setAltFont(boolean altFont) {this.altFont = altFont;}

    public void setActive(boolean active) {
        isActive = active;
    }

}
