/*
 * Holds a client linked to another client: its own id, two description strings and the related
 * client's id. It is marked @Parcel for its wrapper.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class ConnectedClient {
	/**
	 * Package-private so ConnectedClient$$Parcelable can read and assign the fields directly.
	 */
	int id;
	String description;
	String descriptionChildParent;
	int relatedToClientId;

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionChildParent() {
		return descriptionChildParent;
	}

	public int getRelatedToClientId() {
		return relatedToClientId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionChildParent(String descriptionChildParent) {
		this.descriptionChildParent = descriptionChildParent;
	}

	public void setRelatedToClientId(int relatedToClientId) {
		this.relatedToClientId = relatedToClientId;
	}
}
