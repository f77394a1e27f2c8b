/*
 * Holds a form as Gson parses it from JSON and as the matching $$Parcelable classes move it
 * through a Parcel. Its fields are package-private, so those classes in the same package set them
 * directly, while outside code only reads them through the getters. A form holds lists of Fields
 * and Actions, each of which may carry a list of Properties, plus one User. The no-argument
 * constructors are what the parcel readers call before filling each object.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FormData {
    String title;
    String landingPage;
    String description;
    int id;
    String name;
    Date regDate;
    /**
     * Gson parses this flag with BooleanJsonDeserializer instead of its default boolean handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean redirect;
    String buttonText;
    int views;
    int submits;
    int score;
    String thankYouTitle;
    String thankYouText;
    /**
     * showTitle is an int, not a boolean, and is parcelled with writeInt as a plain number.
     */
    int showTitle;
    String buttonBgColor;
    String uuid;
    boolean userRemovable;
    boolean userEditable;
    /**
     * Both lists may be null, either after a parcel round trip that wrote -1 or when Gson found no
     * value for them.
     */
    List<Fields> fields;
    List<Actions> actions;
    User user;
    String textColor;
    String buttonTextColor;
    String backgroundColor;

    public FormData() {
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public Date getRegDate() {
        return regDate;
    }

    public int getViews() {
        return views;
    }

    public int getSubmits() {
        return submits;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getThankYouTitle() {
        return thankYouTitle;
    }

    public String getThankYouText() {
        return thankYouText;
    }

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public User getUser() {
        return user;
    }

    public int getScore() {
        return score;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public int getShowTitle() {
        return showTitle;
    }

    /**
     * Returns the held list itself, so changes made through it show in this form and in whatever
     * is parcelled afterwards.
     */
    public List<Fields> getFields() {
        return fields;
    }

    public List<Actions> getActions() {
        return actions;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public boolean isUserEditable() {
        return userEditable;
    }

    /**
     * Shared leaf type: both Actions and Fields keep lists of these.
     */
    @Parcel
    public static class Properties {
        String name;
        String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    @Parcel
    public static class Actions {
        String action;
        int id;
        List<Properties> properties;

        public int getId() {
            return id;
        }

        public String getAction() {
            return action;
        }

        public List<Properties> getProperties() {
            return properties;
        }
    }

    @Parcel
    public static class Fields {
        String name;
        String title;
        String datatype;
        String options;
        int sort;
        /**
         * The same adapter as redirect, applied to the required flag.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean required;
        List<Properties> properties;
        int formId;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDatatype() {
            return datatype;
        }

        public String getOptions() {
            return options;
        }

        public int getSort() {
            return sort;
        }

        public List<Properties> getProperties() {
            return properties;
        }

        public int getFormId() {
            return formId;
        }
    }
}
