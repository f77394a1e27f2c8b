/*
 * Gives code outside com.zalderen.data.model direct read and write access to the six protected
 * fields of a BaseItem instance, bypassing its getters and setters; each method touches exactly
 * one field of the instance passed in.
 */
package com.zalderen.data.model;

/**
 * Static accessors for BaseItem's protected fields, callable from parcel wrappers in other
 * packages. The $FG$ methods read a field and the $FS$ methods write one.
 */
public class BaseItem$$PackageHelper {
  public static java.util.Date accessBaseItem$FG$modDate(com.zalderen.data.model.BaseItem instance) {
    return instance.modDate;
  }
  public static java.lang.String accessBaseItem$FG$notes(com.zalderen.data.model.BaseItem instance) {
    return instance.notes;
  }
  /**
   * Returns the list object the item holds, not a copy, so changes made through it show up in the
   * item.
   */
  public static java.util.List<com.zalderen.data.model.ResponseField> accessBaseItem$FG$custom(com.zalderen.data.model.BaseItem instance) {
    return instance.custom;
  }
  public static java.util.Date accessBaseItem$FG$regDate(com.zalderen.data.model.BaseItem instance) {
    return instance.regDate;
  }
  /**
   * A null instance throws NullPointerException here and in every other accessor, since each one
   * dereferences it directly.
   */
  public static int accessBaseItem$FG$id(com.zalderen.data.model.BaseItem instance) {
    return instance.id;
  }
  public static java.lang.String accessBaseItem$FG$agenda(com.zalderen.data.model.BaseItem instance) {
    return instance.agenda;
  }
  public static void accessBaseItem$FS$modDate(com.zalderen.data.model.BaseItem instance, java.util.Date modDate) {
    instance.modDate = modDate;
  }
  public static void accessBaseItem$FS$notes(com.zalderen.data.model.BaseItem instance, java.lang.String notes) {
    instance.notes = notes;
  }
  /**
   * Stores the given list reference as is; passing null clears the field.
   */
  public static void accessBaseItem$FS$custom(com.zalderen.data.model.BaseItem instance, java.util.List<com.zalderen.data.model.ResponseField> custom) {
    instance.custom = custom;
  }
  public static void accessBaseItem$FS$regDate(com.zalderen.data.model.BaseItem instance, java.util.Date regDate) {
    instance.regDate = regDate;
  }
  public static void accessBaseItem$FS$id(com.zalderen.data.model.BaseItem instance, int id) {
    instance.id = id;
  }
  public static void accessBaseItem$FS$agenda(com.zalderen.data.model.BaseItem instance, java.lang.String agenda) {
    instance.agenda = agenda;
  }
}
