/*
 * Looks up a free-text address with the platform Geocoder on an AsyncTask worker thread, then
 * hands the first match, or a failure, to a Callback on the main thread. The Geocoder is bound to
 * the application instance when the task object is created.
 */
package com.zalderen.managers;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.zalderen.common.App;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class ReverseGeocodeAddressTask extends AsyncTask<Void, Void, Address> {
    private String address;
    private Callback callback;
    private Geocoder coder = new Geocoder(App.getInstance());

    public ReverseGeocodeAddressTask(String address, Callback callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    protected Address doInBackground(Void... params) {
        return getLocationFromAddress(this.address);
    }

    @Override
    protected void onPostExecute(Address address) {
        super.onPostExecute(address);
        // A null result covers both an empty match list and a logged IOException, so onError
        // cannot tell them apart.
        if(address != null) {
            callback.onAddress(address);
        } else {
            callback.onError();
        }
    }

    public Address getLocationFromAddress(String strAddress) {
        Address     location = null;
        List<Address> addresses;

        try {
            // Asks for up to 5 candidates but keeps only the first; the lookup blocks, which is
            // why it runs from doInBackground.
            addresses = coder.getFromLocationName(strAddress,5);
            if (addresses == null || addresses.isEmpty())
                return null;
            else
                location = addresses.get(0);
        } catch (IOException ex) {
            Timber.e("#getLocationFromAddress(): %s", ex.toString());
        }

        return location;
    }

    public interface Callback {
        void onAddress(Address address);
        void onError();
    }
}
