package com.zalderen.data.model;

import java.util.Date;
import java.util.List;

/**
 * Common base of the Out.Data items (account, contact, opportunity, order, activity,
 * appointment): the id, the free-text notes and agenda, the custom field values and the
 * registration and modification dates. The fields are protected so subclasses in other packages
 * can set them; their parcel wrappers reach them through BaseItem$$PackageHelper.
 */
public class BaseItem {

    protected int id;
    protected String notes;
    protected String agenda;
    protected List<ResponseField> custom;
    protected Date regDate;
    protected Date modDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public List<ResponseField> getCustom() {
        return custom;
    }

    public void setCustom(List<ResponseField> custom) {
        this.custom = custom;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Date getModDate() {
        return modDate;
    }

    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }
}
