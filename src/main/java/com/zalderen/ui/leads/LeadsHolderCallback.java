/*
 * Lets a lead row ask for a profile image by item id.
 */
package com.zalderen.ui.leads;

public interface LeadsHolderCallback {
	void fetchProfileImageUrl(String itemId);
}
