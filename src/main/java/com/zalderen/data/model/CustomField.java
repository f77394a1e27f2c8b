/*
 * Holds one configurable field definition. Gson fills it from JSON using the SerializedName and
 * JsonAdapter annotations, and Parceler serialises it through the package-private fields that the
 * generated CustomField$$Parcelable reads and writes directly. Object-typed values use the nested
 * ObjectConverter. Equality and hashing depend only on the integer id, and equals also matches a
 * ResponseField that has the same field id.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelClass;
import org.parceler.ParcelConverter;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class CustomField implements BaseFields {

    /**
     * Mapped from the JSON key "default". It is typed Object, so its runtime type is whatever Gson
     * produces for that JSON value, and it is parcelled by ObjectConverter.
     */
    @SerializedName("default")
    @ParcelPropertyConverter(ObjectConverter.class)
    Object defaultVal;
    String name;
    int id;
    String selected;
    String datatype;
    String additionalDataType;
    /**
     * This flag and the others marked this way are read by BooleanJsonDeserializer instead of
     * Gson's default boolean handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean visible;
    /**
     * Set to true by the initializer whenever the class is built through its no-arg constructor,
     * which the parcel reader calls directly. Gson also uses that constructor, so JSON that lacks
     * this key leaves it true.
     */
    boolean isCorrectField = true;
    boolean isAdditionalFieldRequired = false;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean editable;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean locked;
    /**
     * An int, not a boolean, with no adapter, so any integer value is kept and parcelled as it is.
     */
    int viewonly;
    String query;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean searchable;

    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean obligatoryField;

    String alias;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean lookupField;
    /**
     * Boxed so that null can mean absent; the parcel format keeps null apart from any number.
     */
    Integer parFieldId;
    int sortId;
    int maxLength;

    /**
     * Same converter as defaultVal, so the same value-type limits apply.
     */
    @ParcelPropertyConverter(value = ObjectConverter.class)
    Object dropdownDefault;

    /**
     * May be null. The parcel keeps null apart from an empty list, and each element is written
     * through Role$$Parcelable.
     */
    List<Role> roles;


    /**
     * Only ids are compared: two CustomFields with id 12 but different names are equal. A
     * ResponseField is compared through its getFieldId(), and anything else, including null, is
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ResponseField){
            ResponseField other = (ResponseField)obj;
            return id == other.getFieldId();
        } else if(obj instanceof CustomField){
            CustomField other = (CustomField)obj;
            return id == other.id;
        } else {
            return false;
        }
    }

    /**
     * Built from id alone, so CustomFields that are equal by id hash alike. For id 12 the result
     * is 31*17+12 = 539.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + id;
        return result;
    }

    /**
     * Reads every property through its getter. Object and list values are shown using their own
     * toString output.
     */
    @Override
    public String toString() {
        return "CustomField(defaultVal=" + this.getDefaultVal() + ", name=" + this.getName() + ", id=" + this.getId() + ", selected=" + this.getSelected() + ", datatype=" + this.getDatatype() + ", additionalDataType=" + this.getAdditionalDataType() + ", visible=" + this.isVisible() + ", isCorrectField=" + this.isCorrectField() + ", isAdditionalFieldRequired=" + this.isAdditionalFieldRequired() + ", editable=" + this.isEditable() + ", locked=" + this.isLocked() + ", viewonly=" + this.getViewonly() + ", query=" + this.getQuery() + ", searchable=" + this.isSearchable() + ", alias=" + this.getAlias() + ", dropdownDefault=" + this.getDropdownDefault() + ", lookupField=" + this.isLookupField() + ", parFieldId=" + this.getParFieldId() + ", sortId=" + this.getSortId() + ", obligatoryField=" + this.isObligatoryField() + ", maxLength=" + this.getMaxLength() + ", roles=" + this.getRoles() + ")";
    }

    public Object getDefaultVal() {
        return defaultVal;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getSelected() {
        return selected;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getAdditionalDataType() {
        return additionalDataType;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isCorrectField() {
        return isCorrectField;
    }

    public boolean isAdditionalFieldRequired() {
        return isAdditionalFieldRequired;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getViewonly() {
        return viewonly;
    }

    public String getQuery() {
        return query;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public String getAlias(){
        return alias;
    }

    public Object getDropdownDefault() {
        return dropdownDefault;
    }

    public boolean isLookupField(){
        return lookupField;
    }

    public Integer getParFieldId(){
        return parFieldId;
    }

    public int getSortId(){
        return sortId;
    }

    public boolean isObligatoryField() {
        return obligatoryField;
    }

    public int getMaxLength(){
        return maxLength;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Role> getRoles() {
        return roles;
    }

    public void setDefaultVal(Object defaultVal){
        this.defaultVal = defaultVal;
    }

    @Override
    public void setName(String name){
        this.name = name;
    }

    @Override
    public void setId(int id){
        this.id = id;
    }

    public void setSelected(String selected){
        this.selected = selected;
    }

    public void setDatatype(String datatype){
        this.datatype = datatype;
    }

    public void setAdditionalDataType(String additionalDataType){
        this.additionalDataType = additionalDataType;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }

    /**
     * The setter names drop the "is" prefix of the fields they assign.
     */
    public void setCorrectField(boolean correctField) {
        isCorrectField = correctField;
    }

    public void setAdditionalFieldRequired(boolean additionalFieldRequired) {
        isAdditionalFieldRequired = additionalFieldRequired;
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }

    public void setLocked(boolean locked){
        this.locked = locked;
    }

    public void setViewonly(int viewonly){
        this.viewonly = viewonly;
    }

    public void setQuery(String query){
        this.query = query;
    }

    public void setSearchable(boolean searchable){
        this.searchable = searchable;
    }

    public void setAlias(String alias){
        this.alias = alias;
    }

    public void setDropdownDefault(Object dropdownDefault) {
        this.dropdownDefault = dropdownDefault;
    }

    public void setLookupField(boolean lookup) {
        this.lookupField = lookup;
    }

    public void setParFieldId(Integer parFieldId) {
        this.parFieldId = parFieldId;
    }

    public void setSortId(int sortId){
        this.sortId = sortId;
    }

    public void setObligatoryField(boolean obligatoryField) {
        this.obligatoryField = obligatoryField;
    }

    public void setMaxLength(int maxLength){
        this.maxLength = maxLength;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setRoles(List<Role> roles){
        this.roles = roles;
    }

    //writes arbitrary values through the platform Parcel value support
    @ParcelClass(annotation = @Parcel(converter = ObjectConverter.class), value = Object.class)
    public static class ObjectConverter implements ParcelConverter<Object>{

        @Override
        public void toParcel(Object input, android.os.Parcel parcel) {
            // writeValue stores a type tag in front of the value, which lets readValue rebuild the
            // matching type.
            parcel.writeValue(input);
        }

        @Override
        public Object fromParcel(android.os.Parcel parcel) {
            // Must be called at the same position in the parcel where writeValue wrote, because
            // the type tag stored there decides what is read back.
            return parcel.readValue(Object.class.getClassLoader());
        }
    }

}
