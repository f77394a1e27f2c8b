/*
 * Describes a snackbar to show: its label text, optional action buttons, an optional style and an
 * optional Snackbar callback. Constructors set the label and actions; the style and callback stay
 * null until their setters are called. Each action pairs a button label with a click listener.
 */
package com.zalderen.data.model.event.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zalderen.data.model.SnackBarStyle;

import java.util.ArrayList;
import java.util.List;

public class ShowSnackBarEvent {


    private String label;
    private List<SnackBarAction> actions;
    private SnackBarStyle snackBarStyle;
    private Snackbar.Callback callback;

    /**
     * Leaves actions null, not empty, so receivers must null-check before iterating.
     */
    public ShowSnackBarEvent(String label) {
        this.label = label;
    }

    /**
     * Wraps the single action in a new list of size one, so getActions returns a mutable
     * one-element list.
     */
    public ShowSnackBarEvent(String label, SnackBarAction action) {
        this.label = label;
        this.actions = new ArrayList<>();
        actions.add(action);
    }

    /**
     * Keeps the caller's list itself, so later changes to it change this event's actions.
     */
    public ShowSnackBarEvent(String label, List<SnackBarAction> actions) {
        this.label = label;
        this.actions = actions;
    }

    public String getLabel() {
        return label;
    }

    public List<SnackBarAction> getActions() {
        return actions;
    }

    public Snackbar.Callback getCallback() {
        return callback;
    }

    public SnackBarStyle getSnackBarStyle() {
        return snackBarStyle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActions(List<SnackBarAction> actions) {
        this.actions = actions;
    }

    public void setCallback(Snackbar.Callback callback) {
        this.callback = callback;
    }

    public void setSnackBarStyle(SnackBarStyle snackBarStyle) {
        this.snackBarStyle = snackBarStyle;
    }

    /**
     * One snackbar button: the text shown and the click listener it runs, both replaceable through
     * setters.
     */
    public static class SnackBarAction {
        private String label;
        private View.OnClickListener listener;

        public SnackBarAction(String label, View.OnClickListener listener) {
            this.label = label;
            this.listener = listener;
        }

        public String getLabel() {
            return label;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }


}
