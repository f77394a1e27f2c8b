/*
 * Stands in for the Zalderen CRM REST API's list and report queries (the server at
 * BuildConfig.ENDPOINT, which can't be had here). It reads the query parameters the app sends:
 * field=value / field=op:value / field=a,b,c (or the field repeated with eq:), q={"a":field,"c":op,"v":value} and q={"or":{"q":[...]}},
 * sort={"a":field,"s":"A"|"Z"} or sort=field / sort=-field, limit and offset, and for reports
 * aggs={"type":...,"field":...,"aggName":...,"filter":[q...]}; it answers in the app's Out shape with data and metadata.
 */
package com.zalderen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Query {

    /** Parameters that steer the query rather than name a field. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList("token", "limit", "offset", "sort", "q", "f", "aggs"));
    private static final Set<String> OPS = new HashSet<>(Arrays.asList("eq", "ne", "gt", "gte", "lt", "lte", "nlt", "src", "wc", "wce", "m", "mex"));

    private Query() {
    }

    /** One page of the matching items, sorted, with metadata {total, offset, limit}. */
    static JsonObject list(List<JsonObject> all, Map<String, List<String>> params, JsonArray extraQ) {
        List<JsonObject> found = filter(all, params, extraQ);
        found.sort(sorter(params.get("sort")));
        int offset = Math.max(0, integer(params, "offset", 0));
        int limit = integer(params, "limit", Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (int i = offset; i < found.size() && i - offset < limit; i++) data.add(found.get(i));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("total", found.size());
        metadata.addProperty("offset", offset);
        if (limit != Integer.MAX_VALUE) metadata.addProperty("limit", limit);
        JsonObject out = new JsonObject();
        out.add("metadata", metadata);
        out.add("data", data);
        return out;
    }

    /** The aggregations asked for in "aggs" over the matching items, under their aggName. */
    static JsonObject report(List<JsonObject> all, Map<String, List<String>> params) {
        List<JsonObject> found = filter(all, params, null);
        JsonObject data = new JsonObject();
        for (String aggs : params.getOrDefault("aggs", Collections.emptyList())) aggregate(JsonParser.parseString(aggs), found, data);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("total", found.size());
        JsonObject out = new JsonObject();
        out.add("metadata", metadata);
        out.add("data", data);
        return out;
    }

    // ---- filtering ----

    static List<JsonObject> filter(List<JsonObject> all, Map<String, List<String>> params, JsonArray extraQ) {
        List<Predicate<JsonObject>> conditions = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            if (CONTROL.contains(e.getKey()) || !known(all, e.getKey())) continue;
            // one field named again with eq (probability=eq:0&probability=eq:100): any of those values
            if (e.getValue().size() > 1 && e.getValue().stream().allMatch(raw -> unquote(raw).startsWith("eq:"))) {
                List<Predicate<JsonObject>> any = e.getValue().stream().map(raw -> parameter(e.getKey(), unquote(raw))).collect(Collectors.toList());
                conditions.add(o -> any.stream().anyMatch(p -> p.test(o)));
            } else for (String raw : e.getValue()) conditions.add(parameter(e.getKey(), unquote(raw)));
        }
        for (String q : params.getOrDefault("q", Collections.emptyList())) conditions.add(q(JsonParser.parseString(q), all));
        if (extraQ != null) conditions.add(q(extraQ, all));
        return all.stream().filter(o -> conditions.stream().allMatch(c -> c.test(o))).collect(Collectors.toList());
    }

    /** field=value, field=a,b,c (any of) or field=op:value, e.g. probability=gt:0 or closeDate=eq:null. */
    private static Predicate<JsonObject> parameter(String field, String raw) {
        String op = "eq";
        int colon = raw.indexOf(':');
        if (colon > 0 && OPS.contains(raw.substring(0, colon))) {
            op = raw.substring(0, colon);
            raw = raw.substring(colon + 1);
        }
        JsonElement v;
        if (raw.equals("null")) {
            v = JsonNull.INSTANCE;
        } else if ((op.equals("eq") || op.equals("ne")) && raw.contains(",")) {
            JsonArray any = new JsonArray();
            for (String part : raw.split(",")) any.add(part.trim());
            v = any;
        } else {
            v = new JsonPrimitive(raw);
        }
        String o = op;
        JsonElement value = v;
        return item -> test(values(item, field), o, value);
    }

    /** {"a","c","v"} leaves; an array is all of its parts; {"or":{"q":[...]}} is any of its groups. */
    private static Predicate<JsonObject> q(JsonElement q, List<JsonObject> all) {
        if (q.isJsonArray()) {
            List<Predicate<JsonObject>> parts = new ArrayList<>();
            for (JsonElement e : q.getAsJsonArray()) parts.add(q(e, all));
            return item -> parts.stream().allMatch(p -> p.test(item));
        }
        JsonObject o = q.getAsJsonObject();
        if (o.has("or")) {
            JsonElement or = o.get("or");
            JsonElement groups = or.isJsonObject() && or.getAsJsonObject().has("q") ? or.getAsJsonObject().get("q") : or;
            List<Predicate<JsonObject>> any = new ArrayList<>();
            for (JsonElement g : groups.getAsJsonArray()) if (known(g, all)) any.add(q(g, all));
            if (any.isEmpty()) return item -> true;
            return item -> any.stream().anyMatch(p -> p.test(item));
        }
        if (o.has("q")) return q(o.get("q"), all);
        String field = o.get("a").getAsString();
        if (!known(all, field)) return item -> true;
        String op = o.has("c") ? o.get("c").getAsString() : "eq";
        JsonElement v = o.has("v") ? o.get("v") : JsonNull.INSTANCE;
        return item -> test(values(item, field), op, v);
    }

    private static boolean test(List<JsonElement> values, String op, JsonElement v) {
        switch (op) {
            case "eq":
                return equal(values, v);
            case "ne":
                return !equal(values, v);
            case "gt":
                return values.stream().anyMatch(x -> !x.isJsonNull() && compare(x, v) > 0);
            case "gte":
            case "nlt":
                return values.stream().anyMatch(x -> !x.isJsonNull() && compare(x, v) >= 0);
            case "lt":
                return values.stream().anyMatch(x -> !x.isJsonNull() && compare(x, v) < 0);
            case "lte":
                return values.stream().anyMatch(x -> !x.isJsonNull() && compare(x, v) <= 0);
            default: // src, wc, wce, m, mex: text search
                String needle = text(v).toLowerCase().replace("*", "");
                return values.stream().anyMatch(x -> !x.isJsonNull() && text(x).toLowerCase().contains(needle));
        }
    }

    private static boolean equal(List<JsonElement> values, JsonElement v) {
        if (v == null || v.isJsonNull()) return values.stream().allMatch(JsonElement::isJsonNull);
        if (v.isJsonArray()) {
            for (JsonElement each : v.getAsJsonArray()) if (equal(values, each)) return true;
            return false;
        }
        return values.stream().anyMatch(x -> !x.isJsonNull() && compare(x, v) == 0);
    }

    /** The values at a dotted path; arrays on the way are spread, and "user" falls back to "users". */
    static List<JsonElement> values(JsonElement node, String path) {
        List<JsonElement> current = Collections.singletonList(node);
        for (String key : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : current) step(e, key, next);
            current = next;
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : current) {
            if (e.isJsonArray()) e.getAsJsonArray().forEach(out::add);
            else out.add(e);
        }
        return out;
    }

    private static void step(JsonElement e, String key, List<JsonElement> next) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) step(child, key, next);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement child = o.has(key) ? o.get(key) : o.get(key + "s");
            if (child != null) next.add(child);
        }
    }

    /** Whether a q names a field that some item has; an "or" group on unknown fields only is left out. */
    private static boolean known(JsonElement q, List<JsonObject> all) {
        if (q.isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray()) if (known(e, all)) return true;
            return false;
        }
        JsonObject o = q.getAsJsonObject();
        if (o.has("or")) return true;
        if (o.has("q")) return known(o.get("q"), all);
        return o.has("a") && known(all, o.get("a").getAsString());
    }

    /** A field no item of the collection has is not one the server filters on; it is left out (but for parentAppointmentId). */
    private static boolean known(List<JsonObject> all, String path) {
        String first = path.split("\\.")[0];
        if (first.equals("parentAppointmentId")) return true; // an appointment's to-dos: none may have one yet
        for (JsonObject o : all) if (o.has(first) || o.has(first + "s")) return true;
        return false;
    }

    // ---- comparing and sorting ----

    /** Numbers (and true/false as 1/0) compare as numbers; text ignoring case; a plain day compares with a timestamp's day. */
    static int compare(JsonElement a, JsonElement b) {
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        String s = text(a), t = text(b);
        if (t.matches("\\d{4}-\\d{2}-\\d{2}") && s.matches("\\d{4}-\\d{2}-\\d{2}.+")) s = s.substring(0, 10);
        if (s.matches("\\d{4}-\\d{2}-\\d{2}") && t.matches("\\d{4}-\\d{2}-\\d{2}.+")) t = t.substring(0, 10);
        return s.compareToIgnoreCase(t);
    }

    private static Double number(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1.0 : 0.0;
        if (p.isNumber()) return p.getAsDouble();
        String s = p.getAsString();
        if (s.equalsIgnoreCase("true")) return 1.0;
        if (s.equalsIgnoreCase("false")) return 0.0;
        return s.matches("-?\\d+(\\.\\d+)?") ? Double.valueOf(s) : null;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean truthy(JsonElement e) {
        Double n = number(e);
        return n != null && n != 0;
    }

    private static Comparator<JsonObject> sorter(List<String> sorts) {
        Comparator<JsonObject> c = (a, b) -> 0;
        if (sorts == null) return c;
        for (String raw : sorts) {
            String s = unquote(raw);
            String field;
            boolean descending;
            if (s.startsWith("{")) {
                JsonObject o = JsonParser.parseString(s).getAsJsonObject();
                field = o.get("a").getAsString();
                descending = o.has("s") && (o.get("s").getAsString().equalsIgnoreCase("Z") || o.get("s").getAsString().equalsIgnoreCase("desc"));
            } else {
                descending = s.startsWith("-");
                field = descending ? s.substring(1) : s;
            }
            Comparator<JsonObject> one = (a, b) -> {
                JsonElement x = first(a, field), y = first(b, field);
                if (x.isJsonNull() || y.isJsonNull()) return Boolean.compare(x.isJsonNull(), y.isJsonNull());
                return descending ? compare(y, x) : compare(x, y);
            };
            c = c.thenComparing(one);
        }
        return c;
    }

    private static JsonElement first(JsonObject o, String path) {
        List<JsonElement> v = values(o, path);
        return v.isEmpty() ? JsonNull.INSTANCE : v.get(0);
    }

    // ---- aggregations ----

    /** sum, avg, min, max, value_count and stats give numbers; terms groups by a field (a date by "interval" year or month). */
    private static void aggregate(JsonElement spec, List<JsonObject> items, JsonObject into) {
        if (spec.isJsonArray()) {
            for (JsonElement e : spec.getAsJsonArray()) aggregate(e, items, into);
            return;
        }
        JsonObject a = spec.getAsJsonObject();
        String type = a.get("type").getAsString();
        String field = a.has("field") ? a.get("field").getAsString() : "id";
        // An unnamed grouping answers as "groupBy" (the pipeline's report by stage reads it so).
        String name = a.has("aggName") ? a.get("aggName").getAsString() : type.equals("terms") ? "groupBy" : type + "_" + field;
        JsonObject result = new JsonObject();
        result.addProperty("doc_count", items.size());
        if (type.equals("terms")) {
            String interval = a.has("interval") ? a.get("interval").getAsString() : null;
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject item : items) {
                JsonElement v = first(item, field);
                if (v.isJsonNull()) continue;
                String key = interval == null ? text(v) : period(text(v), interval);
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
            }
            List<JsonObject> buckets = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                JsonObject bucket = new JsonObject();
                String key = g.getKey();
                if (interval != null) {
                    // a year's key reads as the year alone ("2026"), as the yearly order sums parse it
                    bucket.addProperty("key", LocalDate.parse(key).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
                    bucket.addProperty("key_as_string", interval.equals("year") ? key.substring(0, 4) : key + "T00:00:00.000Z");
                } else {
                    Double n = number(new JsonPrimitive(key));
                    if (n != null) bucket.addProperty("key", n.longValue());
                    else bucket.addProperty("key", key);
                    bucket.addProperty("key_as_string", key);
                }
                bucket.addProperty("doc_count", g.getValue().size());
                if (a.has("aggs")) aggregate(a.get("aggs"), g.getValue(), bucket);
                buckets.add(bucket);
            }
            if (a.has("order") && a.get("order").isJsonObject()) {
                JsonObject order = a.getAsJsonObject("order");
                String by = order.get("value").getAsString();
                boolean descending = !order.has("sort") || order.get("sort").getAsString().equalsIgnoreCase("desc");
                Comparator<JsonObject> c = Comparator.comparingDouble(b -> b.has(by) ? b.getAsJsonObject(by).get("value").getAsDouble() : b.get("doc_count").getAsDouble());
                buckets.sort(descending ? c.reversed() : c);
            }
            JsonArray array = new JsonArray();
            buckets.forEach(array::add);
            result.add("buckets", array);
        } else {
            double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            int count = 0;
            // a metric's own "filter" (a q, e.g. a date range) narrows the items it sums
            Predicate<JsonObject> only = a.has("filter") ? q(a.get("filter"), items) : item -> true;
            for (JsonObject item : items) {
                if (!only.test(item)) continue;
                Double v = number(first(item, field));
                if (v == null) continue;
                sum += v;
                min = Math.min(min, v);
                max = Math.max(max, v);
                count++;
            }
            double avg = count == 0 ? 0 : sum / count;
            if (count == 0) min = max = 0;
            switch (type) {
                case "stats":
                    result.addProperty("count", count);
                    result.addProperty("min", min);
                    result.addProperty("max", max);
                    result.addProperty("avg", avg);
                    result.addProperty("sum", sum);
                    break;
                case "avg": result.addProperty("value", avg); break;
                case "min": result.addProperty("value", min); break;
                case "max": result.addProperty("value", max); break;
                case "value_count": result.addProperty("value", count); break;
                default: result.addProperty("value", sum);
            }
        }
        into.add(name, result);
    }

    private static String period(String date, String interval) {
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        return (interval.equals("year") ? day.withDayOfYear(1) : interval.equals("month") ? day.withDayOfMonth(1) : day).toString();
    }

    // ---- parameters ----

    private static int integer(Map<String, List<String>> params, String key, int fallback) {
        List<String> v = params.get(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(unquote(v.get(v.size() - 1)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Values the app JSON-encodes arrive quoted ("\"abc\""); the quotes are not part of the value. */
    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? JsonParser.parseString(s).getAsString() : s;
    }
}
