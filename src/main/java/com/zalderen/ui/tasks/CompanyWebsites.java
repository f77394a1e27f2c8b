/*
 * Four kinds of company web link, marked for Parceler so they can travel in Bundles.
 */
package com.zalderen.ui.tasks;

import org.parceler.Parcel;

@Parcel
public enum CompanyWebsites {
    COMPANY_WEBSITE,
    COMPANY_FACEBOOK,
    COMPANY_LINKEDIN,
    COMPANY_TWITTER
}
