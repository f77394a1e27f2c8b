/*
 * Rewrites each outgoing request with the stored user's data: it appends a token query parameter
 * and swaps a clientId placeholder path segment for the client's numeric id. The user is re-read
 * from shared preferences on every call. A 401 reply to a rewritten request is posted as an
 * UnAuthorization event on the default EventBus.
 */
package com.zalderen.data.remote.api;

import android.content.Context;

import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.UnAuthorization;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Interceptor that modifies every request <br>
 * adding access token in queryParam (except for slack urls) <br>
 * and replacing {clientId} with client id in path
 */

public class AuthInterceptor implements Interceptor {

    private final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl originalHttpUrl = original.url();
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();

        // A token parameter already on the URL wins, and requests with no stored user or token
        // pass through unchanged, skipping the 401 check too.
        if (self == null || self.getToken() == null || originalHttpUrl.queryParameter("token") != null) {
            return chain.proceed(original);
        }

        HttpUrl.Builder builder = originalHttpUrl.newBuilder();

        if (!original.url().toString().contains("slack"))
            builder.addQueryParameter("token", self.getToken());
        // Runs even when the token was skipped; e.g. segments [deals, {clientId}] give index 1,
        // which is replaced by the client id.
        int position = originalHttpUrl.pathSegments().indexOf("{clientId}");
        if(position >= 0)
            builder.setPathSegment(position, Integer.toString(self.getClient().getId()));

        HttpUrl urlWithQueryParamToken = builder.build();

        Request request = original.newBuilder()
                .url(urlWithQueryParamToken)
                .build();

        Response response = chain.proceed(request);
        if (response.code() == 401) {
            EventBus.getDefault().post(new UnAuthorization());
        }
        return response;
    }
}
