/*
 * Stands in for the Zalderen CRM REST API server that ApiService calls (BuildConfig.ENDPOINT,
 * https://api.crm.example/api/v2/, and the "/api/..." paths from the host root), which can't be had
 * here. A small HTTP/1.1 server on 127.0.0.1 over an in-memory Store seeded from seed.json: it signs in a
 * seeded user with e-mail and password and hands out a token, refuses other requests without a valid
 * "token" parameter (401), answers self, {clientId}/self and {clientId}/metadata for the signed-in
 * user, asks users with two-factor sign-in for a code it "texts" them (kept in an outbox), tells which
 * login method (password or SAML) an e-mail domain uses, lists the user's to-dos by view, and lists, gets,
 * creates, updates and deletes the seeded entity collections, and keeps uploaded files (multipart) to hand back;
 * it lists company signals (pinned where an event pins them), keeps each user's followed companies, and
 * hands out the embed URLs of the seeded Looker dashboards and looks; it lists a social event's guests (the
 * contacts invited, with their status), counts them by status per event and checks a guest in or out; it checks
 * an e-sign's integration and serves an e-sign's PDF.
 * It keeps the written feedback the app posts to its feedback webhook (feedbackUrl), in place of Slack's.
 * It reads requests off a plain socket because the JDK's com.sun.net.httpserver refuses (400) the
 * raw "{" and "}" that the app's fixed queries such as sort={"a":"name","s":"A"} carry.
 */
