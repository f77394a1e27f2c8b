/*
 * Holds seven boolean flags, one each for client, name, title, phone, cellphone, email and notes.
 * Gson maps them from capitalized JSON keys, and @Parcel ties the class to
 * ContactDefaultRequiredFields$$Parcelable.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ContactDefaultRequiredFields {
	/**
	 * The JSON keys are capitalized, as in "Client". Gson matches keys case-sensitively, so a
	 * lowercase "client" key would not set this field. A flag missing from the JSON stays false.
	 */
	@SerializedName("Client")
	boolean client;
	@SerializedName("Name")
	boolean name;
	@SerializedName("Title")
	boolean title;
	@SerializedName("Phone")
	boolean phone;
	@SerializedName("Cellphone")
	boolean cellphone;
	@SerializedName("Email")
	boolean email;
	@SerializedName("Notes")
	boolean notes;

	/**
	 * Each is-method and setter only reads or assigns its field. The wrapper does not call them
	 * and uses the fields directly.
	 */
	public boolean isClient() {
		return client;
	}

	public boolean isName() {
		return name;
	}

	public boolean isTitle() {
		return title;
	}

	public boolean isPhone() {
		return phone;
	}

	public boolean isCellphone() {
		return cellphone;
	}

	public boolean isEmail() {
		return email;
	}

	public boolean isNotes() {
		return notes;
	}

	public void setClient(boolean client) {
		this.client = client;
	}

	public void setName(boolean name) {
		this.name = name;
	}

	public void setTitle(boolean title) {
		this.title = title;
	}

	public void setPhone(boolean phone) {
		this.phone = phone;
	}

	public void setCellphone(boolean cellphone) {
		this.cellphone = cellphone;
	}

	public void setEmail(boolean email) {
		this.email = email;
	}

	public void setNotes(boolean notes) {
		this.notes = notes;
	}
}
