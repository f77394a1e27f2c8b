/*
 * Holds MOCK_ID, a shared constant id with the value -1.
 */
package com.zalderen.util;

public class HelpConstants {

    public static final int MOCK_ID = -1;
}