package com.zalderen.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 401, "Unauthorized", 404, "Not Found", 405, "Method Not Allowed");

    private final Store store;
    private final ServerSocket server;
    private final ExecutorService executor;
    /** The texts posted to the feedback webhook (NavigationPresenter.sendFeedBackToSlack), oldest first. */
    private final List<String> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Method, path pattern, whether a signed-in user is needed, handler; the first match answers. */
    private final List<Route> routes = Arrays.asList(
            new Route("POST", "session", false, this::signIn),
            new Route("DELETE", "session", false, this::signOut),
            new Route("POST", "session/twoFactorKey", false, this::twoFactorKey),
            new Route("POST", "loginMethod", false, this::loginMethod),
            new Route("POST", "resetPassword", false, this::resetPassword),
            new Route("POST", "services/feedback", false, c -> { feedback.add(c.body.get("text").getAsString()); return new Reply(200, "ok"); }),
            new Route("POST", "external/mobileVersion", false, c -> new Reply(200, GSON.toJson(c.store.seed.get("appVersion")))),
            new Route("GET", "self", true, this::self),
            new Route("GET", "~/self", true, this::clientIdSelf),
            new Route("GET", "~/metadata", true, this::metadata),
            new Route("GET", "~/report/account/marketing", true, this::marketingScore),
            new Route("POST", "soliditet/clients", true, this::buyFromRegistry),
            new Route("PUT", "soliditet/matcher", true, this::updateFromRegistry),
            new Route("GET", "prospecting", true, this::prospecting),
            new Route("POST", "prospecting", true, this::buyProspecting),
            new Route("PUT", "prospecting/(\\d+)", true, this::buyProspecting),
            new Route("GET", "~/metaData", true, this::metadata),
            new Route("GET", "(?:~/)?report/api/(\\w+)", true, this::report),
            new Route("GET", "(?:~/)?search/activitylist(?:/([\\w,]+))?", true, this::activityList),
            new Route("GET", "function/email-suggest/(\\d+)", true, this::emailSuggest),
            new Route("GET", "function/email-duplicates/(\\d+)", true, this::emailDuplicates),
            new Route("GET", "(?:~/)?leadsources2", true, this::leadSources),
            new Route("PUT", "(?:~/)?function/assign/(\\d+)", true, this::assign),
            new Route("POST", "(?:~/)?function/resetScore", true, this::resetScore),
            new Route("POST", "(?:~/)?marketRejectlist", true, this::reject),
            new Route("GET", "quicksearch", true, this::quickSearch),
            new Route("PUT", "~/notifications/read", true, this::notificationsRead),
            new Route("GET", "todotypes", true, this::todoTypes),
            new Route("GET", "staticValues/(\\w+)/(\\w+)", true, this::staticValues),
            new Route("GET", "todos", true, this::todos),
            new Route("GET", "report/widget/(\\w+)", true, c -> ok(Widgets.widget(c.store, c.match.group(1), c.params))),
            new Route("GET", "prospecting/signals/feed", true, this::signalsFeed),
            new Route("GET", "news/(\\d+)", true, this::companySignals),
            new Route("GET", "master/signals/filter", true, c -> ok(signalsFilter(c.user))),
            new Route("GET", "master/signals/filter/(\\d+)", true, this::tracksCompany),
            new Route("GET", "function/externalSSO/looker/(dashboard|look)/(\\d+)", true, this::lookerEmbed),
            new Route("GET", "notificationSettings", true, this::notificationSettings),
            new Route("POST", "notificationSettings", true, this::saveNotificationSetting),
            new Route("POST", "~/appointments/(\\d+)/events", true, this::appointmentEvent),
            new Route("POST", "~/resources/upload/internal/(\\w+)/(\\d+)", true, this::upload),
            new Route("GET", "(?:~/)?resources/download/internal/(\\d+)", true, this::download),
            new Route("POST", "function/esign", true, this::esignIntegration),
            new Route("GET", "function/esign/download/(\\d+)", true, this::esignDocument),
            new Route("GET", "esigns/download/(\\d+)", true, this::esignByDocumentId),
            new Route("GET", "socialEventStats", true, this::socialEventStats),
            new Route("GET", "socialEvents/(\\d+)/contacts", true, c -> new Reply(200, GSON.toJson(Query.list(guests(c.match.group(1)), c.params, null)))),
            new Route("PUT", "socialEvents/(\\d+)/contacts/(\\d+)", true, this::checkIn),
            new Route("*", "(?:~/)?(.+)", true, this::entity));

    private Backend(Store store) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    executor.execute(() -> serve(socket));
                } catch (IOException | RejectedExecutionException e) {
                    // closed by stop(), which may come between accept() and execute()
                }
            }
        });
    }

    /** Starts a fresh server, seeded from seed.json on the class path (or stubs/backend/seed.json), on a free port. */
    public static Backend start() {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            byte[] seed = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/backend/seed.json"));
            return new Backend(new Store(new String(seed, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces BuildConfig.ENDPOINT: http://127.0.0.1:PORT/api/v2/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/api/v2/";
    }

    /** Stands in for the Slack webhook that the app posts written feedback to. */
    public String feedbackUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/services/feedback";
    }

    public List<String> feedback() {
        return feedback;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    /** Answers the requests on one connection, one after the other, until the client closes it. */
    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            String requestLine;
            while ((requestLine = line(in)) != null) {
                if (requestLine.isEmpty()) continue;
                String[] parts = requestLine.split(" ");
                int length = 0;
                String type = "";
                for (String header; (header = line(in)) != null && !header.isEmpty(); ) {
                    if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
                    if (header.toLowerCase().startsWith("content-type:")) type = header.substring(13).trim();
                }
                byte[] body = in.readNBytes(length);
                Reply reply = handle(parts[0], parts[1], body, type);
                String head = "HTTP/1.1 " + reply.status + " " + REASONS.getOrDefault(reply.status, "Bad Request")
                        + "\r\nContent-Type: " + reply.type
                        + "\r\nContent-Length: " + reply.bytes.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply.bytes);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** One CRLF-ended line of the request head, or null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c == -1) return sb.length() == 0 ? null : sb.toString();
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private Reply handle(String method, String target, byte[] body, String type) {
        Reply reply;
        try {
            Call call = new Call(method, target, body, type, store);
            reply = new Reply(404, error("NotFound", "Not found", 404));
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(call.path);
                if ((route.method.equals("*") || route.method.equals(call.method)) && m.matches()) {
                    call.match = m;
                    if (route.signedIn && call.user == null) reply = new Reply(401, "Unauthorized");
                    else reply = route.handler.handle(call);
                    break;
                }
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, error("BadRequest", String.valueOf(e.getMessage()), 400));
        }
        return reply;
    }

    // ---- sign-in and the signed-in user ----

    private Reply signIn(Call c) {
        String email = c.body.has("email") ? c.body.get("email").getAsString() : "";
        String password = c.body.has("password") ? c.body.get("password").getAsString() : "";
        String token = store.signIn(email, password);
        if (token == null) return new Reply(401, error("WrongEmailOrPassword", "Wrong e-mail or password", 401));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("isTwoFactorAuth", store.isTwoFactorKey(token));
        return ok(data);
    }

    /** POST session/twoFactorKey {key: the code from the SMS, validationKey: the key from POST session}: the real token. */
    private Reply twoFactorKey(Call c) {
        String code = c.body.has("key") ? c.body.get("key").getAsString() : "";
        String key = c.body.has("validationKey") ? c.body.get("validationKey").getAsString() : "";
        String token = store.confirmTwoFactor(key, code);
        if (token == null) {
            JsonObject e = new JsonObject();
            e.addProperty("key", "TwoFactorCodeWrong");
            e.addProperty("msg", "The code is wrong or has expired");
            return new Reply(400, GSON.toJson(e));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("isTwoFactorAuth", false);
        return ok(data);
    }

    /** POST loginMethod {email}: "saml" with the identity provider's URL for a domain the seed's loginMethods names, else "password". */
    private Reply loginMethod(Call c) {
        String email = c.body.has("email") ? c.body.get("email").getAsString().toLowerCase() : "";
        JsonObject methods = store.seed.getAsJsonObject("loginMethods");
        String domain = email.substring(email.indexOf('@') + 1);
        if (methods != null && methods.has(domain)) return new Reply(200, GSON.toJson(methods.get(domain)));
        return new Reply(200, "{\"method\":\"password\",\"url\":null}");
    }

    /** The text messages the server has sent to a phone number (sign-in codes), oldest first. */
    public List<String> textsTo(String phone) {
        return store.textsTo(phone);
    }

    /** Sets one of the client's settings (metadata params, such as SalesModel), as its administrator would; the app reads them at sign-in. */
    public void setClientParam(String name, String value) {
        store.seed.getAsJsonObject("metadata").getAsJsonObject("params").addProperty(name, value);
    }

    /** Turns one of the client's features ("features" or "unreleasedFeatures", such as ACTIVITY_PRIORITIZATION) on or off; the app reads them at sign-in. */
    public void setFeature(String group, String name, boolean on) {
        store.seed.getAsJsonObject("self").getAsJsonObject(group).addProperty(name, on);
    }

    /** Sets a value of the app-version answer (external/mobileVersion, such as minimumRequiredVersion), as the vendor would on a release. */
    public void setAppVersion(String name, String value) {
        store.seed.getAsJsonObject("appVersion").addProperty(name, value);
    }

    private Reply signOut(Call c) {
        store.signOut(c.param("token"));
        return ok(null);
    }

    private Reply resetPassword(Call c) {
        boolean known = c.body.has("email") && store.hasLogin(c.body.get("email").getAsString());
        return known ? ok(null) : new Reply(404, error("UserNotFound", "No user has this e-mail address", 404));
    }

    /** GET self: the client-wide profile from the seed with the signed-in user's own fields and client. */
    private Reply self(Call c) {
        JsonObject u = c.user;
        JsonObject self = store.seed.getAsJsonObject("self").deepCopy();
        for (String key : new String[]{"id", "name", "email", "language", "userTitle", "userPhone", "userCellPhone", "administrator", "role"})
            if (u.has(key)) self.add(key, u.get(key));
        // a user's own products and (unreleased) features go over the client's
        for (String key : new String[]{"products", "features", "unreleasedFeatures"})
            if (u.has(key)) for (Map.Entry<String, JsonElement> e : u.getAsJsonObject(key).entrySet()) self.getAsJsonObject(key).add(e.getKey(), e.getValue());
        JsonObject client = store.seed.getAsJsonObject("client").deepCopy();
        JsonObject login = store.loginFor(c.param("token"));
        if (login != null && login.has("client"))   // a login into the client's account as it stands for that login (e.g. on trial)
            for (Map.Entry<String, JsonElement> e : login.getAsJsonObject("client").entrySet()) client.add(e.getKey(), e.getValue());
        client.add("userId", u.get("id"));
        self.add("client", client);
        JsonObject clients = new JsonObject();
        clients.add("name", client.get("name"));
        clients.addProperty("userId", u.get("id").getAsString());
        clients.addProperty("clientId", String.valueOf(store.clientId));
        JsonArray list = new JsonArray();
        list.add(clients);
        self.add("clients", list);
        return ok(self);
    }

    /** GET {clientId}/self: the user's record in the client (role, userParams, createRights...). */
    private Reply clientIdSelf(Call c) {
        JsonObject data = c.user.deepCopy();
        if (data.has("userParams") && data.has("role")) data.getAsJsonObject("userParams").add("role", data.get("role"));
        return ok(data);
    }

    /** GET {clientId}/metadata: the client's settings from the seed, with the user as account manager and the user's role. */
    private Reply metadata(Call c) {
        JsonObject data = store.seed.getAsJsonObject("metadata").deepCopy();
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "name", "email", "active", "free", "ghost", "teamLeader", "administrator", "userPhone", "userCellPhone"})
            if (c.user.has(key)) user.add(key, c.user.get(key));
        if (c.user.has("role")) {
            user.add("roleId", c.user.getAsJsonObject("role").get("id"));
            data.add("role", c.user.get("role"));
        }
        data.add("user", user);
        return ok(data);
    }

    /** GET staticValues/{field}/{lang}: the values of a standard field (an SNI code's id and text) in that language, from the seed's "staticValues", a bare list. */
    private Reply staticValues(Call c) {
        JsonArray values = new JsonArray();
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("staticValues").entrySet())
            if (e.getKey().equalsIgnoreCase(c.match.group(1)) && e.getValue().getAsJsonObject().has(c.match.group(2)))
                values = e.getValue().getAsJsonObject().getAsJsonArray(c.match.group(2));
        return new Reply(200, GSON.toJson(values));
    }

    // ---- to-dos ----

    /** GET todotypes: the activity types that make to-dos and phone calls ("todoTypes" in the seed), not wrapped in data. */
    private Reply todoTypes(Call c) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("todoTypes").entrySet())
            out.add(e.getKey(), store.get("activitytypes/activity", e.getValue().getAsInt()));
        return new Reply(200, GSON.toJson(out));
    }

    /**
     * GET todos?view=name: the signed-in user's to-dos and phone calls (activities of the to-do types) and
     * appointments, each with its "type" and its start as yyyy-MM-dd'T'HH:mm:ss'Z' (an activity's day and time),
     * narrowed by the seed's query for the view and sorted by date.
     */
    private Reply todos(Call c) {
        JsonObject views = store.seed.getAsJsonObject("todoViews");
        String view = c.param("view");
        if (view == null || !views.has(view)) return notFound();
        JsonObject types = store.seed.getAsJsonObject("todoTypes");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : store.all("activities")) {
            JsonElement type = a.has("activityType") && !a.get("activityType").isJsonNull() ? a.getAsJsonObject("activityType").get("id") : null;
            if (type == null) continue;
            if (type.equals(types.get("TODO"))) a.addProperty("type", "todo");
            else if (type.equals(types.get("PHONE_CALL"))) a.addProperty("type", "phonecall");
            else continue;
            if (a.has("date") && !a.get("date").isJsonNull()) {
                String time = a.has("time") && !a.get("time").isJsonNull() ? a.get("time").getAsString() : "00:00";
                a.addProperty("date", a.get("date").getAsString().substring(0, 10) + "T" + time + ":00Z");
            }
            items.add(a);
        }
        for (JsonObject a : store.all("appointments")) {
            a.addProperty("type", "appointment");
            if (a.has("date") && !a.get("date").isJsonNull()) a.addProperty("date", a.get("date").getAsString().substring(0, 19) + "Z");
            items.add(a);
        }
        items.removeIf(o -> !Query.values(o, "users.id").contains(c.user.get("id")));
        Map<String, List<String>> params = new LinkedHashMap<>(c.params);
        params.remove("view");
        params.putIfAbsent("sort", Arrays.asList("date"));
        return new Reply(200, GSON.toJson(Query.list(items, params, views.getAsJsonArray(view))));
    }

    // ---- entities ----

    /** GET report/api/{name}: aggregations over the collection of that name in the plural (order: orders). */
    private Reply report(Call c) {
        String name = c.match.group(1);
        Target t = target(store.has(name) ? name : name.endsWith("y") ? name.substring(0, name.length() - 1) + "ies" : name + "s");
        if (t == null) return notFound();
        return new Reply(200, GSON.toJson(Query.report(Query.filter(store.all(t.collection), Map.of(), t.q), c.params)));
    }

    /**
     * GET {clientId}/report/account/marketing?clientId&startDate&endDate: a company's marketing events
     * (visits, forms, mails, custom) in the period, counted and their scores summed per kind.
     */
    private Reply marketingScore(Call c) {
        String[][] kinds = {{"Visit", "visit"}, {"Form", "form"}, {"Mail", "mail"}, {"MarketingCustom", "marketingcustom"}};
        JsonObject metadata = new JsonObject();
        int total = 0;
        for (String[] kind : kinds) {
            int count = 0, score = 0;
            for (JsonObject e : store.has("events") ? store.all("events") : List.<JsonObject>of()) {
                String day = e.has("date") ? e.get("date").getAsString().substring(0, 10) : "";
                JsonObject client = e.has("client") && e.get("client").isJsonObject() ? e.getAsJsonObject("client") : new JsonObject();
                if (!e.has("entityType") || !kind[0].equals(e.get("entityType").getAsString())
                        || !client.has("id") || !client.get("id").getAsString().equals(c.param("clientId"))
                        || (c.param("startDate") != null && day.compareTo(c.param("startDate")) < 0)
                        || (c.param("endDate") != null && day.compareTo(c.param("endDate")) > 0)) continue;
                count++;
                score += e.has("score") ? e.get("score").getAsInt() : 0;
            }
            metadata.addProperty(kind[1] + "Count", count);
            metadata.addProperty(kind[1] + "Score", score);
            total += score;
        }
        metadata.addProperty("totalScore", total);
        JsonObject out = new JsonObject();
        out.add("metadata", metadata);
        return new Reply(200, GSON.toJson(out));
    }

    /**
     * POST soliditet/clients {duns, options}: buys a business-registry record (seed "soliditet/clients", one
     * credit) and adds it to the CRM as a company of the signed-in user, or, with options.updateExisting,
     * writes it over the company that already has that DUNS number.
     */
    private Reply buyFromRegistry(Call c) {
        String duns = c.body.has("duns") ? c.body.get("duns").getAsString() : "";
        JsonObject found = null;
        for (JsonObject o : store.all("soliditet/clients")) if (duns.equals(o.get("dunsNo").getAsString())) found = o;
        if (found == null) return notFound();
        JsonObject params = store.seed.getAsJsonObject("metadata").getAsJsonObject("params");
        int credits = params.get("soliditetCredits").getAsInt();
        if (credits <= 0) return new Reply(400, error("NoCredits", "No credits left", 400));
        params.addProperty("soliditetCredits", credits - 1);
        JsonObject company = registryCompany(found);
        JsonElement sent = c.body.has("options") ? c.body.get("options") : new JsonObject();   // an object, or one as JSON text
        JsonObject options = sent.isJsonPrimitive() ? JsonParser.parseString(sent.getAsString()).getAsJsonObject() : sent.getAsJsonObject();
        if (options.has("updateExisting") && options.get("updateExisting").getAsBoolean())
            for (JsonObject o : store.all("accounts"))
                if (o.has("dunsNo") && duns.equals(o.get("dunsNo").getAsString())) return ok(store.update("accounts", o.get("id").getAsInt(), company));
        JsonArray users = new JsonArray();
        users.add(c.user.get("id"));
        company.add("users", users);
        company.add("categories", new JsonArray());
        company.add("projects", new JsonArray());
        return ok(store.create("accounts", company, c.user));
    }

    /**
     * PUT soliditet/matcher {buy: [{action, id, dunsNo}]}: buys the business-registry record of each DUNS number
     * (one credit each) and writes it over CRM company {id}; metadata.bought says whether every one was bought.
     */
    private Reply updateFromRegistry(Call c) {
        boolean bought = true;
        JsonObject params = store.seed.getAsJsonObject("metadata").getAsJsonObject("params");
        for (JsonElement e : c.body.getAsJsonArray("buy")) {
            JsonObject buy = e.getAsJsonObject();
            JsonObject found = null;
            for (JsonObject o : store.all("soliditet/clients")) if (buy.get("dunsNo").getAsString().equals(o.get("dunsNo").getAsString())) found = o;
            int credits = params.get("soliditetCredits").getAsInt();
            if (found == null || credits <= 0 || store.get("accounts", buy.get("id").getAsInt()) == null) {
                bought = false;
                continue;
            }
            params.addProperty("soliditetCredits", credits - 1);
            store.update("accounts", buy.get("id").getAsInt(), registryCompany(found));
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("bought", bought);
        JsonObject out = new JsonObject();
        out.add("metadata", metadata);
        return new Reply(200, GSON.toJson(out));
    }

    /** A business-registry record (seed "soliditet/clients") as the CRM company it makes: its name, numbers, phone, site and visit address. */
    private static JsonObject registryCompany(JsonObject found) {
        JsonObject company = new JsonObject();
        for (String key : new String[]{"name", "orgNo", "dunsNo", "phone", "webpage", "turnover", "currency"})
            if (found.has(key)) company.add(key, found.get(key));
        company.add("noEmployees", found.get("noOfEmployeesExact"));
        JsonObject address = new JsonObject();
        address.addProperty("type", "Visit");
        for (String key : new String[]{"address", "zipcode", "city", "country"}) address.add(key, found.get(key));
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        company.add("addresses", addresses);
        company.addProperty("active", true);
        company.addProperty("isExternal", 0);
        return company;
    }

    /** GET prospecting?country&q&limit&offset: Zalderen prospecting's companies (seed "prospecting"), each with the CRM company that has its prospecting id. */
    private Reply prospecting(Call c) {
        List<JsonObject> found = store.all("prospecting");
        for (JsonObject o : found)
            for (JsonObject account : store.all("accounts"))
                if (account.has("prospectingId") && account.get("prospectingId").equals(o.get("prospectingId"))) o.add("matchInZalderen", Store.summary(account));
        return new Reply(200, GSON.toJson(Query.list(found, c.params, null)));
    }

    /** POST prospecting {prospectingId...}: adds the prospecting company to the CRM as a company of the signed-in user; PUT prospecting/{id} updates CRM company {id} with it. */
    private Reply buyProspecting(Call c) {
        JsonObject found = null;
        for (JsonObject o : store.all("prospecting")) if (o.get("prospectingId").equals(c.body.get("prospectingId"))) found = o;
        if (found == null) return notFound();
        JsonObject company = new JsonObject();
        for (String key : new String[]{"name", "orgNo", "prospectingId", "phone", "webpage", "noEmployees", "addresses"})
            if (found.has(key)) company.add(key, found.get(key));
        company.add("turnover", found.get("revenue"));
        if (c.method.equals("PUT")) return ok(store.update("accounts", Integer.parseInt(c.match.group(1)), company));
        JsonArray users = new JsonArray();
        users.add(c.user.get("id"));
        company.add("users", users);
        return ok(store.create("accounts", company, c.user));
    }

    /** GET search/activitylist[/activities,appointments,...]: activities and appointments in one list, filtered, sorted and paged. */
    private Reply activityList(Call c) {
        String types = c.match.group(1) == null ? "activities,appointments" : c.match.group(1);
        List<JsonObject> all = new ArrayList<>();
        for (String type : types.split(",")) if (store.has(type)) all.addAll(store.all(type));
        return new Reply(200, GSON.toJson(Query.list(all, c.params, null)));
    }

    /** GET function/email-suggest/{accountId}?firstname&lastname: firstname.lastname at the company's web domain, or "". */
    private Reply emailSuggest(Call c) {
        JsonObject account = store.get("accounts", Integer.parseInt(c.match.group(1)));
        String domain = account == null || !account.has("webpage") || account.get("webpage").isJsonNull() ? ""
                : account.get("webpage").getAsString().replaceFirst("^(https?://)?(www\\.)?", "").replaceFirst("/.*$", "");
        String local = (plain(c.param("firstname")) + "." + plain(c.param("lastname"))).replaceAll("^\\.|\\.$", "");
        return ok(new JsonPrimitive(domain.isEmpty() || local.isEmpty() ? "" : local + "@" + domain));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String plain(String name) {
        String s = name == null ? "" : Normalizer.normalize(name.trim().toLowerCase(), Normalizer.Form.NFD);
        return s.replaceAll("\\p{M}", "").replaceAll("[^a-z0-9]+", "-");
    }

    /** GET function/email-duplicates/{id}?email&excludedId: the contacts that already have this e-mail address. */
    private Reply emailDuplicates(Call c) {
        String email = c.param("email") == null ? "" : c.param("email");
        String excluded = c.param("excludedId");
        JsonArray found = new JsonArray();
        for (JsonObject o : store.all("contacts"))
            if (o.has("email") && !o.get("email").isJsonNull() && o.get("email").getAsString().equalsIgnoreCase(email)
                    && !o.get("id").getAsString().equals(excluded)) found.add(o);
        JsonObject out = new JsonObject();
        out.add("data", found);
        return new Reply(200, GSON.toJson(out));
    }

    /**
     * GET quicksearch: every section (client, contact, activity, appointment, order, opportunity) holds the items
     * whose name, description or e-mail contains q's "searchValue", or whose phone ends with its digits, paged by
     * {section}Limit and {section}Offset.
     */
    private Reply quickSearch(Call c) {
        String text = "";
        for (String q : c.params.getOrDefault("q", List.of())) {
            JsonObject o = JsonParser.parseString(q).getAsJsonObject();
            if (o.has("v") && o.get("a").getAsString().equals("searchValue")) text = o.get("v").getAsString().toLowerCase();
        }
        String needle = text, digits = text.replaceAll("[\\s+()-]", "");
        JsonObject data = new JsonObject();
        String[][] sections = {{"client", "accounts"}, {"contact", "contacts"}, {"activity", "activities"},
                {"appointment", "appointments"}, {"order", "orders"}, {"opportunity", "opportunities"}};
        for (String[] s : sections) {
            Target t = target(s[1]);
            if (t == null) continue;
            JsonArray q = t.q != null ? t.q : JsonParser.parseString(s[0].equals("order") ? "[{\"a\":\"probability\",\"c\":\"eq\",\"v\":100}]" : "[]").getAsJsonArray();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : Query.filter(store.all(t.collection), Map.of(), q)) {
                boolean hit = false;
                for (String key : new String[]{"name", "description", "email"})
                    hit |= o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().toLowerCase().contains(needle);
                for (String key : new String[]{"phone", "cellPhone"})
                    hit |= digits.matches("\\d+") && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().replaceAll("\\D", "").endsWith(digits);
                if (hit) found.add(o);
                // an appointment hit's date without milliseconds, yyyy-MM-dd'T'HH:mm:ss'Z', as the search list reads it
                if (hit && s[0].equals("appointment") && o.has("date") && !o.get("date").isJsonNull())
                    o.addProperty("date", o.get("date").getAsString().substring(0, 19) + "Z");
            }
            Map<String, List<String>> page = new LinkedHashMap<>();
            if (c.params.containsKey(s[0] + "Limit")) page.put("limit", c.params.get(s[0] + "Limit"));
            if (c.params.containsKey(s[0] + "Offset")) page.put("offset", c.params.get(s[0] + "Offset"));
            if (c.params.containsKey("sort")) page.put("sort", c.params.get("sort"));
            data.add(s[0], Query.list(found, page, null));
        }
        return ok(data);
    }

    /** PUT {clientId}/notifications/read {userId, notificationIds}: the user has read those notifications as of now. */
    private Reply notificationsRead(Call c) {
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace("Z", "+00:00");
        int userId = c.body.get("userId").getAsInt();
        for (JsonElement id : c.body.getAsJsonArray("notificationIds")) {
            JsonObject n = store.get("notifications", id.getAsInt());
            if (n == null) continue;
            JsonObject change = new JsonObject();
            change.addProperty("read", now);
            JsonArray users = n.has("userIds") ? n.getAsJsonArray("userIds") : new JsonArray();
            for (JsonElement u : users)
                if (u.getAsJsonObject().get("userId").getAsInt() == userId) u.getAsJsonObject().addProperty("read", now);
            change.add("userIds", users);
            store.update("notifications", id.getAsInt(), change);
        }
        return ok(null);
    }

    /**
     * Carries out a call's outcome on the saved activity: closes it when asked, and moves its company's journey
     * to the step the outcome names, or to disqualified. Returns the activity as it is now.
     */
    private JsonObject outcome(JsonObject outcome, JsonObject activity) {
        if (outcome == null) return activity;
        int id = activity.get("id").getAsInt();
        if (Query.truthy(outcome.get("closeActivity")) && (!activity.has("closeDate") || activity.get("closeDate").isJsonNull())) {
            JsonObject close = new JsonObject();
            close.add("closeDate", outcome.has("date") ? outcome.get("date") : new JsonPrimitive(java.time.Instant.now().toString()));
            store.update("activities", id, close);
        }
        String journey = Query.truthy(outcome.get("disqualify")) ? "disqualified" : text(outcome, "clientJourney");
        if (!journey.isEmpty() && activity.has("client") && activity.get("client").isJsonObject()) {
            JsonObject step = new JsonObject();
            step.addProperty("journeyStep", journey);
            store.update("accounts", activity.getAsJsonObject("client").get("id").getAsInt(), step);
        }
        return store.get("activities", id);
    }

    /** GET notificationSettings: the signed-in user's own settings. */
    private Reply notificationSettings(Call c) {
        Map<String, List<String>> mine = Map.of("userId", List.of(c.user.get("id").getAsString()));
        return new Reply(200, GSON.toJson(Query.list(store.all("notificationSettings"), mine, null)));
    }

    /** POST {clientId}/appointments/{id}/events {fields, action}: what was done after the meeting, kept as an Appointment event of it. */
    private Reply appointmentEvent(Call c) {
        int id = Integer.parseInt(c.match.group(1));
        if (store.get("appointments", id) == null) return notFound();
        JsonObject event = c.body.getAsJsonObject("fields").deepCopy();
        event.addProperty("entityType", "Appointment");
        event.addProperty("entityId", id);
        event.add("subType", c.body.get("action"));
        event.addProperty("date", java.time.Instant.now().toString());
        return ok(store.create("events", event, c.user));
    }

    /** POST notificationSettings: stores the signed-in user's setting for its entity and type, over the one before. */
    private Reply saveNotificationSetting(Call c) {
        JsonObject setting = c.body.deepCopy();
        setting.add("userId", c.user.get("id"));
        for (JsonObject o : store.all("notificationSettings"))
            if (o.get("userId").equals(setting.get("userId")) && o.get("entity").equals(setting.get("entity")) && o.get("type").equals(setting.get("type")))
                return ok(store.update("notificationSettings", o.get("id").getAsInt(), setting));
        return ok(store.create("notificationSettings", setting, c.user));
    }

    /**
     * POST {clientId}/resources/upload/internal/{entity}/{entityId}, multipart with the part "file": keeps the file
     * and lists it in "files" under its entity (profileImage: ProfileImage) and entityId, with its upload date, uploader and company; a user's new profile
     * image takes the place of the one before.
     */
    private Reply upload(Call c) {
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        String boundary = "\r\n--" + c.type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        int part = text.indexOf("name=\"file\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(part));
        JsonObject file = new JsonObject();
        file.addProperty("entity", c.match.group(1).substring(0, 1).toUpperCase() + c.match.group(1).substring(1));
        file.addProperty("entityId", Integer.valueOf(c.match.group(2)));
        file.addProperty("filename", name.find() ? name.group(1) : "file");
        file.addProperty("uploadDate", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        file.add("user", Store.summary(c.user));
        // the file's company: the company itself, or the company of the contact, appointment, order... it is on
        String of = Map.of("Client", "accounts", "Contact", "contacts", "Appointment", "appointments", "Order", "orders", "Opportunity", "orders", "Activity", "activities")
                .getOrDefault(file.get("entity").getAsString(), "");
        JsonObject on = store.has(of) ? store.get(of, file.get("entityId").getAsInt()) : null;
        if (on != null) file.add("client", of.equals("accounts") ? Store.summary(on) : on.get("client"));
        if (file.get("entity").getAsString().equals("ProfileImage"))
            for (JsonObject o : Query.filter(store.all("files"), Map.of("entity", List.of("ProfileImage"), "entityId", List.of(c.match.group(2))), null))
                store.delete("files", o.get("id").getAsInt());
        JsonObject stored = store.create("files", file, c.user);
        store.contents.put(stored.get("id").getAsInt(), Arrays.copyOfRange(c.raw, start, text.indexOf(boundary, start)));
        return ok(stored);
    }

    /** GET [{clientId}/]resources/download/internal/{id}: the content of an uploaded file. */
    private Reply download(Call c) {
        byte[] content = store.contents.get(Integer.valueOf(c.match.group(1)));
        return content == null ? notFound() : new Reply(200, content, "application/octet-stream");
    }

    /** POST function/esign {type, integrationId}: the client's e-sign integration of that id when it is active, else an error. */
    private Reply esignIntegration(Call c) {
        JsonObject integration = c.body.has("integrationId") ? store.get("esignIntegrations", c.body.get("integrationId").getAsInt()) : null;
        if (integration == null || !Query.truthy(integration.get("active")))
            return new Reply(400, error("IntegrationNotActive", "The e-sign integration is not active", 400));
        return ok(integration);
    }

    /** GET function/esign/download/{id}: the PDF of an e-sign, as its signing service keeps it. */
    private Reply esignDocument(Call c) {
        JsonObject esign = store.get("esigns", Integer.parseInt(c.match.group(1)));
        return esign == null || !esign.has("pdf") ? notFound() : new Reply(200, text(esign, "pdf").getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    /** GET esigns/download/{documentId}: the PDF of the e-sign with that document id (one without a signing service). */
    private Reply esignByDocumentId(Call c) {
        for (JsonObject esign : store.all("esigns"))
            if (text(esign, "documentId").equals(c.match.group(1)) && esign.has("pdf"))
                return new Reply(200, text(esign, "pdf").getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
        return notFound();
    }

    /** A date and time with its offset as the app sends it: Z, +02:00 or +0200. */
    private static final java.time.format.DateTimeFormatter OFFSET = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");
    private static final java.time.format.DateTimeFormatter UTC = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);
    /** Java's date text (Date.toString), which the app sends as an activity's date when the activity has a time. */
    private static final java.time.format.DateTimeFormatter JAVA_DATE = java.time.format.DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US);
    /** An activity's time as the app's locale shows it: 3:45 PM or 15:45. */
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("[h:mm a][H:mm]", java.util.Locale.US);
    private static final java.time.format.DateTimeFormatter TODO = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(java.time.ZoneOffset.UTC);

    /** {collection}[/{id}] with GET (list or one), POST (create), PUT (update) and DELETE. */
    private Reply entity(Call c) {
        String rest = c.match.group(1);
        Integer id = null;
        int slash = rest.lastIndexOf('/');
        if (target(rest) == null && slash > 0 && rest.substring(slash + 1).matches("\\d+")) {
            id = Integer.valueOf(rest.substring(slash + 1));
            rest = rest.substring(0, slash);
        }
        Target t = target(rest);
        if (t == null) return notFound();
        // usingFirstnameLastname=true: the server makes the contact's name from its first and last name
        if ("true".equals(c.param("usingFirstnameLastname")) && (c.body.has("firstName") || c.body.has("lastName")))
            c.body.addProperty("name", (text(c.body, "firstName") + " " + text(c.body, "lastName")).trim());
        // an appointment's start and end are kept and answered in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z', the form the app
        // parses them in (Appointment.showQuickLinks, AppointmentDetailsFragment), whatever offset the app sent them with
        if (t.collection.equals("appointments"))
            for (String k : new String[]{"date", "endDate"})
                if (c.body.has(k) && !c.body.get(k).isJsonNull() && c.body.get(k).getAsString().length() > 10)
                    c.body.addProperty(k, UTC.format(java.time.OffsetDateTime.parse(c.body.get(k).getAsString(), OFFSET)));
        // an activity's date sent as Java's date text (ActivityDetailsFragment.resolveDateToSet) is read and kept in UTC as above
        if (t.collection.equals("activities") && c.body.has("date") && !c.body.get("date").isJsonNull() && c.body.get("date").getAsString().matches("[A-Z][a-z]{2} .+"))
            c.body.addProperty("date", UTC.format(java.time.ZonedDateTime.parse(c.body.get("date").getAsString(), JAVA_DATE)));
        // an activity's time is kept as HH:mm; a to-do's date with a time in UTC as yyyy-MM-dd'T'HH:mm:ss'Z', the form the to-do
        // list, details and an appointment's to-dos parse it in (ToDoAdapter, TodoDetailsFragment, AppointmentToDosAdapter)
        if (t.collection.equals("activities") && c.body.has("time") && !c.body.get("time").isJsonNull() && c.body.get("time").getAsString().matches("\\d{1,2}:\\d\\d( [AP]M)?"))
            c.body.addProperty("time", java.time.LocalTime.parse(c.body.get("time").getAsString(), TIME).toString());
        if (t.collection.equals("activities") && c.body.has("date") && !c.body.get("date").isJsonNull() && c.body.get("date").getAsString().length() > 10
                && store.seed.getAsJsonObject("todoTypes").entrySet().stream().anyMatch(e -> e.getValue().equals(c.body.get("activityType"))))
            c.body.addProperty("date", TODO.format(java.time.OffsetDateTime.parse(c.body.get("date").getAsString(), OFFSET)));
        // an appointment's source (what it was booked after) arrives flat as sourceId and sourceType and is kept and answered
        // as the app reads it, a source {id, type}; a put without one (sourceId 0) leaves the stored source
        if (t.collection.equals("appointments") && c.body.has("sourceId")) {
            JsonElement sourceId = c.body.remove("sourceId"), sourceType = c.body.remove("sourceType");
            if (!sourceId.isJsonNull() && sourceId.getAsInt() != 0) {
                JsonObject source = new JsonObject();
                source.add("id", sourceId);
                source.add("type", sourceType);
                c.body.add("source", source);
            }
        }
        // an activity's outcome arrives as what happened on the call; the activity keeps only its name
        JsonObject outcome = t.collection.equals("activities") && c.body.has("outcome") && c.body.get("outcome").isJsonObject()
                ? c.body.remove("outcome").getAsJsonObject() : null;
        if (outcome != null) c.body.add("outcome", outcome.get("outcome"));
        switch (c.method + (id == null ? "" : "/id")) {
            case "GET":
                return new Reply(200, GSON.toJson(Query.list(withAccounts(t.collection, store.all(t.collection)), c.params, t.q)));
            case "GET/id": {
                JsonObject o = store.get(t.collection, id);
                return o == null ? notFound() : ok(withAccounts(t.collection, List.of(o)).get(0));
            }
            case "POST":
                return ok(outcome(outcome, store.create(t.collection, c.body, c.user)));
            case "PUT/id": {
                JsonObject o = store.update(t.collection, id, c.body);
                return o == null ? notFound() : ok(outcome(outcome, o));
            }
            case "DELETE/id":
                if (t.collection.equals("files")) store.contents.remove(id);
                if (t.collection.equals("accounts"))   // its contacts, activities, appointments, sales, subscriptions, visits and leads go with it
                    for (String linked : new String[]{"contacts", "activities", "appointments", "orders", "agreements", "visits", "leads2"})
                        for (JsonObject o : store.all(linked))
                            if (Query.values(o, linked.equals("leads2") ? "clientId" : "client.id").contains(new JsonPrimitive(id))) store.delete(linked, o.get("id").getAsInt());
                return store.delete(t.collection, id) ? ok(null) : notFound();
            default:
                return new Reply(405, error("MethodNotAllowed", "Method not allowed", 405));
        }
    }

    /**
     * Each item's company reference carries whether that company is active now, which "client.active" filters read;
     * a visit's company is the stored account: its fields as they are now go over what the visit noted of it;
     * a notification's order is the stored order as it is now (with its user, date and stage), which the app opens as given.
     */
    private List<JsonObject> withAccounts(String collection, List<JsonObject> items) {
        for (JsonObject o : items) {
            JsonObject order = collection.equals("notifications") && o.has("order") && o.get("order").isJsonObject()
                    ? store.get("orders", o.getAsJsonObject("order").get("id").getAsInt()) : null;
            if (order != null) o.add("order", order);
            JsonObject client = o.has("client") && o.get("client").isJsonObject() ? o.getAsJsonObject("client") : null;
            JsonObject account = client != null && client.has("id") ? store.get("accounts", client.get("id").getAsInt()) : null;
            if (account == null) continue;
            if (collection.equals("visits")) account.entrySet().forEach(e -> client.add(e.getKey(), e.getValue()));
            else client.add("active", account.get("active"));
        }
        return items;
    }

    /** A seeded collection, or a view of one from the seed's "views" (e.g. opportunities: the orders below 100 %). */
    private Target target(String name) {
        JsonObject views = store.seed.getAsJsonObject("views");
        if (views.has(name)) {
            JsonObject v = views.getAsJsonObject(name);
            return new Target(v.get("of").getAsString(), v.getAsJsonArray("q"));
        }
        return store.has(name) ? new Target(name, null) : null;
    }

    // ---- signals and Insights ----

    /** The seeded signals (news about companies), each pinned with the id of its pin event where an event (News, Pinned) names it. */
    private List<JsonObject> signals() {
        List<JsonObject> all = store.all("signals");
        for (JsonObject s : all) {
            s.addProperty("pinned", false);
            s.addProperty("eventId", 0);
            for (JsonObject e : store.all("events"))
                if (text(e, "entityType").equals("News") && text(e, "subType").equals("Pinned") && e.get("entityId").getAsInt() == s.get("id").getAsInt()) {
                    s.addProperty("pinned", true);
                    s.add("eventId", e.get("id"));
                }
        }
        return all;
    }

    /** One page (limit, offset) of signals, newest first. */
    private static Reply signalPage(List<JsonObject> signals, Call c) {
        Map<String, List<String>> page = new LinkedHashMap<>();
        page.put("sort", List.of("-date"));
        for (String key : new String[]{"limit", "offset"}) if (c.param(key) != null) page.put(key, List.of(c.param(key)));
        return new Reply(200, GSON.toJson(Query.list(signals, page, null)));
    }

    /** GET prospecting/signals/feed?view=user|all&type=all|news|updates&date=week|month|all: the signals of the user's companies (user) or of all, of that type and period. */
    private Reply signalsFeed(Call c) {
        String type = c.param("type") == null ? "all" : c.param("type");
        String date = c.param("date") == null ? "all" : c.param("date");
        java.time.LocalDate since = date.equals("week") ? java.time.LocalDate.now().minusWeeks(1)
                : date.equals("month") ? java.time.LocalDate.now().minusMonths(1) : java.time.LocalDate.MIN;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : signals()) {
            JsonObject company = store.get("accounts", s.get("clientId").getAsInt());
            boolean mine = false;
            if (company != null && company.has("users"))
                for (JsonElement u : company.getAsJsonArray("users")) mine |= u.getAsJsonObject().get("id").getAsInt() == c.user.get("id").getAsInt();
            if ("user".equals(c.param("view")) && !mine) continue;
            if (!type.equals("all") && !type.equals(text(s, "type"))) continue;
            if (java.time.LocalDate.parse(text(s, "date").substring(0, 10)).isBefore(since)) continue;
            found.add(s);
        }
        return signalPage(found, c);
    }

    /** GET news/{companyId}: the company's signals (limit=0: only their number). */
    private Reply companySignals(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : signals()) if (s.get("clientId").getAsString().equals(c.match.group(1))) found.add(s);
        return signalPage(found, c);
    }

    /** The user's signals filter: the companies ("clientIds") whose signals the user follows; a first one is made empty. PUT master/signals/filter/{id} stores it. */
    private JsonObject signalsFilter(JsonObject user) {
        for (JsonObject f : store.all("master/signals/filter")) if (f.get("userId").equals(user.get("id"))) return f;
        JsonObject filter = new JsonObject();
        filter.add("userId", user.get("id"));
        filter.add("clientIds", new JsonArray());
        return store.create("master/signals/filter", filter, user);
    }

    /** GET master/signals/filter/{companyId}: true or false, whether the user follows the company's signals. */
    private Reply tracksCompany(Call c) {
        boolean tracked = false;
        for (JsonElement id : signalsFilter(c.user).getAsJsonArray("clientIds"))
            tracked |= id.getAsDouble() == Double.parseDouble(c.match.group(1));
        return new Reply(200, String.valueOf(tracked));
    }

    /** GET function/externalSSO/looker/dashboard|look/{id}: the embed URL of a seeded Looker dashboard or look, on this server. */
    private Reply lookerEmbed(Call c) {
        JsonObject item = store.get("looker/" + c.match.group(1) + "s", Integer.parseInt(c.match.group(2)));
        return item == null ? notFound() : ok(new JsonPrimitive(baseUrl() + "looker/embed/" + c.match.group(1) + "s/" + item.get("id").getAsString()));
    }

    // ---- marketing ----

    /** GET leadsources2?type=visits|formSubmits: the matching items of that collection by lead source type and, within it, source. */
    private Reply leadSources(Call c) {
        String of = c.param("type");
        if (of == null || !store.has(of)) return notFound();
        Map<String, List<String>> params = new LinkedHashMap<>(c.params);
        params.remove("type");
        params.put("aggs", List.of("{\"type\":\"terms\",\"field\":\"leadSource.type\",\"aggName\":\"aggs\",\"aggs\":{\"type\":\"terms\",\"field\":\"leadSource.source\",\"aggName\":\"source\"}}"));
        JsonObject report = Query.report(store.all(of), params);
        JsonObject type = new JsonObject();
        type.add("doc_count", report.getAsJsonObject("metadata").get("total"));
        type.add("aggs", report.getAsJsonObject("data").get("aggs"));
        JsonObject data = new JsonObject();
        data.add("type", type);
        return ok(data);
    }

    /** PUT function/assign/{clientId} {userId, setUserAsAccountManager...}: the company's leads (processed by the user), visits and form submits get the user as assigned salesperson, and the user an activity on the company. */
    private Reply assign(Call c) {
        JsonPrimitive clientId = new JsonPrimitive(Integer.valueOf(c.match.group(1)));
        JsonObject user = c.body.has("userId") ? store.get("users", c.body.get("userId").getAsInt()) : null;
        if (user == null) return notFound();
        JsonObject who = new JsonObject();
        for (String key : new String[]{"id", "name", "email"}) who.add(key, user.get(key));
        JsonObject assigned = new JsonObject();
        assigned.addProperty("regDate", java.time.Instant.now().toString());
        assigned.add("user", who);
        JsonArray list = new JsonArray();
        list.add(assigned);
        store.change("leads2", "clientId", clientId, o -> {
            o.add("assignedSalesperson", user.get("name"));
            o.addProperty("assignedSalespersonId", user.get("id").getAsString());
            o.add("processedBy", assigned.deepCopy());
        });
        for (String of : new String[]{"visits", "formSubmits"})
            store.change(of, "client.id", clientId, o -> o.getAsJsonObject("client").add("assigned", list.deepCopy()));
        if (c.body.has("setUserAsAccountManager") && c.body.get("setUserAsAccountManager").getAsBoolean()) {
            JsonArray users = new JsonArray();
            users.add(Store.summary(user));
            store.change("accounts", "id", clientId, o -> o.add("users", users.deepCopy()));
        }
        // the assigned user gets an activity (the client's first activity type) on the company, with the contact, text and priority given
        JsonObject account = store.get("accounts", clientId.getAsInt());
        if (account != null && c.body.has("activityDescription")) {
            JsonObject activity = new JsonObject();
            for (String key : new String[]{"description", "notes", "priority"}) activity.add(key, c.body.get("activity" + key.substring(0, 1).toUpperCase() + key.substring(1)));
            activity.addProperty("date", java.time.LocalDate.now().toString());
            activity.add("activityType", store.all("activitytypes/activity").get(0));
            activity.add("client", Store.summary(account));
            JsonObject contact = c.body.has("contactId") ? store.get("contacts", c.body.get("contactId").getAsInt()) : null;
            activity.add("contacts", new JsonArray());
            if (contact != null) activity.getAsJsonArray("contacts").add(Store.summary(contact));
            activity.add("users", new JsonArray());
            activity.getAsJsonArray("users").add(Store.summary(user));
            store.create("activities", activity, c.user);
        }
        JsonObject data = new JsonObject();
        data.add("user", user.get("id"));
        return ok(data);
    }

    /** POST function/resetScore {clientId}: the company's score, its contacts' and its leads' scores become 0. */
    private Reply resetScore(Call c) {
        JsonElement clientId = c.body.get("clientId");
        if (clientId == null) return notFound();
        store.change("accounts", "id", clientId, o -> o.addProperty("score", 0));
        store.change("contacts", "client.id", clientId, o -> o.addProperty("score", 0));
        store.change("leads2", "clientId", clientId, o -> {
            for (String key : new String[]{"scoreTotal", "scoreVisits", "scoreMail", "scoreForm"}) o.addProperty(key, 0);
        });
        return ok(null);
    }

    /** POST marketRejectlist {clientId, name, dunsNo}: the company goes on the reject list and its leads leave the leads list. */
    private Reply reject(Call c) {
        JsonObject stored = store.create("marketRejectlist", c.body, c.user);
        for (JsonObject o : Query.filter(store.all("leads2"), Map.of("clientId", List.of(c.body.get("clientId").getAsString())), null))
            store.delete("leads2", o.get("id").getAsInt());
        return ok(stored);
    }

    // ---- social events ----

    /** The guests of a social event: each invited contact (id, name, e-mail, company) with its status there (invited, attending, attended: checked in, declined). */
    private List<JsonObject> guests(String eventId) {
        List<JsonObject> guests = new ArrayList<>();
        for (JsonObject g : store.all("socialEventContacts")) {
            JsonObject contact = store.get("contacts", g.get("contactId").getAsInt());
            if (!text(g, "socialEventId").equals(eventId) || contact == null) continue;
            JsonObject guest = new JsonObject();
            for (String key : new String[]{"id", "name", "email", "client"}) guest.add(key, contact.get(key));
            guest.add("status", g.get("status"));
            guests.add(guest);
        }
        return guests;
    }

    /** GET socialEventStats?ids=1,2: for each event (by its id as text) how many guests it has ("added") and how many of them have each status. */
    private Reply socialEventStats(Call c) {
        JsonObject data = new JsonObject();
        for (String id : String.valueOf(c.param("ids")).split(",")) {
            JsonObject stats = new JsonObject();
            for (String key : new String[]{"added", "invited", "attending", "declined", "attended"}) stats.addProperty(key, 0);
            for (JsonObject g : guests(id)) {
                stats.addProperty("added", stats.get("added").getAsInt() + 1);
                if (stats.has(text(g, "status"))) stats.addProperty(text(g, "status"), stats.get(text(g, "status")).getAsInt() + 1);
            }
            data.add(id, stats);
        }
        return ok(data);
    }

    /** PUT socialEvents/{id}/contacts/{contactId} {status}: the guest's new status at the event (attended: checked in, attending: not). */
    private Reply checkIn(Call c) {
        for (JsonObject g : store.all("socialEventContacts"))
            if (text(g, "socialEventId").equals(c.match.group(1)) && text(g, "contactId").equals(c.match.group(2))) {
                JsonObject change = new JsonObject();
                change.add("status", c.body.get("status"));
                store.update("socialEventContacts", g.get("id").getAsInt(), change);
                JsonObject data = new JsonObject();
                data.addProperty("added", "attended".equals(text(c.body, "status")));
                return ok(data);
            }
        return notFound();
    }

    // ---- replies ----

    private static Reply ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return new Reply(200, GSON.toJson(out));
    }

    private static Reply notFound() {
        return new Reply(404, error("NotFound", "Not found", 404));
    }

    private static String error(String key, String msg, int code) {
        JsonObject e = new JsonObject();
        e.addProperty("key", key);
        e.addProperty("msg", msg);
        e.addProperty("code", code);
        JsonObject out = new JsonObject();
        out.add("error", e);
        return GSON.toJson(out);
    }

    private interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String pattern, boolean signedIn, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final class Target {
        final String collection;
        final JsonArray q;

        Target(String collection, JsonArray q) {
            this.collection = collection;
            this.q = q;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] bytes;
        final String type;

        Reply(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), (body.startsWith("{") ? "application/json" : "text/plain") + "; charset=utf-8");
        }

        Reply(int status, byte[] bytes, String type) {
            this.status = status;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /**
     * One request. The path loses "/api/v2/" (or "/api/") and a trailing "/"; a leading client id
     * becomes "~", so "{clientId}/self" reads "~/self" and "self" stays "self".
     */
    private static final class Call {
        final Store store;
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final JsonObject body;
        final JsonObject user;
        /** The request body as sent, and its Content-Type (a multipart body is not read as JSON). */
        final byte[] raw;
        final String type;
        Matcher match;

        Call(String method, String target, byte[] sent, String type, Store store) {
            this.store = store;
            this.method = method;
            this.raw = sent;
            this.type = type;
            int question = target.indexOf('?');
            String raw = question < 0 ? target : target.substring(0, question);
            raw = raw.startsWith("/api/v2/") ? raw.substring(8) : raw.startsWith("/api/") ? raw.substring(5) : raw.substring(1);
            List<String> segments = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) segments.add(decode(s));
            if (!segments.isEmpty() && segments.get(0).equals(String.valueOf(store.clientId))) segments.set(0, "~");
            path = String.join("/", segments);
            String query = question < 0 ? null : target.substring(question + 1);
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
                    params.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String text = type.startsWith("multipart/") ? "" : new String(sent, StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            user = store.userFor(param("token"));
        }

        String param(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
