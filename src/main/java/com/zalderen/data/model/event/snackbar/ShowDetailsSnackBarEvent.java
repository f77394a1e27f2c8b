/*
 * Snackbar event subtype whose distinct type lets receivers tell it apart from a plain
 * ShowSnackBarEvent.
 */
package com.zalderen.data.model.event.snackbar;

import java.util.List;

/**
 * Adds no fields; each constructor passes its arguments straight to the matching parent
 * constructor.
 */
public class ShowDetailsSnackBarEvent extends ShowSnackBarEvent {


    public ShowDetailsSnackBarEvent(String label) {
        super(label);
    }

    public ShowDetailsSnackBarEvent(String label, SnackBarAction action) {
        super(label, action);
    }

    public ShowDetailsSnackBarEvent(String label, List<SnackBarAction> actions) {
        super(label, actions);
    }



}
