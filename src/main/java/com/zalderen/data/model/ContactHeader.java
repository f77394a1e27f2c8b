/*
 * Plain holder for a contact's full, first and last name, a title and a list of SelectItem values.
 * Unlike the other models here, it has no @Parcel or Gson annotations.
 */
package com.zalderen.data.model;

import com.zalderen.data.model.select.SelectItem;

import java.util.List;

public class ContactHeader {
	private String contactName;
	private String contactFirstName;
	private String contactLastName;
	private String title;
	/**
	 * Typed as List<? extends SelectItem>, so callers can read elements as SelectItem but cannot
	 * add anything other than null through this type.
	 */
	private List<? extends SelectItem> worksAt;

	public ContactHeader() {

	}

	public String getContactName() {
		return contactName;
	}

	public String getContactFirstName() {
		return contactFirstName;
	}

	public String getContactLastName() {
		return contactLastName;
	}

	public String getTitle() {
		return title;
	}

	public List<? extends SelectItem> getWorksAt() {
		return worksAt;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactFirstName(String contactFirstName) {
		this.contactFirstName = contactFirstName;
	}

	public void setContactLastName(String contactLastName) {
		this.contactLastName = contactLastName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through
	 * getWorksAt.
	 */
	public void setWorksAt(List<? extends SelectItem> worksAt) {
		this.worksAt = worksAt;
	}
}
