package com.zalderen.data.model;

/**
 * Static accessors for BaseRoles' package-private field, callable from parcel wrappers in other
 * packages. The $FG$ method reads the field and the $FS$ method writes it.
 */
public class BaseRoles$$PackageHelper {
  public static java.util.List<com.zalderen.data.model.Role> accessBaseRoles$FG$roles(com.zalderen.data.model.BaseRoles instance) {
    return instance.roles;
  }
  public static void accessBaseRoles$FS$roles(com.zalderen.data.model.BaseRoles instance, java.util.List<com.zalderen.data.model.Role> roles) {
    instance.roles = roles;
  }
}
