/*
 * Plain holder for one search list entry: a title, a number, an icon string, a section number and
 * an optional font path. Only the five-argument constructor or setFontPath sets fontPath;
 * otherwise getFontPath returns null.
 */
package com.zalderen.data.model.search;

public class SearchListItem {

    String title;
    int number;
    String icon;
    int section;
    String fontPath;

    /**
     * fontPath stays null with this constructor.
     */
    public SearchListItem(String title, int number, String icon, int section) {
        this.title = title;
        this.number = number;
        this.icon = icon;
        this.section = section;
    }

    public SearchListItem(String title, int number, String icon, int section, String fontPath) {
        this.title = title;
        this.number = number;
        this.icon = icon;
        this.section = section;
        this.fontPath = fontPath;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    public int getSection() {
        return section;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }
}
