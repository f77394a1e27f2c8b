/*
 * Holds one entry with display text, a percent string, a number, a width, a height and a float
 * percentF. Fields are package-private and non-final so MostItem$$Parcelable, in the same package,
 * reads and assigns them directly.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class MostItem {
    String text;
    String percent;
    int number;
    int width;
    int height;
    float percentF;

    /**
     * Needed by the parcel reader, which constructs with this and then assigns every field.
     */
    public MostItem() {
    }

    public MostItem(String text, String percent) {
        this.text = text;
        this.percent = percent;
    }

    /**
     * percentF stays at 0f here; only setPercentF assigns it.
     */
    public MostItem(String text, String percent, int width, int height, int number) {
        this.text = text;
        this.percent = percent;
        this.width = width;
        this.height = height;
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public String getPercent() {
        return percent;
    }

    public int getNumber() {
        return number;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getPercentF() {
        return percentF;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPercentF(float percentF) {
        this.percentF = percentF;
    }
}
