/*
 * Stands in for the report widgets of the Zalderen CRM REST API (GET /api/v2/report/widget/{type} on the
 * server at BuildConfig.ENDPOINT, which can't be had here). A widget sums the won orders (probability
 * 100) of a period, grouped by user, role, company, product, year, quarter or month: SALES sums the
 * value, CONTRIBUTION_MARGIN the contribution margin, RECURRING the annual value and ONEOFF the
 * one-off value. With drilldown=true and keys[] it lists the orders behind those groups instead.
 * Filters arrive as q[] and dashboardFilters[] conditions {"a":field,"c":"eq","v":value}; the date
 * value names a period (CurrentYear, LastMonth, NextQuarter, Last5Years...).
 */
package com.zalderen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Widgets {

    private static final Map<String, String> FIELDS = Map.of("SALES", "value", "CONTRIBUTION_MARGIN", "contributionMargin",
            "RECURRING", "annualValue", "ONEOFF", "oneOffValue");

    private Widgets() {
    }

    /** The widget's rows and total, or (drilldown) the orders of the groups named in keys. */
    static JsonObject widget(Store store, String type, Map<String, List<String>> params) {
        String field = FIELDS.getOrDefault(type, "value");
        List<String> groupings = params.getOrDefault("grouping", params.getOrDefault("grouping[0]", Collections.singletonList("user")));
        String grouping = groupings.isEmpty() ? "user" : groupings.get(0);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : store.all("orders"))
            if (Query.compare(o.get("probability"), new JsonPrimitive(100)) == 0 && matches(store, o, params)) orders.add(o);

        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, List<JsonObject>> members = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String[] group = group(store, o, grouping);
            if (group == null) continue;
            members.computeIfAbsent(group[0], k -> new ArrayList<>()).add(o);
            JsonObject row = groups.computeIfAbsent(group[0], k -> row(group[0], group[1]));
            row.addProperty("progress", row.get("progress").getAsDouble() + number(o, field));
        }

        JsonObject data = new JsonObject();
        if ("true".equals(first(params, "drilldown"))) {
            JsonArray rows = new JsonArray();
            for (String key : params.getOrDefault("keys", Collections.emptyList()))
                for (JsonObject o : members.getOrDefault(key, Collections.emptyList())) rows.add(childRow(store, o, field));
            data.addProperty("title", type);
            data.addProperty("subtitle", "");
            data.add("rows", rows);
            return data;
        }

        List<JsonObject> rows = new ArrayList<>(groups.values());
        rows.sort((a, b) -> Double.compare(b.get("progress").getAsDouble(), a.get("progress").getAsDouble()));
        double total = 0;
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            total += row.get("progress").getAsDouble();
            array.add(row);
        }
        JsonObject widgetType = new JsonObject();
        widgetType.addProperty("name", type);
        widgetType.addProperty("family", "sales");
        JsonObject datatype = new JsonObject();
        datatype.addProperty("progress", "currency");
        JsonObject sum = new JsonObject();
        sum.addProperty("goal", 0);
        sum.addProperty("progress", total);
        sum.addProperty("remaining", 0);
        sum.add("columnArray", new JsonArray());
        data.add("type", widgetType);
        data.add("datatype", datatype);
        data.addProperty("currency", currency(store));
        data.add("rows", array);
        data.add("total", sum);
        data.add("colors", new JsonObject());
        data.addProperty("hasGoal", false);
        return data;
    }

    // ---- filters ----

    private static boolean matches(Store store, JsonObject order, Map<String, List<String>> params) {
        List<String> conditions = new ArrayList<>(params.getOrDefault("q", Collections.emptyList()));
        conditions.addAll(params.getOrDefault("dashboardFilters", Collections.emptyList()));
        for (String raw : conditions) {
            JsonObject c = JsonParser.parseString(raw).getAsJsonObject();
            String a = c.get("a").getAsString();
            JsonElement v = c.get("v");
            if (a.equals("date")) {
                LocalDate[] period = period(v.getAsString());
                if (period == null) continue;
                if (!order.has("date") || order.get("date").isJsonNull()) return false;
                LocalDate day = LocalDate.parse(order.get("date").getAsString().substring(0, 10));
                if (day.isBefore(period[0]) || day.isAfter(period[1])) return false;
            } else {
                String value = a.equals("role") ? role(store, order)[0] : id(order, a);
                if (value == null || !values(v).contains(value)) return false;
            }
        }
        return true;
    }

    /** The ids a condition names: a number, an array of them, or "1,2,3". */
    private static List<String> values(JsonElement v) {
        List<String> out = new ArrayList<>();
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) out.addAll(values(e));
        } else {
            for (String part : v.getAsString().split(",")) out.add(part.trim().replaceAll("\\.0$", ""));
        }
        return out;
    }

    /** First and last day of a named period, or null for one this server does not know (no filter). */
    static LocalDate[] period(String name) {
        LocalDate today = LocalDate.now();
        String when = name.replaceAll("(Week|Month|Quarter|Years?)$", "");
        int shift = when.equals("Last") ? -1 : when.equals("Next") ? 1 : 0;
        if (name.equals("Last5Years")) return new LocalDate[]{today.withDayOfYear(1).minusYears(4), today.withDayOfYear(1).plusYears(1).minusDays(1)};
        if (name.endsWith("Week")) {
            LocalDate start = today.with(DayOfWeek.MONDAY).plusWeeks(shift);
            return new LocalDate[]{start, start.plusDays(6)};
        }
        if (name.endsWith("Month")) {
            LocalDate start = today.withDayOfMonth(1).plusMonths(shift);
            return new LocalDate[]{start, start.plusMonths(1).minusDays(1)};
        }
        if (name.endsWith("Quarter")) {
            LocalDate start = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).plusMonths(3L * shift);
            return new LocalDate[]{start, start.plusMonths(3).minusDays(1)};
        }
        if (name.endsWith("Year")) {
            LocalDate start = today.withDayOfYear(1).plusYears(shift);
            return new LocalDate[]{start, start.plusYears(1).minusDays(1)};
        }
        return null;
    }

    // ---- groups and rows ----

    /** Key and label of the order's group, or null when the order has nothing to group by. */
    private static String[] group(Store store, JsonObject o, String grouping) {
        String date = o.has("date") && !o.get("date").isJsonNull() ? o.get("date").getAsString().substring(0, 10) : null;
        switch (grouping) {
            case "role":
                return role(store, o);
            case "year":
                return date == null ? null : new String[]{date.substring(0, 4), date.substring(0, 4)};
            case "quarter":
                if (date == null) return null;
                String quarter = date.substring(0, 4) + " Q" + ((Integer.parseInt(date.substring(5, 7)) - 1) / 3 + 1);
                return new String[]{quarter, quarter};
            case "month":
                return date == null ? null : new String[]{date.substring(0, 7), date.substring(0, 7)};
            case "product":
                JsonArray rows = o.has("orderRow") && o.get("orderRow").isJsonArray() ? o.getAsJsonArray("orderRow") : new JsonArray();
                if (rows.isEmpty() || !rows.get(0).getAsJsonObject().has("product")) return null;
                JsonObject product = rows.get(0).getAsJsonObject().getAsJsonObject("product");
                return new String[]{product.get("id").getAsString(), product.get("name").getAsString()};
            default:
                String id = id(o, grouping);
                return id == null ? null : new String[]{id, o.getAsJsonObject(grouping).get("name").getAsString()};
        }
    }

    /** The role of the order's user: id and name. */
    private static String[] role(Store store, JsonObject o) {
        String userId = id(o, "user");
        JsonObject user = userId == null ? null : store.get("users", Integer.parseInt(userId));
        if (user == null || !user.has("role") || user.get("role").isJsonNull()) return new String[]{null, null};
        JsonObject role = user.getAsJsonObject("role");
        return new String[]{role.get("id").getAsString(), role.get("name").getAsString()};
    }

    private static String id(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : e;
        return id == null || id.isJsonNull() ? null : id.getAsString().replaceAll("\\.0$", "");
    }

    private static JsonObject row(String key, String label) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("label", label);
        row.addProperty("goal", 0);
        row.addProperty("progress", 0.0);
        row.addProperty("percent", 0);
        row.addProperty("remaining", 0);
        row.addProperty("description", "");
        row.add("rows", new JsonArray());
        row.add("columnsMap", new JsonObject());
        row.add("stackedRows", new JsonArray());
        return row;
    }

    private static JsonObject childRow(Store store, JsonObject o, String field) {
        JsonObject row = new JsonObject();
        row.addProperty("value", java.math.BigDecimal.valueOf(number(o, field)).stripTrailingZeros().toPlainString());
        row.add("description", o.get("description"));
        row.addProperty("clientName", o.has("client") && !o.get("client").isJsonNull() ? o.getAsJsonObject("client").get("name").getAsString() : "");
        row.add("date", o.get("date"));
        row.addProperty("clientId", id(o, "client") == null ? null : Integer.valueOf(id(o, "client")));
        row.add("orderId", o.get("id"));
        row.addProperty("userName", o.has("user") && !o.get("user").isJsonNull() ? o.getAsJsonObject("user").get("name").getAsString() : null);
        row.addProperty("userId", id(o, "user") == null ? null : Integer.valueOf(id(o, "user")));
        row.addProperty("role", role(store, o)[1]);
        row.add("orderCurrency", o.get("currency"));
        row.add("orderCurrencyRate", o.get("currencyRate"));
        return row;
    }

    private static String currency(Store store) {
        for (JsonElement c : store.seed.getAsJsonObject("metadata").getAsJsonArray("customerCurrencies"))
            if (c.getAsJsonObject().get("masterCurrency").getAsBoolean()) return c.getAsJsonObject().get("iso").getAsString();
        return null;
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String first(Map<String, List<String>> params, String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
