/*
 * Three int constants, 0 to 2, for launched, draft and passed events.
 */
package com.zalderen.ui.events;

public interface EventsConstants {

    int TYPE_LAUNCHED = 0;
    int TYPE_DRAFT = 1;
    int TYPE_PASSED = 2;
}
