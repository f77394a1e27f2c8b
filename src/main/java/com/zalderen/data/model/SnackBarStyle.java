package com.zalderen.data.model;

import com.zalderen.R;

/**
 * Holds three color values for a snackbar, set from R.color resources. Defaults apply when fewer
 * are given, and the setters change them later.
 */
public class SnackBarStyle {

    private int backgroundColor, actionColor, textColor;

    /**
     * The text color falls back to R.color.default_snackbar_text.
     */
    public SnackBarStyle(int backgroundColor, int actionColor) {
        this.backgroundColor = backgroundColor;
        this.actionColor = actionColor;
        this.textColor = R.color.default_snackbar_text;
    }

    /**
     * The action color falls back to R.color.white and the text color to
     * R.color.default_snackbar_text.
     */
    public SnackBarStyle(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.actionColor = R.color.white;
        this.textColor = R.color.default_snackbar_text;
    }

    /**
     * The order here is background, text, action, unlike the two-argument form, which takes
     * background then action.
     */
    public SnackBarStyle(int backgroundColor, int textColor, int actionColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.actionColor = actionColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getActionColor() {
        return actionColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setActionColor(int actionColor) {
        this.actionColor = actionColor;
    }
}
