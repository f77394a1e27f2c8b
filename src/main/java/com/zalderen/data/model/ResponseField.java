/*
 * Holds one answer for the field given by fieldId, in typed slots for text, boolean, whole number,
 * decimal and a list of strings. Instances are built through the constructors or setters.
 * ResponseField$$Parcelable parcels them by assigning the package-private fields directly, and its
 * read needs the no-argument constructor. equals, hashCode and toString cover every slot except
 * valueArray.
 */
package com.zalderen.data.model;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ResponseField {
    String value;
    boolean valueBoolean;
    Long valueInteger;
    Double valueDouble;

    int fieldId;

    List<String> valueArray;

    public ResponseField() {

    }

    /**
     * Only a Boolean or a String is stored, in valueBoolean or value. Any other object, null
     * included, leaves every slot at its default and sets only fieldId.
     */
    public ResponseField(final int fieldId, final Object value) {
        this.fieldId = fieldId;
        if (value instanceof Boolean) {
            this.valueBoolean = (boolean) value;
        } else if (value instanceof String) {
            this.value = (String) value;
        }
    }

    public ResponseField(final int fieldId, final String value) {
        this.fieldId = fieldId;
        this.value = value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public void setValueBoolean(final boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    public void setValueInteger(final Long valueInteger) {
        this.valueInteger = valueInteger;
    }

    public void setValueDouble(final Double valueDouble) {
        this.valueDouble = valueDouble;
    }

    public void setFieldId(final int fieldId) {
        this.fieldId = fieldId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ResponseField)) return false;
        final ResponseField other = (ResponseField) o;
        // canEqual lets a subclass refuse equality, so each side must accept the other before any
        // field is compared.
        if (!other.canEqual((Object) this)) return false;
        if (!Objects.equals(this.getValue(), other.getValue()))
            return false;
        if (this.isValueBoolean() != other.isValueBoolean()) return false;
        if (!Objects.equals(this.getValueInteger(), other.getValueInteger()))
            return false;
        if (!Objects.equals(this.getValueDouble(), other.getValueDouble()))
            return false;
        if (this.getFieldId() != other.getFieldId()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ResponseField;
    }

    @Override
    public int hashCode() {
        // Each compared field is folded in with multiplier 59, using 43 for null and 79 or 97 for
        // true or false. With every slot empty, valueBoolean false and fieldId 0, the result is
        // 1256044805.
        int result = 1;
        final Object $value = this.getValue();
        result = result * 59 + ($value == null ? 43 : $value.hashCode());
        result = result * 59 + (this.isValueBoolean() ? 79 : 97);
        final Object $valueInteger = this.getValueInteger();
        result = result * 59 + ($valueInteger == null ? 43 : $valueInteger.hashCode());
        final Object $valueDouble = this.getValueDouble();
        result = result * 59 + ($valueDouble == null ? 43 : $valueDouble.hashCode());
        result = result * 59 + this.getFieldId();
        return result;
    }

    @Override
    public String toString() {
        return "ResponseField(value=" + this.getValue() + ", valueBoolean=" + this.isValueBoolean() + ", valueInteger=" + this.getValueInteger() + ", valueDouble=" + this.getValueDouble() + ", fieldId=" + this.getFieldId() + ")";
    }

    public String getValue() {
        return this.value;
    }

    public boolean isValueBoolean() {
        return this.valueBoolean;
    }

    public Long getValueInteger() {
        return this.valueInteger;
    }

    public Double getValueDouble() {
        return this.valueDouble;
    }

    public int getFieldId() {
        return this.fieldId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getValueArray() {
        return valueArray;
    }

    public void setValueArray(final List<String> valueArray) {
        this.valueArray = valueArray;
    }
}
