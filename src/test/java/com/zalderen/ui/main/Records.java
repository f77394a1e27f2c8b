package com.zalderen.ui.main;

import com.google.gson.JsonParser;
import com.zalderen.Harness;
import com.zalderen.common.App;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Records the main-screen tests put on the backend first (through its REST API, as the web app would), and whether one is still there. */
public final class Records {

    private Records() {
    }

    /** Creates a record in a collection of client 1 as the default user and returns its id. */
    public static int create(String collection, String json) {
        String token = post("session", "{\"email\":\"" + Harness.EMAIL + "\",\"password\":\"" + Harness.PASSWORD + "\"}");
        String created = post("1/" + collection + "?token=" + JsonParser.parseString(token).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString(), json);
        return JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** Whether the backend still has the appointment, asked through the app's own ApiService. */
    public static boolean appointmentExists(int id) {
        try {
            App.getInstance().getAppComponent().apiService().appointment(id).blockingFirst();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean activityExists(int id) {
        try {
            App.getInstance().getAppComponent().apiService().activity(id).blockingFirst();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String post(String path, String json) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(Harness.backend().baseUrl() + path))
                    .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
