package com.zalderen.data.model.event;

/**
 * Event used for hiding a dialog.
 */
public class HideDialogEvent {
}
