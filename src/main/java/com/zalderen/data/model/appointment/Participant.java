/*
 * Holds one list entry: an optional user, an optional contact, a label, and six boolean flags
 * marking header kinds, selection and contact status. Participant$$Parcelable reads and writes the
 * fields directly, and the getters and setters are plain pass-throughs.
 */
package com.zalderen.data.model.appointment;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.User;

import org.parceler.Parcel;

@Parcel
public class Participant {
  /**
   * Derived from the contact reference alone, and independent of the isContact flag; the two can
   * disagree.
   */
  public boolean resolveIsContact(){
    return this.contact != null;
  }
  public User getUser() {
    return user;
  }

  public boolean isHeader() {
    return isHeader;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isTopHeader() {
    return isTopHeader;
  }

  public boolean isContactHeader() {
    return isContactHeader;
  }

  public boolean isUserHeader() {
    return isUserHeader;
  }

  public boolean isContact() {
    return isContact;
  }

  public String getHeaderLabel() {
    return headerLabel;
  }

  public Contact.Out.Data getContact() {
    return contact;
  }

  /**
   * Sets the contact object only; the boolean overload further down sets the isContact flag
   * instead.
   */
  public void setContact(Contact.Out.Data contact) {
    this.contact = contact;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setTopHeader(boolean topHeader) {
    isTopHeader = topHeader;
  }

  public void setContactHeader(boolean contactHeader) {
    isContactHeader = contactHeader;
  }

  public void setUserHeader(boolean userHeader) {
    isUserHeader = userHeader;
  }

  /**
   * Changes only the isContact flag, never the contact reference that resolveIsContact checks.
   */
  public void setContact(boolean contact) {
    isContact = contact;
  }

  public void setHeaderLabel(String headerLabel) {
    this.headerLabel = headerLabel;
  }

  /**
   * Package-private so the parcel wrapper in the same package can assign these during read.
   */
  User user;
  Contact.Out.Data contact;
  /**
   * The flags are public, so callers can change them without going through the setters.
   */
  public boolean isHeader;
  public boolean isSelected;
  public boolean isTopHeader;
  public boolean isContactHeader;
  public boolean isUserHeader;
  public boolean isContact;
  String headerLabel;
}
