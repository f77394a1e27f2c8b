package com.zalderen.data.model;

/**
 * A default value of a custom field, as a CustomFieldView keeps them. Nothing reads its contents
 * yet.
 */
public class CustomFieldDefault {
}
