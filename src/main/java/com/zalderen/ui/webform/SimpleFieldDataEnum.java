/*
 * Pairs a form field with its submitted value and the action tied to it. The constructor takes the
 * field's title as the display name and turns the action string into an Action through findAction,
 * which falls back to UNKNOWN.
 */
package com.zalderen.ui.webform;

import android.text.TextUtils;

import com.zalderen.data.model.FormData;

public class SimpleFieldDataEnum {

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Action getAction() {
        return action;
    }

    public FormData.Fields getFormField(){
        return formField;
    }
    public enum Action {
        EMAIL("Contact.email"),
        WEBSITE("Contact.website"),
        PHONE("Contact.phone"),
        CELL_PHONE("Contact.cellphone"),
        UNKNOWN("");

        private final String actionKey;

        Action(String actionKey) {
            this.actionKey = actionKey;
        }

        /**
         * A null or empty key gives UNKNOWN at once, and UNKNOWN's own empty key is never matched
         * in the loop. Matching ignores case: "contact.EMAIL" returns EMAIL, while "Contact.fax"
         * returns UNKNOWN.
         */
        public static Action findAction(String key){
            if(TextUtils.isEmpty(key))
                return UNKNOWN;

            Action[] actions = values();

            for (Action action : actions) {
                if (action.actionKey.equalsIgnoreCase(key)) {
                    return action;
                }
            }

            return UNKNOWN;
        }

        public String getActionKey() {
            return actionKey;
        }
    }

    private final FormData.Fields formField;
    private final String name;
    private final String value;
    private final Action action;

    public SimpleFieldDataEnum(FormData.Fields fields, String value, String action) {
        formField = fields;
        // fields must be non-null, because its title is read here.
        this.name = fields.getTitle();
        this.value = value;
        this.action = Action.findAction(action);
    }
}
