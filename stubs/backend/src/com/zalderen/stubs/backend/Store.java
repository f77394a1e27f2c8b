/*
 * Stands in for the data behind the Zalderen CRM REST API (the server at BuildConfig.ENDPOINT,
 * which can't be had here): one client's users, sign-ins and entity collections, kept in memory and
 * seeded from seed.json. What is posted and put is stored (uploaded files too), what is deleted is gone. Users whose login
 * asks for two-factor sign-in get a code by text message, kept in an outbox.
 */
package com.zalderen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** "{{today}}", "{{today+3}}", "{{today-2}}" and "{{year}}" in the seed are relative to the day it is loaded. */
    private static final Pattern DAY = Pattern.compile("\\{\\{(today|year)([+-]\\d+)?\\}\\}");
    private static final String[] SUMMARY = {"id", "name", "description", "probability", "users"};

    final JsonObject seed;
    final int clientId;
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** Two-factor sign-ins waiting for their code: key to {user id, code}; and the texts sent, {phone, body}. */
    private final Map<String, Object[]> pendingCodes = new ConcurrentHashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final Map<String, JsonObject> sessionLogins = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The content of each uploaded file, by its id in "files". */
    final Map<Integer, byte[]> contents = new ConcurrentHashMap<>();

    Store(String seedText) {
        Matcher m = DAY.matcher(seedText);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            String v = m.group(1).equals("year") ? String.valueOf(LocalDate.now().getYear() + n) : LocalDate.now().plusDays(n).toString();
            m.appendReplacement(sb, v);
        }
        m.appendTail(sb);
        seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        clientId = seed.getAsJsonObject("client").get("id").getAsInt();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) items.add(item.getAsJsonObject());
            collections.put(e.getKey(), items);
        }
        if (has("orders")) collections.get("orders").forEach(this::derive);
        if (has("agreements")) collections.get("agreements").forEach(this::deriveAgreement);
    }

    // ---- sign-in ----

    /** Returns a new token for a seeded login with this e-mail and password whose user is active, else null. */
    synchronized String signIn(String email, String password) {
        for (JsonElement e : seed.getAsJsonArray("logins")) {
            JsonObject login = e.getAsJsonObject();
            if (login.get("email").getAsString().equalsIgnoreCase(email) && login.get("password").getAsString().equals(password)) {
                JsonObject user = get("users", login.get("userId").getAsInt());
                if (user == null || !Query.truthy(user.get("active"))) return null;
                if (Query.truthy(login.get("twoFactor"))) return askForCode(user);
                String token = newToken();
                sessions.put(token, user.get("id").getAsInt());
                sessionLogins.put(token, login);
                return token;
            }
        }
        return null;
    }

    /** Texts a new four-digit code to the user's mobile and returns the key that the code must come back with. */
    private String askForCode(JsonObject user) {
        String key = newToken();
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(key, new Object[]{user.get("id").getAsInt(), code});
        outbox.add(new String[]{user.get("userCellPhone").getAsString(), "Your Zalderen sign-in code is " + code});
        return key;
    }

    boolean isTwoFactorKey(String key) {
        return pendingCodes.containsKey(key);
    }

    /** A session token for the right code sent with its key (each key is used once), else null. */
    synchronized String confirmTwoFactor(String key, String code) {
        Object[] pending = pendingCodes.get(key);
        if (pending == null || !pending[1].equals(code)) return null;
        pendingCodes.remove(key);
        String token = newToken();
        sessions.put(token, (Integer) pending[0]);
        return token;
    }

    synchronized List<String> textsTo(String phone) {
        List<String> texts = new ArrayList<>();
        for (String[] text : outbox) if (text[0].equals(phone)) texts.add(text[1]);
        return texts;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    void signOut(String token) {
        if (token != null) sessions.remove(token);
        if (token != null) sessionLogins.remove(token);
    }

    /** The signed-in user for a token, or null when the token is missing, unknown or signed out. */
    synchronized JsonObject userFor(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : get("users", id);
    }

    /** The seeded login a token was handed out for, or null. */
    JsonObject loginFor(String token) {
        return token == null ? null : sessionLogins.get(token);
    }

    boolean hasLogin(String email) {
        for (JsonElement e : seed.getAsJsonArray("logins"))
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return true;
        return false;
    }

    // ---- entities ----

    boolean has(String name) {
        return collections.containsKey(name);
    }

    synchronized List<JsonObject> all(String name) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : collections.get(name)) copy.add(o.deepCopy());
        return copy;
    }

    synchronized JsonObject get(String name, int id) {
        for (JsonObject o : collections.get(name))
            if (o.has("id") && o.get("id").getAsInt() == id) return o.deepCopy();
        return null;
    }

    synchronized JsonObject create(String name, JsonObject body, JsonObject user) {
        List<JsonObject> items = collections.get(name);
        int id = 0;
        for (JsonObject o : items) id = Math.max(id, o.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id + 1);
        o.addProperty("regDate", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        o.add("regBy", summary(user));
        o.addProperty("userEditable", true);
        o.addProperty("userRemovable", true);
        // fields the server gives every new entity of the collection (seed "defaults"), e.g. isAppointment
        JsonObject defaults = seed.has("defaults") ? seed.getAsJsonObject("defaults") : new JsonObject();
        if (defaults.has(name)) defaults.getAsJsonObject(name).entrySet().forEach(d -> o.add(d.getKey(), d.getValue().deepCopy()));
        merge(name, o, body);
        items.add(o);
        return o.deepCopy();
    }

    /** Puts the fields of body over the stored entity (id stays), or returns null when there is none. */
    synchronized JsonObject update(String name, int id, JsonObject body) {
        for (JsonObject o : collections.get(name))
            if (o.get("id").getAsInt() == id) {
                merge(name, o, body);
                return o.deepCopy();
            }
        return null;
    }

    /** Changes in place every stored item of a collection whose value at the dotted path equals the value; returns how many. */
    synchronized int change(String name, String path, JsonElement value, java.util.function.Consumer<JsonObject> change) {
        int n = 0;
        for (JsonObject o : collections.getOrDefault(name, new ArrayList<>()))
            if (Query.values(o, path).stream().anyMatch(v -> !v.isJsonNull() && Query.compare(v, value) == 0)) {
                change.accept(o);
                n++;
            }
        return n;
    }

    synchronized boolean delete(String name, int id) {
        return collections.get(name).removeIf(o -> o.get("id").getAsInt() == id);
    }

    private void merge(String name, JsonObject target, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("id")) continue;
            JsonElement value = e.getValue();
            String ref = ref(name, e.getKey());
            if (ref != null && !value.isJsonNull()) {
                value = resolve(ref, value);
                if (value == null) continue;   // an empty reference (id 0 or null) leaves the stored one
            }
            target.add(e.getKey(), value);
        }
        if (name.equals("orders")) derive(target);
        if (name.equals("agreements")) deriveAgreement(target);
    }

    private String ref(String collection, String field) {
        JsonObject refs = seed.getAsJsonObject("refs");
        JsonElement r = refs.has(collection + "." + field) ? refs.get(collection + "." + field) : refs.get(field);
        return r == null || r.isJsonNull() || !has(r.getAsString()) ? null : r.getAsString();
    }

    /** A reference sent as an id or as an object with an id becomes the referenced entity's summary. */
    private JsonElement resolve(String collection, JsonElement value) {
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                JsonElement r = resolve(collection, e);
                if (r != null) out.add(r);
            }
            return out;
        }
        JsonElement idElement = value.isJsonObject() ? value.getAsJsonObject().get("id") : value;
        if (idElement == null || idElement.isJsonNull() || idElement.getAsInt() == 0) return null;
        JsonObject found = get(collection, idElement.getAsInt());
        if (found == null) return value;
        JsonObject summary = summary(found);
        // a contact taken into a record (an appointment's participants) comes with how to reach it
        if (collection.equals("contacts"))
            for (String key : new String[]{"phone", "cellPhone", "email"}) if (found.has(key)) summary.add(key, found.get(key));
        // and a company with its journey step (whether an appointment's company can be disqualified)
        if (collection.equals("accounts") && found.has("journeyStep")) summary.add("journeyStep", found.get("journeyStep"));
        return summary;
    }

    static JsonObject summary(JsonObject o) {
        JsonObject s = new JsonObject();
        for (String key : SUMMARY)
            if (o.has(key)) s.add(key, o.get(key));
        return s;
    }

    /**
     * The amounts the server keeps for an order or opportunity, worked out from value (with rows: their sum), probability,
     * currency rate and rows: a row's contribution margin is its price (not below 0) less its purchase cost, times quantity;
     * recurring rows bring price times quantity per the order's interval in months (monthly and annual values),
     * the other rows are one-offs, and an order without rows is all one-off.
     */
    private int nextRowId(JsonObject order) {
        int id = 0;
        List<JsonObject> orders = new ArrayList<>(collections.get("orders"));
        orders.add(order);
        for (JsonObject o : orders)
            if (o.has("orderRow") && o.get("orderRow").isJsonArray())
                for (JsonElement r : o.getAsJsonArray("orderRow"))
                    if (r.getAsJsonObject().has("id") && !r.getAsJsonObject().get("id").isJsonNull()) id = Math.max(id, r.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    private void derive(JsonObject o) {
        if (!o.has("probability") && o.has("stage") && o.getAsJsonObject("stage").has("probability"))
            o.add("probability", o.getAsJsonObject("stage").get("probability"));
        double rate = o.has("currencyRate") && number(o, "currencyRate") != 0 ? number(o, "currencyRate") : 1;
        double share = number(o, "probability") / 100, cm = 0, recurring = 0, oneOff = 0;
        JsonArray rows = o.has("orderRow") && o.get("orderRow").isJsonArray() ? o.getAsJsonArray("orderRow") : new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            // a row posted without an id gets one of its own
            if (!row.has("id") || row.get("id").isJsonNull() || row.get("id").getAsInt() == 0) row.addProperty("id", nextRowId(o));
            double price = number(row, "price"), quantity = number(row, "quantity");
            cm += (Math.max(price, 0) - number(row, "purchaseCost")) * quantity;
            if (Query.truthy(row.get("isRecurring"))) recurring += price * quantity;
            else oneOff += price * quantity;
        }
        // an order with rows is worth what its rows are (price times quantity), whatever value it was sent with
        double value = rows.isEmpty() ? number(o, o.has("value") ? "value" : "orderValue") : recurring + oneOff;
        double monthly = recurring / (number(o, "recurringInterval") > 0 ? number(o, "recurringInterval") : 1);
        Map<String, Double> amounts = new LinkedHashMap<>();
        amounts.put("value", value);
        amounts.put("contributionMargin", cm);
        amounts.put("annualValue", monthly * 12);
        amounts.put("monthlyValue", monthly);
        amounts.put("oneOffValue", rows.isEmpty() ? value : oneOff);
        o.add("orderValue", new JsonPrimitive(value));
        for (Map.Entry<String, Double> a : amounts.entrySet()) {
            String name = a.getKey(), weightedName = "weighted" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            double amount = a.getValue();
            // The margin is kept in master currency with the order's currency beside it; the others in the order's currency.
            boolean master = name.equals("contributionMargin");
            o.add(name, new JsonPrimitive(master ? amount / rate : amount));
            o.add(weightedName, new JsonPrimitive((master ? amount / rate : amount) * share));
            if (master) {
                o.add(name + "LocalCurrency", new JsonPrimitive(amount));
                o.add(weightedName + "LocalCurrency", new JsonPrimitive(amount * share));
            }
            for (String suffix : new String[]{"InRoleCurrency", "InMasterCurrency"}) {
                o.add(name + suffix, new JsonPrimitive(amount / rate));
                o.add(weightedName + suffix, new JsonPrimitive(amount * share / rate));
            }
        }
    }

    /**
     * An agreement's (subscription's) amounts from its rows: its value each period is price times quantity, its
     * contribution margin price less purchase cost times quantity; a year holds 12 / metadata.agreementIntervalPeriod periods.
     */
    private void deriveAgreement(JsonObject a) {
        double value = 0, cm = 0;
        JsonArray rows = a.has("orderRow") && a.get("orderRow").isJsonArray() ? a.getAsJsonArray("orderRow") : new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            value += number(row, "price") * number(row, "quantity");
            cm += (number(row, "price") - number(row, "purchaseCost")) * number(row, "quantity");
        }
        JsonObject metadata = a.has("metadata") && a.get("metadata").isJsonObject() ? a.getAsJsonObject("metadata") : new JsonObject();
        double periods = 12 / Math.max(1, number(metadata, "agreementIntervalPeriod"));
        a.addProperty("value", value);
        a.addProperty("yearlyValue", value * periods);
        a.addProperty("yearlyContributionMargin", cm * periods);
        a.addProperty("contributionMargin", cm * periods);
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
