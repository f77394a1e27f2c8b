/*
 * Static accessors that read (FG) and write (FS) SelectItem's package-private title, id, name and
 * isSelected fields directly, without going through SelectItem's own getters and setters. Code in
 * other packages can call them to reach those fields. Each method dereferences the instance it is
 * given without checking it for null.
 */
package com.zalderen.data.model.select;

public class SelectItem$$PackageHelper {
  public static java.lang.String accessSelectItem$FG$title(com.zalderen.data.model.select.SelectItem instance) {
    return instance.title;
  }
  public static int accessSelectItem$FG$id(com.zalderen.data.model.select.SelectItem instance) {
    return instance.id;
  }
  public static java.lang.String accessSelectItem$FG$name(com.zalderen.data.model.select.SelectItem instance) {
    return instance.name;
  }
  public static boolean accessSelectItem$FG$isSelected(com.zalderen.data.model.select.SelectItem instance) {
    return instance.isSelected;
  }
  public static void accessSelectItem$FS$title(com.zalderen.data.model.select.SelectItem instance, java.lang.String title) {
    instance.title = title;
  }
  public static void accessSelectItem$FS$id(com.zalderen.data.model.select.SelectItem instance, int id) {
    instance.id = id;
  }
  public static void accessSelectItem$FS$name(com.zalderen.data.model.select.SelectItem instance, java.lang.String name) {
    instance.name = name;
  }
  public static void accessSelectItem$FS$isSelected(com.zalderen.data.model.select.SelectItem instance, boolean isSelected) {
    instance.isSelected = isSelected;
  }
}
