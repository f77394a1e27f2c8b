package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * A custom field definition together with the value an item holds for it, in the form the create
 * and details screens pass between each other in parcels. CustomFieldParcelDeserializer fills it:
 * the JSON "default" (the field's list of choices) goes into defaultList, and defaultValue and
 * valueArray hold the item's current value, as one string or as a list of user ids. value is the
 * text shown for it where that differs (user names). roleList limits who sees the field.
 */
@Parcel
public class CustomFieldParcel {

    int id;
    String name;
    @SerializedName("datatype")
    String dataType;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean obligatoryField;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean visible;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean editable;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean locked;
    String formula;
    String defaultValue;
    String value;
    @ParcelPropertyConverter(CustomField.ObjectConverter.class)
    List<Object> defaultList;
    @SerializedName("dropdownDefault")
    List<String> dropdownDefaultList;
    List<String> valueArray;
    @SerializedName("roles")
    List<RoleParcel> roleList;

    public CustomFieldParcel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public boolean isObligatoryField() {
        return obligatoryField;
    }

    public void setObligatoryField(boolean obligatoryField) {
        this.obligatoryField = obligatoryField;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Object> getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(List<Object> defaultList) {
        this.defaultList = defaultList;
    }

    public List<String> getDropdownDefaultList() {
        return dropdownDefaultList;
    }

    public void setDropdownDefaultList(List<String> dropdownDefaultList) {
        this.dropdownDefaultList = dropdownDefaultList;
    }

    public List<String> getValueArray() {
        return valueArray;
    }

    public void setValueArray(List<String> valueArray) {
        this.valueArray = valueArray;
    }

    public List<RoleParcel> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleParcel> roleList) {
        this.roleList = roleList;
    }

}
