package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The social event (a webinar, a fair ...) a timeline event refers to.
 */
@Parcel
public class SocialEvent {

    String name;

    public SocialEvent() {
    }

    public String getName() {
        return name;
    }
}
