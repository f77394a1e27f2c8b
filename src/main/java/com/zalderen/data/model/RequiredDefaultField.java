/*
 * Holds the default required-field settings under a single Data wrapper, with value equality,
 * hashing and text built from that one field. equals and hashCode both go through getData, so a
 * subclass overriding getData changes both consistently. canEqual lets a subclass refuse equality
 * with a plain RequiredDefaultField.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class RequiredDefaultField {

    @Parcel
    public static class Data {

        RequiredFields requiredFields;

        public RequiredFields getRequiredFields() {
            return requiredFields;
        }

        public void setRequiredFields(RequiredFields requiredFields) {
            this.requiredFields = requiredFields;
        }
    }

    Data data;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RequiredDefaultField)) return false;
        final RequiredDefaultField other = (RequiredDefaultField) o;
        // Checking canEqual on the other object keeps equals symmetric when only one side is a
        // subclass that overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Data does not override equals, so this compares Data by reference. Two instances match
        // only if they hold the same Data object or both hold null.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RequiredDefaultField;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        // Example: with data null, the result is 1 × 59 + 43 = 102. A non-null Data contributes
        // its identity-based hashCode instead.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RequiredDefaultField(data=" + this.getData() + ")";
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
