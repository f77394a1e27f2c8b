/*
 * Checks that the app's real dependency graph sends its requests to the server named by the
 * endpoint setting, with the signed-in user's values placed into the request. A local HTTP server,
 * started once in the static initializer before any App exists, records each request URI and
 * answers every path with the same small JSON body. The test stores a user with client id 42 and a
 * token, makes one API call through the app's component, and compares the last recorded URI.
 */
package com.zalderen.di;

import com.sun.net.httpserver.HttpServer;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The graph the app builds (App → DaggerAppComponent → AppModule) reaches the server named by the setting,
 * and AuthInterceptor adds the signed-in user's token and fills in {clientId}.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * The server's handler thread appends to this list while the test thread reads it, so it needs
     * a thread-safe list.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back below to build the
            // endpoint.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI().toString());
                byte[] body = "{\"data\":{}}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The declared length must equal the number of bytes written afterwards.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            // read where Retrofit is built, before the App (and its component) exists
            System.setProperty("zalderen.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void restoreEndpoint() {
        // This clears the setting after each test so it does not carry over into later tests.
        System.clearProperty("zalderen.endpoint");
    }

    @Test
    public void requestsCarryTheTokenAndClientIdOfTheSignedInUser() {
        Self.Out.Data self = new Self.Out.Data();
        Self.Out.Data.Client client = new Self.Out.Data.Client();
        client.setId(42);
        self.setClient(client);
        self.setToken("t0k3n");
        App.getInstance().getSharedPreferenceManager().setSelf(self);

        // blockingFirst waits for the response, so the request is already recorded when the
        // assertion runs.
        App.getInstance().getAppComponent().apiService().clientIdSelf().blockingFirst();

        // The client id 42 replaces {clientId} in the path, and the token is added as a query
        // parameter.
        assertEquals("/api/v2/42/self?token=t0k3n", requests.get(requests.size() - 1));
    }
}
