package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * One Looker dashboard or report in the lists. space says whose folder it sits in (see
 * ParameterConstants.LOOKER_*); favorite is the user's star, sent back as the body of the favorite
 * call.
 */
@Parcel
public class LookerItem {

    String id;
    String title;
    String space;
    boolean favorite;

    public LookerItem() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpace() {
        return space;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
