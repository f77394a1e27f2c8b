/*
 * Holds one party in an e-sign flow as 21 string fields, with read-only getters and no setters or
 * custom constructor. Values are assigned directly to the package-private fields, as
 * Involved$$Parcelable.read does when rebuilding an instance from a Parcel.
 */
package com.zalderen.data.model.esign;

import org.parceler.Parcel;

@Parcel
public class Involved {

  public String getSndname() {
    return sndname;
  }

  public String getDeclineMsg() {
    return declineMsg;
  }

  public String getContactId() {
    return contactId;
  }

  public String getDeliveryMethod() {
    return deliveryMethod;
  }

  public String getSign() {
    return sign;
  }

  public String getMobile() {
    return mobile;
  }

  public String getUndelivered() {
    return undelivered;
  }

  public String getCompanynr() {
    return companynr;
  }

  public String getTsupdated() {
    return tsupdated;
  }

  public String getUserId() {
    return userId;
  }

  public String getSeen() {
    return seen;
  }

  /**
   * The getter order here does not match the parcel order; Involved$$Parcelable places signLink
   * after deliveryDate.
   */
  public String getSignLink() {
    return signLink;
  }

  public String getEsignId() {
    return esignId;
  }

  public String getCompany() {
    return company;
  }

  public String getId() {
    return id;
  }

  public String getDeclineDate() {
    return declineDate;
  }

  public String getAuthMethod() {
    return authMethod;
  }

  public String getDeliveryDate() {
    return deliveryDate;
  }

  public String getFstname() {
    return fstname;
  }

  public String getPersonalnr() {
    return personalnr;
  }

  public String getEmail() {
    return email;
  }

  /**
   * Package-private with no setters, so only code in this package, such as the parcel wrapper, can
   * assign these.
   */
  String sndname;
  String declineMsg;
  String contactId;
  String deliveryMethod;
  String sign;
  String mobile;
  String undelivered;
  String companynr;
  String tsupdated;
  String userId;
  String seen;
  String signLink;
  String esignId;
  String company;
  String id;
  String declineDate;
  String authMethod;
  String deliveryDate;
  String fstname;
  String personalnr;
  String email;
}
