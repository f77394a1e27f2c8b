package com.zalderen.data.model;

import android.net.Uri;

import java.util.List;

import org.parceler.Parcel;

/**
 * One row of a bottom sheet of actions. bottomId is the action's key ("task_send_email",
 * "task_delete_order" ...), label the text shown. value carries what the action works on (a
 * phone number, an e-mail address, a file path, or the icon glyph when hasIcon is set), uriValue
 * a file's Uri and collection several values at once (the addresses of all participants). color
 * is a colour resource for the label, 0 for the default; a disabled row is greyed out.
 */
@Parcel
public class BottomAction {

    String bottomId;
    String label;
    String value;
    Uri uriValue;
    List<String> collection;
    int color;
    boolean disabled;
    boolean hasIcon;

    public BottomAction() {
    }

    public BottomAction(String id, String label) {
        this.bottomId = id;
        this.label = label;
    }

    public BottomAction(String id, String label, String value) {
        this(id, label);
        this.value = value;
    }

    public BottomAction(String id, String label, Uri uriValue) {
        this(id, label);
        this.uriValue = uriValue;
    }

    public BottomAction(String id, String label, int color) {
        this(id, label);
        this.color = color;
    }

    public BottomAction(String id, String label, boolean disabled) {
        this(id, label);
        this.disabled = disabled;
    }

    public BottomAction(String id, String label, boolean disabled, int color) {
        this(id, label, disabled);
        this.color = color;
    }

    public BottomAction(String id, String label, String value, List<String> collection) {
        this(id, label, value);
        this.collection = collection;
    }

    /**
     * A row with an icon; value is the icon's glyph.
     */
    public BottomAction(String id, String label, String value, boolean hasIcon) {
        this(id, label, value);
        this.hasIcon = hasIcon;
    }

    public String getId() {
        return bottomId;
    }

    public String getBottomId() {
        return bottomId;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Uri getUriValue() {
        return uriValue;
    }

    public List<String> getCollection() {
        return collection;
    }

    public int getColor() {
        return color;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean hasIcon() {
        return hasIcon;
    }
}
