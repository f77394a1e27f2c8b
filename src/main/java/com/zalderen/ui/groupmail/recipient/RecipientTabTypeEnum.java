/*
 * Lists the four recipient tabs; RecipientPresenter chooses a different request filter for each
 * one.
 */
package com.zalderen.ui.groupmail.recipient;

public enum  RecipientTabTypeEnum {
    ALL,
    OPENED,
    CLICKED,
    UNSUB
}
