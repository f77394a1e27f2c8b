/*
 * Holds one filter entry: a type code from the TYPE_ constants, a key, display labels, the chosen
 * values, the offered options, a default value, and flags for mandatory and remote search. Items
 * are filled through the constructors, the chaining with* methods or plain setters, as
 * FilterListBuilder does. getValueDescription turns the current selection into a short summary and
 * hands date items to getDateLabel. getDateLabel reads values through getSelectedValues, so the
 * default stands in when nothing is chosen. The fields are package-private and the class is
 * annotated for Parceler, so FilterItem$$Parcelable reads and writes them directly; a new field
 * here needs matching write and read steps there.
 */
package com.zalderen.filters;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FilterItem {

    /**
     * Type codes stored in type. getValueDescription gives NUMERICAL_RANGE a dash separator and
     * routes DATE to getDateLabel, and FilterListBuilder picks one code per add method.
     */
    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_SEGMENTED = 3;
    public static final int TYPE_DATE = 4;
    public static final int TYPE_NUMERICAL = 5;
    public static final int TYPE_NUMERICAL_RANGE = 6;
    public static final int TYPE_STRING = 7;
    public static final int TYPE_SWITCH = 8;
    public static final int TYPE_GROUPED = 9;

    int type;
    String key;
    String label;
    String selectLabel;
    boolean remoteSearch;
    boolean mandatory;
    /**
     * Shown when value is null or empty; getSelectedValues substitutes it as the only selection.
     */
    FilterValue defaultValue;
    /**
     * The current selection. For a date item the labels are timestamp strings that getDateLabel
     * parses.
     */
    List<FilterValue> value;
    /**
     * Choices offered to the user; FilterListBuilder.addOption appends to this list and creates it
     * on first use.
     */
    List<FilterValue> options;
    String observable;

    /**
     * FilterItem$$Parcelable.read uses this to create an empty item and then sets each field.
     */
    public FilterItem() {
    }

    public FilterItem(String key, int type, String label, List<FilterValue> value) {
        this.key = key;
        this.type = type;
        this.label = label;
        this.value = value;
    }

    public FilterItem(String key, int type, String label) {
        this.key = key;
        this.type = type;
        this.label = label;
    }

    public FilterItem(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Each with* method sets one field and returns this, so calls can be chained after a
     * constructor.
     */
    public FilterItem withDefaultValue(FilterValue selected) {
        this.defaultValue = selected;
        return this;
    }

    public FilterItem withLabel(String label) {
        this.label = label;
        return this;
    }

    public FilterItem withSelectLabel(String selectLabel) {
        this.selectLabel = selectLabel;
        return this;
    }

    public FilterItem withValues(List<FilterValue> value) {
        this.value = value;
        return this;
    }

    public FilterItem withOptions(List<FilterValue> options) {
        this.options = options;
        return this;
    }

    /**
     * An empty selection falls back to the default's label, or to an empty string when there is no
     * default.
     */
    public String getValueDescription() {
        if (getValue() == null || getValue().isEmpty()) {
            if (getDefaultValue() != null)
                return getDefaultValue().getLabel();
            else
                return "";
        }
        StringBuilder builder = new StringBuilder();

        String sdivider = ", ";
        // A numeric range joins its values with a dash, so values 10 and 20 give "10 - 20"; other
        // types use a comma.
        if (type == TYPE_NUMERICAL_RANGE) {
            sdivider = " - ";
        }

        //show only the first 5 elements, or all if less than 5
        int maxvalues = 5;
        if (getValue().size() <= maxvalues) {
            maxvalues = getValue().size();
        }

        //handle case where filter has option date
        if (type == TYPE_DATE) {
            return getDateLabel();
        }

        // The separator goes only between entries. With seven values A to G, only the first five
        // are used, giving "A, B, C, D, E" with no trailing separator.
        for (int i = 0; i < maxvalues; i++) {
            builder.append(getValue().get(i).getLabel());

            if (i < maxvalues - 1) {
                builder.append(sdivider);
            }
        }

        return builder.toString();
    }

    /**
     * Each value label must match the pattern yyyy-MM-dd'T'HH:mm:ss+00:00. It is reformatted as
     * day, short month and year in the locale from AppUtils.getDefaultLocaleString.
     */
    public String getDateLabel() {
        String dateLabel;

        // Two values are read as start and end, in that order, and joined with a dash.
        if (getSelectedValues().size() == 2) {
            //range of two dates
            String fromDate = DateUtils.dateToString(DateUtils.parseDate(getSelectedValues().get(0).getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00"), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            String toDate = DateUtils.dateToString(DateUtils.parseDate(getSelectedValues().get(1).getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00"), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            dateLabel = fromDate.concat(" - ").concat(toDate);
        }
        else if (getSelectedValues().size() == 1 ) {
            //only from or to

            String key = getSelectedValues().get(0).getKey();
            // The key match ignores case. The date is prefixed with the localized from or until
            // string, and any other key shows the raw label without parsing.
            if (key.equalsIgnoreCase("from")) {
                String fromDate = DateUtils.dateToString(DateUtils.parseDate(getSelectedValues().get(0).getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00"), "d MMM yyyy", AppUtils.getDefaultLocaleString());
                dateLabel = App.getInstance().getApplicationContext().getString(R.string.from).concat(" ").concat(fromDate);
            } else if (key.equalsIgnoreCase("to")) {
                String toDate = DateUtils.dateToString(DateUtils.parseDate(getSelectedValues().get(0).getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00"), "d MMM yyyy", AppUtils.getDefaultLocaleString());
                dateLabel = App.getInstance().getApplicationContext().getString(R.string.until).concat(" ").concat(toDate);
            }
            else {
                dateLabel = getSelectedValues().get(0).getLabel();
            }
        }
        else {
            // Reached only with three or more values, since getSelectedValues never returns an
            // empty list.
            dateLabel = App.getInstance().getApplicationContext().getString(R.string.all);
        }

        return dateLabel;
    }

    /**
     * When value has entries, this returns the live list, so changes to the result change this
     * item. Otherwise it returns a new one-element list holding defaultValue, which may be null.
     */
    public List<FilterValue> getSelectedValues() {
        if (value == null || value.isEmpty()) {
            List<FilterValue> values = new ArrayList<>();
            values.add(defaultValue);
            return values;
        }
        return value;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getSelectLabel() {
        return selectLabel;
    }

    public List<FilterValue> getValue() {
        return value;
    }

    public List<FilterValue> getOptions() {
        return options;
    }

    public FilterValue getDefaultValue() {
        return defaultValue;
    }

    public String getObservable() {
        return observable;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isRemoteSearch() {
        return remoteSearch;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectLabel(String label) {
        this.selectLabel = label;
    }

    public void setValue(List<FilterValue> value) {
        this.value = value;
    }

    public void setOptions(List<FilterValue> options) {
        this.options = options;
    }

    public void setDefaultValue(FilterValue defaultValue) {
        this.defaultValue = defaultValue;
    }

    public FilterItem withObservable(String observable) {
        this.observable = observable;
        return this;
    }

    public void setObservable(String observable) {
        this.observable = observable;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setRemoteSearch(boolean remoteSearch) {
        this.remoteSearch = remoteSearch;
    }
}
