// Stand-in for the app's REST backend (for runs and tests here): answers the Retrofit endpoints from the data set in stubs/server/data.
package server;

import app.api.ApiEndpoint;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on 127.0.0.1 that plays the app's backend: the native-app v5 API
 * (`{region}/api/native-app/v5/{locale}/...`), the typeahead proxy, the IQ chatbot and the
 * resonance beacon. Every answer is computed from the request and the data set (products,
 * taxonomy, reviews, stores, messages, CMS pages, chatbot pages); posted bodies (devices, tokens, beacons)
 * are kept. {@link #start()} points the app at it through {@link ApiEndpoint#OVERRIDE_PROPERTY}.
 */
public class StubServer {
    /** The system property naming the data folder; by default stubs/server/data of the working directory. */
    public static final String DATA_PROPERTY = "stubserver.data";

    private static final Pattern API = Pattern.compile("^/([^/]+)/api/native-app/v5/([^/]+)/(.*)$");
    private static final Pattern TYPEAHEAD = Pattern.compile("^/([^/]+)/api/typeahead-proxy/v1/([^/]+)/typeahead$");
    private static final Pattern TRENDING_WORDS = Pattern.compile("^/([^/]+)/api/typeahead-proxy/v1/([^/]+)/trending-words$");
    private static final Pattern CHATBOT = Pattern.compile("^/([^/]+)/api/iq-chatbot/(?:([^/]+)/)?iq/admin/lanleRioResponse$");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dataDir;
    private HttpServer server;
    private String previousEndpoint;

    /** Registered devices by device hash: loginHash, memberId, accessToken, channelUid, deviceToken, deviceName. */
    private final Map<String, JsonObject> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The query of each resonance beacon received, in order. */
    private final List<Map<String, String>> beacons = Collections.synchronizedList(new ArrayList<>());
    /** Every request received, as "METHOD /path?query". */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer() {
        this(Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Binds 127.0.0.1 on a free port, points the app's endpoints at it and returns its base URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = baseUrl();
        previousEndpoint = System.getProperty(ApiEndpoint.OVERRIDE_PROPERTY);
        System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, url);
        return url;
    }

    /** Stops the server and gives the endpoint setting back its earlier value. */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        if (previousEndpoint == null) System.clearProperty(ApiEndpoint.OVERRIDE_PROPERTY);
        else System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, previousEndpoint);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Map<String, JsonObject> devices() { return devices; }

    public List<Map<String, String>> beacons() { return beacons; }

    /** A copy of the requests so far: the server's threads add to the list while a test reads it. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** While true, DELETE members (the membership withdrawal) answers 400. */
    public volatile boolean refuseWithdrawal;

    /** Messages posted by a test's own call (postMessage), answered by GET messages with those of the data set. */
    private final List<JsonObject> postedMessages = Collections.synchronizedList(new ArrayList<>());

    /** Posts a message (fields as in data/messages.json) that GET messages answers from now on. */
    public void postMessage(JsonObject message) { postedMessages.add(message); }

    /** While true, POST messages/devices/token (a device's push token) answers 400. */
    public volatile boolean refuseDeviceTokens;

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            requests.add(method + " " + exchange.getRequestURI());
            JsonObject body = readBody(exchange);
            if (web(exchange, method, path, query, body)) return;
            Reply reply;
            Matcher m;
            if ((m = API.matcher(path)).matches()) {
                reply = api(method, m.group(3), query, body);
            } else if ((m = TYPEAHEAD.matcher(path)).matches() && method.equals("GET")) {
                reply = ok(typeahead(query));
            } else if ((m = TRENDING_WORDS.matcher(path)).matches() && method.equals("GET")) {
                reply = ok(trendingWords());
            } else if ((m = CHATBOT.matcher(path)).matches() && method.equals("GET")) {
                reply = chatbot(m.group(2), query);
            } else if (path.equals("/token") && method.equals("POST")) {
                reply = docomoToken(body);
            } else if (path.equals("/ws/r2/resonance.aspx")) {
                beacons.add(query);
                reply = new Reply(200, null);
            } else {
                reply = notFound(method + " " + path);
            }
            send(exchange, reply);
        } catch (RuntimeException e) {
            send(exchange, error(500, "INTERNAL_ERROR", String.valueOf(e)));
        }
    }

    private Reply api(String method, String rest, Map<String, String> query, JsonObject body) throws IOException {
        String[] p = rest.split("/");
        String key = method + " " + rest;
        if (key.equals("POST devices/auth")) return signOn(body);
        if (key.equals("PUT devices/auth")) return updateLoginHash(body);
        if (key.equals("POST devices/channeluid")) return device(body, "channelUid");
        if (key.equals("PUT messages/devices/hash")) return device(body, "channelUid");
        if (key.equals("POST messages/devices/token") && refuseDeviceTokens) return error(400, "BAD_REQUEST", "device token refused");
        if (key.equals("POST messages/devices/token")) return device(body, "deviceToken", "deviceName");
        if (key.equals("GET messages/devices/consents")) return consents(query.get("deviceHash"));
        if (key.equals("PUT messages/devices/delivery-segments")) return deliverySegments(body);
        if (key.equals("GET messages")) return ok(messages(query));
        if (key.equals("GET cms")) return cms(query.getOrDefault("path", "/"));
        if (key.equals("GET cms/membership-banners")) return ok(load("cms.json").getAsJsonObject().get("membershipBanners"));
        if (key.equals("GET layouts") && failLayouts) return error(500, "INTERNAL_ERROR", "layouts failed");
        if (key.equals("GET layouts")) return layouts(query.get("includeOnly"));
        if (key.equals("GET styles/images/sb/normal")) return ok(styles(query, "styleId"));
        if (key.equals("GET styles/images/sh/normal")) return ok(styles(query, "outfitId"));
        if (key.equals("GET products")) return ok(searchProducts(query));
        if (key.equals("GET products/taxonomies")) return ok(load("taxonomy.json"));
        // The app's mapping table (key/value entries) that the home fetches again on its retry: none here.
        if (key.equals("GET mappings")) return ok(new JsonArray());
        if (key.equals("GET products/recommendations")) return ok(recommendations(query));
        if (key.equals("GET stores/areas")) return storeAreas();
        if (key.equals("GET stores")) return ok(searchStores(query));
        if (key.equals("GET stores/stock")) return ok(storeStock(query));
        if (key.equals("GET stores/recommended")) return ok(recommendedStores(query));
        if (key.equals("GET orders")) return ok(orders((int) number(query.get("page"), 1)));
        if (key.equals("GET coupons/unreads")) return couponUnreads(query.get("deviceHash"));
        if (method.equals("GET") && p.length == 2 && p[0].equals("orders")) return order(p[1]);
        // The account: logout ends the member's linkage, withdrawal deletes the member (refused while
        // a test has set refuseWithdrawal).
        // The pay linkage of the member signed in last (PUT login), until logout ends it.
        if (key.equals("GET uqpay/linkage")) return payLinkage();
        if (key.equals("GET uqpay/accounts")) return ok(JsonParser.parseString(payAccounts));
        if (key.equals("GET uqpay/banks")) return ok(load("banks.json"));
        if (key.equals("GET cards")) return ok(JsonParser.parseString("uqPayMigration".equals(query.get("service")) ? migrationCards : "[]"));
        if (key.equals("GET linkages")) return ok(linkages());
        if (key.equals("DELETE linkages")) linkedMemberId = null;
        if (key.equals("DELETE linkages")) return ok(null);
        if (key.equals("DELETE members")) return refuseWithdrawal ? error(400, "WITHDRAWAL_REFUSED", "The member cannot withdraw now") : ok(null);
        if (method.equals("GET") && p.length == 3 && p[0].equals("baskets") && p[2].equals("products-count")) return ok(basketProductsCount(p[1]));
        if (method.equals("GET") && p.length == 3 && p[0].equals("products") && p[2].equals("reviews")) return ok(reviews(p[1], query));
        if (method.equals("GET") && p.length == 2 && p[0].equals("stores")) return store(p[1], "true".equals(query.get("includeClosed")));
        if (method.equals("GET") && p.length >= 4 && p[0].equals("products") && p[2].equals("price-groups")) {
            JsonObject product = product(p[1], p[3]);
            if (product == null) return notFound("product " + p[1] + "/" + p[3]);
            String what = p.length == 4 ? "" : p[4];
            switch (what) {
                case "": return ok(detail(product));
                case "prices": return ok(prices(product));
                case "stock": return ok(stock(product, query.get("storeId")));
                case "similar-products": return ok(similar(product));
                default: break;
            }
        }
        return notFound(method + " " + rest);
    }

    // ---- devices ----

    /** POST devices/auth: keeps the device and gives it a member id (from the login hash) and a new access token. */
    private Reply signOn(JsonObject body) {
        String deviceHash = string(body, "deviceHash");
        if (deviceHash.isEmpty()) return error(400, "BAD_REQUEST", "deviceHash is missing");
        String loginHash = string(body, "loginHash");
        JsonObject device = deviceRecord(deviceHash);
        device.addProperty("loginHash", loginHash);
        device.addProperty("memberId", memberId(deviceHash, loginHash));
        device.addProperty("accessToken", UUID.randomUUID().toString());
        JsonObject result = new JsonObject();
        result.addProperty("memberId", device.get("memberId").getAsString());
        if (loginHash.isEmpty()) result.add("sub", JsonNull.INSTANCE);
        else result.addProperty("sub", "sub-" + loginHash);
        result.addProperty("accessToken", device.get("accessToken").getAsString());
        return ok(result);
    }

    /** PUT devices/auth: replaces the login hash when oldLoginHash is the one kept (or the device is new). */
    private Reply updateLoginHash(JsonObject body) {
        String deviceHash = string(body, "deviceHash");
        if (deviceHash.isEmpty()) return error(400, "BAD_REQUEST", "deviceHash is missing");
        JsonObject device = devices.get(deviceHash);
        if (device != null && device.has("loginHash") && !device.get("loginHash").getAsString().equals(string(body, "oldLoginHash"))) {
            return error(401, "UNAUTHORIZED", "oldLoginHash does not match");
        }
        device = deviceRecord(deviceHash);
        device.addProperty("loginHash", string(body, "loginHash"));
        device.addProperty("memberId", memberId(deviceHash, string(body, "loginHash")));
        return ok(null);
    }

    /** Keeps the named fields of the posted body on the device it names. */
    private Reply device(JsonObject body, String... fields) {
        String deviceHash = string(body, "deviceHash");
        if (deviceHash.isEmpty()) return error(400, "BAD_REQUEST", "deviceHash is missing");
        JsonObject device = deviceRecord(deviceHash);
        for (String field : fields) device.addProperty(field, string(body, field));
        return ok(null);
    }

    private JsonObject deviceRecord(String deviceHash) {
        return devices.computeIfAbsent(deviceHash, hash -> new JsonObject());
    }

    private static String memberId(String deviceHash, String loginHash) {
        String seed = loginHash.isEmpty() ? deviceHash : loginHash;
        return String.format("%010d", Math.abs((long) seed.hashCode()));
    }

    // ---- notification consents ----

    /** The device kept under this hash, or the one whose login hash it is; null when none is. */
    private JsonObject deviceByHash(String hash) {
        if (hash == null || hash.isEmpty()) return null;
        synchronized (devices) {
            if (devices.containsKey(hash)) return devices.get(hash);
            for (JsonObject device : devices.values()) {
                if (device.has("loginHash") && device.get("loginHash").getAsString().equals(hash)) return device;
            }
        }
        return null;
    }

    /**
     * GET messages/devices/consents?deviceHash=: the device's push consents. Once delivery segments
     * were put, PUSH_NOTIFICATION_MAIN follows the order-status segment (3) and PUSH_NOTIFICATION_AD
     * the message segment (2); before that a device with a push token has both given, one without
     * none; an unknown device has no consents.
     */
    private Reply consents(String deviceHash) {
        JsonObject device = devices.get(deviceHash);
        JsonObject result = new JsonObject();
        JsonArray consents = new JsonArray();
        if (device != null) {
            boolean hasToken = device.has("deviceToken") && !device.get("deviceToken").getAsString().isEmpty();
            consents.add(consent("PUSH_NOTIFICATION_MAIN", segmentEnabled(device, 3, hasToken)));
            consents.add(consent("PUSH_NOTIFICATION_AD", segmentEnabled(device, 2, hasToken)));
        }
        result.add("consents", consents);
        return ok(result);
    }

    private static JsonObject consent(String name, boolean enabled) {
        JsonObject consent = new JsonObject();
        consent.addProperty("name", name);
        consent.addProperty("isEnabled", enabled);
        return consent;
    }

    /** Whether the device's delivery segment of that id is on; fallback while none was put. */
    private static boolean segmentEnabled(JsonObject device, int segmentId, boolean fallback) {
        if (!device.has("deliverySegments")) return fallback;
        for (JsonElement element : device.getAsJsonArray("deliverySegments")) {
            JsonObject segment = element.getAsJsonObject();
            if (segment.get("deliverySegmentId").getAsInt() == segmentId) return segment.get("isEnabled").getAsBoolean();
        }
        return false;
    }

    /** PUT messages/devices/delivery-segments: keeps the posted segments on the device that deviceHash names. */
    private Reply deliverySegments(JsonObject body) {
        String deviceHash = string(body, "deviceHash");
        if (deviceHash.isEmpty()) return error(400, "BAD_REQUEST", "deviceHash is missing");
        if (body == null || !body.has("deliverySegments") || !body.get("deliverySegments").isJsonArray()) {
            return error(400, "BAD_REQUEST", "deliverySegments is missing");
        }
        JsonObject device = deviceRecord(deviceHash);
        device.add("deliverySegments", body.getAsJsonArray("deliverySegments"));
        return ok(null);
    }

    // ---- messages ----

    /** GET messages: messages newer than sinceMessageId / sinceTimestamp, of no segment or of deliverySegmentId, newest first (then highest id), at most limit. */
    private JsonObject messages(Map<String, String> query) throws IOException {
        long sinceId = number(query.get("sinceMessageId"), -1);
        long sinceTimestamp = number(query.get("sinceTimestamp"), -1);
        long segment = number(query.get("deliverySegmentId"), -1);
        List<JsonObject> items = new ArrayList<>();
        JsonArray all = load("messages.json").getAsJsonArray();
        synchronized (postedMessages) { postedMessages.forEach(all::add); }
        for (JsonElement element : all) {
            JsonObject message = element.getAsJsonObject();
            JsonElement messageSegment = message.get("deliverySegment");
            boolean inSegment = messageSegment == null || messageSegment.isJsonNull() || messageSegment.getAsLong() == segment;
            if (Long.parseLong(message.get("id").getAsString()) > sinceId
                    && message.get("deliveryDatetime").getAsLong() > sinceTimestamp && inSegment) {
                items.add(message);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject message) -> message.get("deliveryDatetime").getAsLong())
                .thenComparingLong(message -> Long.parseLong(message.get("id").getAsString())).reversed());
        long limit = number(query.get("limit"), items.size());
        items = items.subList(0, (int) Math.min(limit, items.size()));
        JsonObject result = new JsonObject();
        String lastId = sinceId < 0 ? "" : String.valueOf(sinceId);
        long lastTimestamp = Math.max(sinceTimestamp, 0);
        for (JsonObject message : items) {
            if (lastId.isEmpty() || Long.parseLong(message.get("id").getAsString()) > Long.parseLong(lastId)) lastId = message.get("id").getAsString();
            lastTimestamp = Math.max(lastTimestamp, message.get("deliveryDatetime").getAsLong());
        }
        result.addProperty("lastMessageId", lastId);
        result.addProperty("lastTimestamp", lastTimestamp);
        String token = lastDeviceToken();
        if (token != null) result.addProperty("deviceToken", token);
        result.addProperty("pushStatus", token == null ? 0 : 1);
        result.add("items", gson.toJsonTree(items));
        return result;
    }

    /** The push token last posted (the message request names no device). */
    private String lastDeviceToken() {
        String token = null;
        synchronized (devices) {
            for (JsonObject device : devices.values()) if (device.has("deviceToken")) token = device.get("deviceToken").getAsString();
        }
        return token;
    }

    // ---- CMS ----

    /** While true, GET layouts (the live station banner) answers 500. */
    public volatile boolean failLayouts;

    /** GET layouts?includeOnly=: the named parts of the app layout (the live station banner "quaroVex"), all of them without a name. */
    private Reply layouts(String includeOnly) throws IOException {
        JsonObject all = load("layouts.json").getAsJsonObject();
        if (includeOnly == null || includeOnly.isEmpty()) return ok(all);
        JsonObject result = new JsonObject();
        for (String name : includeOnly.split(",")) if (all.has(name)) result.add(name, all.get(name));
        return ok(result);
    }

    /**
     * GET styles/images/sb|sh/normal: the styles named by styleIds (their [idName]), else those
     * showing one of productIds (product ids, with or without the colour) or hashTags; "style_id"
     * orders them by id; paged by offset and limit.
     */
    private JsonObject styles(Map<String, String> query, String idName) throws IOException {
        List<String> styleIds = list(query.get("styleIds"));
        List<String> productIds = list(query.getOrDefault("productIds", query.get("productId")));
        List<String> hashTags = list(query.get("hashTags"));
        List<JsonObject> styles = new ArrayList<>();
        for (JsonElement element : load("styles.json").getAsJsonArray()) {
            JsonObject style = element.getAsJsonObject();
            if (!styleIds.isEmpty() && !styleIds.contains(string(style, idName))) continue;
            List<String> shown = strings(style.getAsJsonArray("productIds"));
            if (!productIds.isEmpty() && productIds.stream().noneMatch(id -> shown.stream().anyMatch(id::startsWith))) continue;
            if (!hashTags.isEmpty() && Collections.disjoint(hashTags, strings(style.getAsJsonArray("hashTags")))) continue;
            styles.add(style);
        }
        if ("style_id".equals(query.get("order"))) styles.sort(Comparator.comparing(style -> string(style, idName)));
        int total = styles.size();
        int offset = (int) Math.min(number(query.get("offset"), 0), total);
        int end = (int) Math.min(total, offset + number(query.get("limit"), total));
        JsonObject result = new JsonObject();
        result.add("images", gson.toJsonTree(styles.subList(offset, end)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("offset", offset);
        pagination.addProperty("count", end - offset);
        result.add("pagination", pagination);
        return result;
    }

    /** GET cms?path=: the page of that path; the top page ("/") and the pages that name an empty categoryPath (the app's category menus) have an empty category path. */
    private Reply cms(String path) throws IOException {
        for (JsonElement element : load("cms.json").getAsJsonObject().getAsJsonArray("pages")) {
            JsonObject page = element.getAsJsonObject();
            if (page.get("path").getAsString().equals(path)) {
                JsonObject result = new JsonObject();
                result.addProperty("categoryPath", page.has("categoryPath") ? page.get("categoryPath").getAsString() : path.equals("/") ? "" : path);
                result.add("body", page.get("body"));
                if (page.has("children")) result.add("children", page.get("children"));
                return ok(result);
            }
        }
        return notFound("cms page " + path);
    }

    // ---- products ----

    /**
     * GET products: filters (q, productIds, categoryId, colour, size, flag, price ranges), sort, offset
     * and limit; inventoryCondition keeps the products in stock online (0), online or at storeId (1),
     * or at storeId (2), the store named by its id or its 6-digit IMS id.
     */
    private JsonObject searchProducts(Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("q", "").toLowerCase().trim();
        List<String> productIds = list(query.get("productIds"));
        List<String> colors = list(query.get("colorCodes"));
        List<String> sizes = list(query.get("sizeCodes"));
        List<String> flags = list(query.get("flagCodes"));
        List<String> priceRanges = list(query.get("priceRanges"));
        long categoryId = number(query.get("categoryId"), -1);
        String storeId = storeKey(query.get("storeId"));
        long condition = number(query.get("inventoryCondition"), -1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (!keyword.isEmpty() && Arrays.stream(keyword.split("\\s+")).anyMatch(word -> !searchText(product).contains(word))) continue;
            if (!productIds.isEmpty() && !productIds.contains(product.get("productId").getAsString()) && !productIds.contains(product.get("l1Id").getAsString())) continue;
            if (categoryId >= 0 && product.get("categoryId").getAsLong() != categoryId) continue;
            if (!colors.isEmpty() && Collections.disjoint(colors, codes(product, "colors"))) continue;
            if (!sizes.isEmpty() && Collections.disjoint(sizes, codes(product, "sizes"))) continue;
            if (!flags.isEmpty() && Collections.disjoint(flags, strings(product.getAsJsonArray("flags")))) continue;
            if (!priceRanges.isEmpty() && priceRanges.stream().noneMatch(range -> inRange(price(product), range))) continue;
            int online = quantity(product, "online"), atStore = storeId == null ? 0 : quantity(product, storeId);
            if (condition == 0 && online <= 0 || condition == 1 && online + atStore <= 0 || condition == 2 && atStore <= 0) continue;
            items.add(listItem(product));
        }
        sort(items, (int) number(query.get("sort"), 1));
        int total = items.size();
        int offset = (int) Math.min(number(query.get("offset"), 0), total);
        int limit = (int) number(query.get("limit"), total);
        JsonObject result = new JsonObject();
        result.add("items", gson.toJsonTree(items.subList(offset, Math.min(total, offset + limit))));
        result.add("relaxedQueryItems", new JsonArray());
        result.add("aggregations", aggregations(items));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("offset", offset);
        pagination.addProperty("count", Math.max(0, Math.min(total, offset + limit) - offset));
        result.add("pagination", pagination);
        return result;
    }

    /**
     * The filter choices of a search answer, from all the products found: their sizes and colours
     * (the first entry of each code), their flags, and three price ranges ("to" 0 = open-ended).
     */
    private JsonObject aggregations(List<JsonObject> items) {
        Map<String, JsonElement> sizes = new LinkedHashMap<>();
        Map<String, JsonElement> colors = new LinkedHashMap<>();
        Map<String, JsonElement> flags = new LinkedHashMap<>();
        for (JsonObject item : items) {
            for (JsonElement size : item.getAsJsonArray("sizes")) sizes.putIfAbsent(string(size.getAsJsonObject(), "code"), size);
            for (JsonElement color : item.getAsJsonArray("colors")) colors.putIfAbsent(string(color.getAsJsonObject(), "code"), color);
            for (String flag : strings(item.getAsJsonArray("flags"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", flag);
                entry.addProperty("name", flag);
                flags.putIfAbsent(flag, entry);
            }
        }
        JsonObject aggregations = new JsonObject();
        aggregations.add("sizes", gson.toJsonTree(new ArrayList<>(sizes.values())));
        aggregations.add("colors", gson.toJsonTree(new ArrayList<>(colors.values())));
        aggregations.add("flags", gson.toJsonTree(new ArrayList<>(flags.values())));
        JsonArray prices = new JsonArray();
        int[][] ranges = {{0, 2000}, {2000, 4000}, {4000, 0}};
        for (int[] range : ranges) {
            JsonObject price = new JsonObject();
            price.addProperty("from", range[0]);
            price.addProperty("to", range[1]);
            prices.add(price);
        }
        aggregations.add("prices", prices);
        return aggregations;
    }

    /** Sort codes (the app's SortOption values): 1 newest, 2 price low to high, 3 price high to low, 4 best rated; others keep data order. */
    private void sort(List<JsonObject> items, int sort) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(StubServer::price);
        if (sort == 2) items.sort(byPrice);
        else if (sort == 3) items.sort(byPrice.reversed());
        else if (sort == 1) items.sort(Comparator.comparingLong((JsonObject item) -> item.get("created").getAsLong()).reversed());
        else if (sort == 4) items.sort(Comparator.comparingDouble((JsonObject item) -> item.getAsJsonObject("rating").get("average").getAsDouble()).reversed());
    }

    /** A product as the list and detail answers give it: with representative (first colour and size) and images added. */
    private JsonObject listItem(JsonObject product) {
        JsonObject item = product.deepCopy();
        JsonObject color = product.getAsJsonArray("colors").get(0).getAsJsonObject();
        JsonObject size = product.getAsJsonArray("sizes").get(0).getAsJsonObject();
        JsonObject representative = new JsonObject();
        representative.addProperty("l2Id", l2Id(product, color, size));
        representative.addProperty("communicationCode", product.get("l1Id").getAsString() + "-" + color.get("displayCode").getAsString());
        representative.add("color", color);
        representative.add("size", size);
        representative.add("pld", product.getAsJsonArray("plds").size() > 0 ? product.getAsJsonArray("plds").get(0) : JsonNull.INSTANCE);
        representative.addProperty("sales", !product.getAsJsonObject("prices").get("promo").isJsonNull());
        JsonObject productFlags = new JsonObject();
        JsonArray flagContents = new JsonArray();
        for (String flag : strings(product.getAsJsonArray("flags"))) {
            JsonObject content = new JsonObject();
            content.addProperty("code", flag);
            content.addProperty("name", flag);
            flagContents.add(content);
        }
        productFlags.add("productFlags", flagContents);
        productFlags.add("priceFlags", new JsonArray());
        representative.add("flags", productFlags);
        item.add("representative", representative);
        JsonObject images = new JsonObject();
        JsonObject main = new JsonObject();
        JsonObject chip = new JsonObject();
        for (String code : codes(product, "colors")) {
            JsonObject image = new JsonObject();
            image.addProperty("image", "/images/" + product.get("l1Id").getAsString() + "/" + code + ".jpg");
            main.add(code, image);
            chip.addProperty(code, "/images/" + product.get("l1Id").getAsString() + "/chip/" + code + ".jpg");
        }
        images.add("main", main);
        images.add("chip", chip);
        images.add("sub", new JsonArray());
        item.add("images", images);
        return item;
    }

    private JsonObject product(String productId, String priceGroup) throws IOException {
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("productId").getAsString().equals(productId) && product.get("priceGroup").getAsString().equals(priceGroup)) return listItem(product);
        }
        return null;
    }

    /**
     * GET products/{id}/price-groups/{group}: the list item with every colour-and-size item (l2s):
     * its id, colour, size, first fit (pld), prices, flags and whether it is on sale online.
     */
    private JsonObject detail(JsonObject product) {
        JsonObject representative = product.getAsJsonObject("representative");
        JsonObject prices = product.getAsJsonObject("prices");
        JsonObject base = new JsonObject();
        base.add("currency", prices.get("currency"));
        base.add("value", prices.get("price"));
        JsonObject l2Prices = new JsonObject();
        l2Prices.add("base", base);
        l2Prices.add("promo", prices.get("promo"));
        boolean online = quantity(product, "online") > 0;
        JsonArray l2s = new JsonArray();
        for (JsonElement color : product.getAsJsonArray("colors")) {
            for (JsonElement size : product.getAsJsonArray("sizes")) {
                JsonObject l2 = new JsonObject();
                l2.addProperty("l2Id", l2Id(product, color.getAsJsonObject(), size.getAsJsonObject()));
                l2.addProperty("communicationCode", product.get("l1Id").getAsString() + "-" + color.getAsJsonObject().get("displayCode").getAsString());
                l2.add("color", color);
                l2.add("size", size);
                l2.add("pld", representative.get("pld"));
                l2.add("flags", representative.get("flags"));
                l2.add("prices", l2Prices);
                l2.addProperty("sales", online);
                l2.addProperty("searchInStoresAvailable", true);
                l2.addProperty("backInStockAvailable", !online);
                l2s.add(l2);
            }
        }
        JsonObject detail = product.deepCopy();
        detail.add("l2s", l2s);
        return detail;
    }

    /** GET .../prices: each colour-and-size item (l2 id) with the product's base and promotion price. */
    private JsonObject prices(JsonObject product) {
        JsonObject prices = product.getAsJsonObject("prices");
        JsonObject base = new JsonObject();
        base.add("currency", prices.get("currency"));
        base.add("value", prices.get("price"));
        JsonObject result = new JsonObject();
        for (String l2Id : l2Ids(product)) {
            JsonObject l2 = new JsonObject();
            l2.add("base", base);
            l2.add("promo", prices.get("promo"));
            result.add(l2Id, l2);
        }
        return result;
    }

    /**
     * GET .../stock?storeId=: each l2 id with the quantity of the store (named by its id or its 6-digit IMS id; or
     * online) and whether it can come back in stock.
     */
    private JsonObject stock(JsonObject product, String storeId) throws IOException {
        int quantity = quantity(product, storeId == null || storeId.isEmpty() ? "online" : storeKey(storeId));
        JsonObject result = new JsonObject();
        for (String l2Id : l2Ids(product)) {
            JsonObject stock = new JsonObject();
            stock.addProperty("quantity", quantity);
            stock.addProperty("statusCode", quantity > 0 ? "IN_STOCK" : "STOCK_OUT");
            stock.addProperty("backInStock", quantity <= 0);
            result.add(l2Id, stock);
        }
        return result;
    }

    /** GET .../similar-products: the other products of the same category. */
    private JsonObject similar(JsonObject product) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("categoryId").equals(product.get("categoryId")) && !other.get("productId").equals(product.get("productId"))) items.add(listItem(other));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    /**
     * GET products/recommendations: for each scheme asked, the products (not those of itemIds) of
     * the gender asked; "pdpSimilar" keeps the categories of itemIds, "topSeller" and rankings go
     * by review count. At most limit each.
     */
    private JsonObject recommendations(Map<String, String> query) throws IOException {
        List<String> itemIds = list(query.get("itemIds"));
        String gender = query.getOrDefault("gender", "");
        List<JsonObject> products = new ArrayList<>();
        List<JsonElement> seenCategories = new ArrayList<>();
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (itemIds.contains(string(product, "productId")) || itemIds.contains(string(product, "l1Id"))) seenCategories.add(product.get("categoryId"));
            else if (gender.isEmpty() || string(product, "genderName").equalsIgnoreCase(gender)) products.add(product);
        }
        int limit = (int) number(query.get("limit"), products.size());
        JsonObject schemes = new JsonObject();
        for (String scheme : list(query.get("schemes"))) {
            List<JsonObject> picked = new ArrayList<>(products);
            if (scheme.equals("pdpSimilar")) picked.removeIf(product -> !seenCategories.contains(product.get("categoryId")));
            if (scheme.equals("topSeller") || scheme.endsWith("Ranking")) {
                picked.sort(Comparator.comparingInt((JsonObject product) -> product.getAsJsonObject("rating").get("count").getAsInt()).reversed());
            }
            JsonArray items = new JsonArray();
            for (JsonObject product : picked.subList(0, Math.min(limit, picked.size()))) {
                JsonObject item = listItem(product);
                JsonObject prices = new JsonObject();
                JsonObject base = new JsonObject();
                base.add("currency", product.getAsJsonObject("prices").get("currency"));
                base.add("value", product.getAsJsonObject("prices").get("price"));
                prices.add("base", base);
                prices.add("promo", product.getAsJsonObject("prices").get("promo"));
                item.add("prices", prices);
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("title", scheme);
            result.add("items", items);
            schemes.add(scheme, result);
        }
        // The app's recommendation answer mapper reads the topSeller list whatever it asked for: a
        // call without topSeller gets its first scheme's list under that name too.
        List<String> asked = list(query.get("schemes"));
        if (!asked.isEmpty() && !schemes.has("topSeller")) schemes.add("topSeller", schemes.get(asked.get(0)));
        JsonObject result = new JsonObject();
        result.add("schemes", schemes);
        return result;
    }

    /** GET products/{id}/reviews: the product's reviews sorted (sort=rating|helpfulCount|submissionTime, order=asc|desc), a page of them, and the rating summary. */
    private JsonObject reviews(String productId, Map<String, String> query) throws IOException {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : load("reviews.json").getAsJsonArray()) {
            if (string(element.getAsJsonObject(), "productId").equals(productId)) reviews.add(element.getAsJsonObject());
        }
        String sort = query.getOrDefault("sort", "submissionTime");
        String field = sort.contains("rating") ? "rating" : sort.contains("helpful") ? "helpfulCount" : "submissionTime";
        Comparator<JsonObject> order = Comparator.comparingLong(review -> number(string(review, field), 0));
        reviews.sort("asc".equalsIgnoreCase(query.get("order")) ? order : order.reversed());
        int[] stars = new int[6];
        double sum = 0;
        double fit = 0;
        for (JsonObject review : reviews) {
            stars[Math.max(1, Math.min(5, review.get("rating").getAsInt()))]++;
            sum += review.get("rating").getAsDouble();
            fit += review.get("fitRating").getAsDouble();
        }
        int total = reviews.size();
        int offset = (int) Math.min(number(query.get("offset"), 0), total);
        int end = (int) Math.min(total, offset + number(query.get("limit"), total));
        JsonObject rating = new JsonObject();
        rating.addProperty("average", total == 0 ? 0 : sum / total);
        rating.addProperty("count", total);
        rating.addProperty("fit", total == 0 ? 0 : fit / total);
        JsonObject rateCount = new JsonObject();
        String[] names = {"one", "two", "three", "four", "five"};
        for (int i = 0; i < 5; i++) rateCount.addProperty(names[i], stars[i + 1]);
        rating.add("rateCount", rateCount);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("offset", offset);
        pagination.addProperty("count", end - offset);
        JsonObject result = new JsonObject();
        result.addProperty("isAuthorized", false);
        result.add("items", gson.toJsonTree(reviews.subList(offset, end)));
        result.add("pagination", pagination);
        result.add("rating", rating);
        return result;
    }

    /** GET trending-words: the cms data's trending features (with their web links), then the product names as keywords (with their search links), the most rated first (ties in data order). */
    private JsonObject trendingWords() throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement element : load("cms.json").getAsJsonObject().getAsJsonArray("trendingFeatures")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("type", "feature");
            items.add(entry);
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : load("products.json").getAsJsonArray()) products.add(element.getAsJsonObject());
        products.sort(java.util.Comparator.comparingInt((JsonObject product) -> product.has("rating")
            ? product.getAsJsonObject("rating").get("count").getAsInt() : 0).reversed());
        for (JsonObject product : products) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "keyword");
            entry.addProperty("title", product.get("name").getAsString());
            entry.addProperty("url", "/search?q=" + java.net.URLEncoder.encode(product.get("name").getAsString(), StandardCharsets.UTF_8));
            entry.addProperty("l1CategoryId", product.get("categoryId").getAsInt());
            items.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", items.size());
        result.add("items", items);
        return result;
    }

    /** GET typeahead: product names, and category names of the taxonomy, that contain q. */
    private JsonObject typeahead(Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("q", "").toLowerCase().trim();
        JsonObject taxonomy = load("taxonomy.json").getAsJsonObject();
        JsonArray keywords = new JsonArray();
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (keyword.isEmpty() || !product.get("name").getAsString().toLowerCase().contains(keyword)) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("title", product.get("name").getAsString());
            entry.addProperty("l1CategoryId", product.get("categoryId").getAsInt());
            entry.addProperty("l1Category", categoryName(taxonomy, product.get("categoryId").getAsInt()));
            keywords.add(entry);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement element : taxonomy.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (keyword.isEmpty() || !category.get("name").getAsString().toLowerCase().contains(keyword)) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("title", category.get("name").getAsString());
            entry.addProperty("id", category.get("id").getAsInt());
            entry.addProperty("l1CategoryName", category.get("name").getAsString());
            entry.addProperty("l1CategoryId", category.get("id").getAsInt());
            categories.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("keywords", first(keywords, (int) number(query.get("keywordsLimit"), keywords.size())));
        result.add("features", new JsonArray());
        result.add("categories", first(categories, (int) number(query.get("categoriesLimit"), categories.size())));
        return result;
    }

    // ---- stores ----

    /** GET stores/{storeId}: the store of that id (or 6-digit IMS id); a closed store only with includeClosed=true. */
    private Reply store(String storeId, boolean includeClosed) throws IOException {
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject();
            boolean match = store.get("storeId").getAsString().equals(storeId) || store.get("g1ImsStoreId6").getAsString().equals(storeId);
            if (match && (includeClosed || !"CLOSED".equals(string(store, "businessStatus")))) return ok(store);
        }
        return notFound("store " + storeId);
    }

    /**
     * GET stores: the stores that match keyword or name (in the name, area, municipality or
     * address), area (area code) and storeType, that carry every department of serviceType (10001 baby,
     * 10002 kids, 10005 maternity) and, with imageSize=1, have parking, closed ones left out; with productId
     * each carries the product's stock status there, and inStockOnly=true keeps the stores that have it.
     * Paged by offset and limit.
     */
    private JsonObject searchStores(Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("keyword", query.getOrDefault("name", "")).toLowerCase(java.util.Locale.ROOT);
        String area = query.getOrDefault("area", "");
        String storeType = query.getOrDefault("storeType", "");
        String serviceType = query.getOrDefault("serviceType", "");
        Map<String, String> departments = Map.of("10001", "babyFlag", "10002", "kidsFlag", "10005", "maternityFlag");
        JsonObject product = productById(query.get("productId"));
        boolean inStockOnly = "true".equals(query.get("inStockOnly"));
        JsonArray items = new JsonArray();
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            if ("CLOSED".equals(string(store, "businessStatus"))) continue;
            String text = (string(store, "storeName") + " " + string(store, "area1Name") + " " + string(store, "municipality") + " " + string(store, "address")).toLowerCase(java.util.Locale.ROOT);
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            if (!area.isEmpty() && !area.equals(store.get("areaCode").getAsString())) continue;
            if (!storeType.isEmpty() && !Arrays.asList(storeType.split(",")).contains(store.get("storeTypeCode").getAsString())) continue;
            if (!serviceType.isEmpty() && !Arrays.stream(serviceType.split(",")).allMatch(code -> departments.containsKey(code) && store.get(departments.get(code)).getAsInt() == 1)) continue;
            if ("1".equals(query.get("imageSize")) && store.get("parkingFlg").getAsInt() != 1) continue;
            if (product != null) {
                int stockStatus = stockStatus(quantity(product, string(store, "storeId")));
                if (inStockOnly && stockStatus > 2) continue;
                store.addProperty("stockStatus", stockStatus);
                store.addProperty("orderAndPickFlag", store.get("clickAndCollectFlg").getAsInt() == 1);
            }
            items.add(store);
        }
        return storePage(items, query);
    }

    /**
     * GET stores/stock: the open stores (those whose name or address holds keyword when it is given),
     * with latitude and longitude the nearest first, each with its distance (in distanceUnit, km or mi);
     * onlineOrder=true keeps those that take pickup orders. No product is asked for, so no stock
     * status is known (NOT_AVAILABLE). Paged by offset and limit.
     */
    private JsonObject storeStock(Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("keyword", "").toLowerCase(java.util.Locale.ROOT);
        boolean located = query.containsKey("latitude") && query.containsKey("longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject();
            if ("CLOSED".equals(string(store, "businessStatus"))) continue;
            if (!(string(store, "storeName") + " " + string(store, "address")).toLowerCase(java.util.Locale.ROOT).contains(keyword)) continue;
            boolean pickup = store.get("clickAndCollectFlg").getAsInt() == 1;
            if ("true".equals(query.get("onlineOrder")) && !pickup) continue;
            JsonObject item = new JsonObject();
            for (String field : new String[] {"g1ImsStoreId6", "storeName", "businessStatus"}) item.addProperty(field, string(store, field));
            item.addProperty("storeTypeCode", store.get("storeTypeCode").getAsInt());
            item.addProperty("menFlag", store.get("menFlg").getAsInt() == 1);
            item.addProperty("womenFlag", store.get("womenFlg").getAsInt() == 1);
            item.addProperty("kidsFlag", store.get("kidsFlag").getAsInt() == 1);
            item.addProperty("stockStatus", "NOT_AVAILABLE");
            item.addProperty("orderAndPickFlag", pickup);
            if (located) item.addProperty("distance", distance(store, Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")), "mi".equals(query.get("distanceUnit"))));
            found.add(item);
        }
        if (located) found.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        return storePage(items, query);
    }

    /** The great-circle distance from a position to a store, in kilometres or miles, to 0.1. */
    private static double distance(JsonObject store, double latitude, double longitude, boolean miles) {
        double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(Double.parseDouble(string(store, "lat")));
        double dLon = Math.toRadians(Double.parseDouble(string(store, "lon")) - longitude);
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return Math.round((miles ? km / 1.609344 : km) * 10) / 10.0;
    }

    /** 1 in stock, 2 low stock (fewer than 3), 3 none; 4 where the product is not sold (no product). */
    private static int stockStatus(int quantity) {
        return quantity >= 3 ? 1 : quantity > 0 ? 2 : 3;
    }

    /** The 5-digit store id of the store that id (its own or its 6-digit IMS id) names; id itself when no store does. */
    private String storeKey(String id) throws IOException {
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            if (string(element.getAsJsonObject(), "g1ImsStoreId6").equals(id)) return string(element.getAsJsonObject(), "storeId");
        }
        return id;
    }

    /** The product of that id or l1 id (first price group); null when none is named or found. */
    private JsonObject productById(String productId) throws IOException {
        if (productId == null || productId.isEmpty()) return null;
        for (JsonElement element : load("products.json").getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (productId.equals(string(product, "productId")) || productId.equals(string(product, "l1Id"))) return product;
        }
        return null;
    }

    /** The page of items that offset and limit (default 20) name, with its pagination. */
    private static JsonObject storePage(JsonArray all, Map<String, String> query) {
        int offset = (int) number(query.get("offset"), 0);
        int limit = (int) number(query.get("limit"), 20);
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) items.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("offset", offset);
        pagination.addProperty("limit", limit);
        JsonObject result = new JsonObject();
        result.add("pagination", pagination);
        result.add("items", items);
        return result;
    }

    // ---- orders ----

    /**
     * GET coupons/unreads?deviceHash=: how many of the signed-in member's coupons (data/coupons.json)
     * the member has not seen; a device that never signed on is refused.
     */
    private Reply couponUnreads(String deviceHash) throws IOException {
        if (deviceHash == null || deviceByHash(deviceHash) == null) return error(401, "UNAUTHORIZED", "unknown device");
        int count = 0;
        for (JsonElement coupon : load("coupons.json").getAsJsonArray()) {
            if (!coupon.getAsJsonObject().get("read").getAsBoolean()) count++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        return ok(result);
    }

    /**
     * GET orders?page=: the member's orders, newest first, 10 a page (page 1 first); pagination
     * gives the page size as count, the page number as offset and the total.
     */
    private JsonObject orders(int page) throws IOException {
        JsonArray all = load("orders.json").getAsJsonArray();
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(all.size(), page * 10); i++) orders.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("count", 10);
        pagination.addProperty("total", all.size());
        pagination.addProperty("offset", page);
        pagination.addProperty("limit", 10);
        JsonObject result = new JsonObject();
        result.add("orders", orders);
        result.add("pagination", pagination);
        return result;
    }

    /** GET orders/{orderNo}: that order of the member. */
    private Reply order(String orderNo) throws IOException {
        for (JsonElement element : load("orders.json").getAsJsonArray()) {
            if (orderNo.equals(string(element.getAsJsonObject(), "no"))) return ok(element);
        }
        return notFound("order " + orderNo);
    }

    /**
     * GET stores/recommended: the open stores (those whose id, 6-digit IMS id or name holds keyword
     * when it is given) in the order of the data, at most limit of them.
     */
    private JsonArray recommendedStores(Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("keyword", "").toLowerCase(java.util.Locale.ROOT);
        int limit = (int) number(query.get("limit"), 20);
        JsonArray items = new JsonArray();
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject();
            if ("CLOSED".equals(string(store, "businessStatus")) || items.size() >= limit) continue;
            String text = (string(store, "storeId") + " " + string(store, "g1ImsStoreId6") + " " + string(store, "storeName")).toLowerCase(java.util.Locale.ROOT);
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            JsonObject item = new JsonObject();
            for (String field : new String[] {"storeId", "storeName", "g1ImsStoreId6", "businessStatus"}) item.add(field, store.get(field));
            item.addProperty("orderAndPickFlag", store.get("clickAndCollectFlg").getAsInt() == 1);
            item.addProperty("isAlsoRecommendedStore", false);
            items.add(item);
        }
        return items;
    }

    /** GET stores/areas: the areas that have open stores, by area code. */
    private Reply storeAreas() throws IOException {
        Map<Integer, String> areas = new java.util.TreeMap<>();
        for (JsonElement element : load("stores.json").getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject();
            if (!"CLOSED".equals(string(store, "businessStatus"))) areas.put(store.get("areaCode").getAsInt(), string(store, "area1Name"));
        }
        JsonArray items = new JsonArray();
        areas.forEach((code, name) -> {
            JsonObject item = new JsonObject();
            item.addProperty("areaCode", code);
            item.addProperty("areaName", name);
            items.add(item);
        });
        JsonObject result = new JsonObject();
        result.add("items", items);
        return ok(result);
    }

    // ---- baskets ----

    /**
     * GET baskets/{igaListId}/products-count: the quantities of the products kept in that list's
     * basket, summed by channel (ec online, store, guest); an unknown list has 0s.
     */
    private JsonObject basketProductsCount(String igaListId) throws IOException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String channel : new String[] {"ec", "store", "guest"}) counts.put(channel, 0);
        for (JsonElement element : load("baskets.json").getAsJsonArray()) {
            JsonObject basket = element.getAsJsonObject();
            if (!string(basket, "igaListId").equals(igaListId)) continue;
            for (JsonElement line : basket.getAsJsonArray("products")) {
                JsonObject product = line.getAsJsonObject();
                counts.computeIfPresent(string(product, "channel"), (channel, count) -> count + product.get("quantity").getAsInt());
            }
        }
        JsonObject productsCount = new JsonObject();
        counts.forEach(productsCount::addProperty);
        JsonObject result = new JsonObject();
        result.add("productsCount", productsCount);
        return result;
    }

    // ---- IQ chatbot ----

    /** GET lanleRioResponse: the chatbot settings of the page, bubble text in the path's language (else the country's). */
    private Reply chatbot(String languageCode, Map<String, String> query) throws IOException {
        String page = query.getOrDefault("page", "");
        String language = languageCode != null ? languageCode : "jp".equalsIgnoreCase(query.get("country")) ? "ja" : "en";
        for (JsonElement element : load("iq.json").getAsJsonArray()) {
            JsonObject settings = element.getAsJsonObject().deepCopy();
            if (!settings.get("page").getAsString().equals(page)) continue;
            JsonObject bubble = settings.getAsJsonObject("bubble");
            JsonObject texts = bubble.getAsJsonObject("bubbleText");
            bubble.add("bubbleText", texts.has(language) ? texts.get(language) : texts.get("en"));
            return new Reply(200, settings);
        }
        return notFound("chatbot page " + page);
    }

    // ---- helpers ----

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The SPA envelope: {"status":"ok","result":...}. */
    private Reply ok(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "ok");
        envelope.add("result", result == null ? JsonNull.INSTANCE : result);
        return new Reply(200, envelope);
    }

    private static Reply notFound(String what) {
        return error(404, "NOT_FOUND", "No such resource: " + what);
    }

    private static Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        // The app's error entities read the code as a number; the textual code goes in the id.
        error.addProperty("code", status);
        error.addProperty("id", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("status", "nok");
        body.add("error", error);
        return new Reply(status, body);
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Live answers, as the API gives them: not to be cached.
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement load(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (com.google.gson.JsonParseException e) {
            // A form body (name=value&...), as docomo's token endpoint takes it.
            JsonObject form = new JsonObject();
            if (text.contains("=")) parseQuery(text).forEach(form::addProperty);
            return form;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            query.merge(name, value, (old, added) -> old + "," + added);
        }
        return query;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static long number(String value, long fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> list(String value) {
        List<String> values = new ArrayList<>();
        if (value != null) for (String part : value.split(",")) if (!part.trim().isEmpty()) values.add(part.trim());
        return values;
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) for (JsonElement element : array) values.add(element.getAsString());
        return values;
    }

    /** The code, display code and filter code of each colour or size. */
    private static List<String> codes(JsonObject product, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : product.getAsJsonArray(field)) {
            for (String name : new String[] {"code", "displayCode", "filterCode"}) {
                String code = string(element.getAsJsonObject(), name);
                if (!code.isEmpty()) values.add(code);
            }
        }
        return values;
    }

    private static String searchText(JsonObject product) {
        return (string(product, "name") + " " + string(product, "genderName") + " " + string(product, "shortDescription")).toLowerCase();
    }

    /** The price paid: the promotion's value when there is one, else the base price. */
    private static double price(JsonObject product) {
        JsonObject prices = product.getAsJsonObject("prices");
        JsonElement promo = prices.get("promo");
        return promo != null && !promo.isJsonNull() ? promo.getAsJsonObject().get("value").getAsDouble() : prices.get("price").getAsDouble();
    }

    /** A price range "min-max" (either end may be left empty). */
    private static boolean inRange(double price, String range) {
        String[] ends = range.split("-", -1);
        double min = ends[0].isEmpty() ? 0 : Double.parseDouble(ends[0]);
        double max = ends.length < 2 || ends[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(ends[1]);
        return price >= min && price <= max;
    }

    private static int quantity(JsonObject product, String storeId) {
        JsonElement quantity = product.getAsJsonObject("stock").get(storeId);
        return quantity == null ? 0 : quantity.getAsInt();
    }

    private static String l2Id(JsonObject product, JsonObject color, JsonObject size) {
        return product.get("l1Id").getAsString() + "-" + color.get("displayCode").getAsString() + "-" + size.get("displayCode").getAsString();
    }

    private static List<String> l2Ids(JsonObject product) {
        List<String> ids = new ArrayList<>();
        for (JsonElement color : product.getAsJsonArray("colors"))
            for (JsonElement size : product.getAsJsonArray("sizes")) ids.add(l2Id(product, color.getAsJsonObject(), size.getAsJsonObject()));
        return ids;
    }

    private static String categoryName(JsonObject taxonomy, int categoryId) {
        for (JsonElement element : taxonomy.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("id").getAsInt() == categoryId) return element.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    private static JsonArray first(JsonArray array, int count) {
        JsonArray head = new JsonArray();
        for (int i = 0; i < Math.min(count, array.size()); i++) head.add(array.get(i));
        return head;
    }

    // ---- the account's linkage ----

    /** The member whose sign-in (PUT login) the server approved last; null before one or after logout. */
    private volatile String linkedMemberId;

    /** GET uqpay/accounts: the member's payment methods (JSON of bankAccounts, creditCards, dPay); none until a test sets some. */
    public volatile String payAccounts = "{\"bankAccounts\":[],\"creditCards\":[],\"dPay\":[]}";

    /** GET cards?service=uqPayMigration: the member's cards on file that pay can take over (JSON array of cardId, brand, number); none until a test sets some. */
    public volatile String migrationCards = "[]";

    /** The pay status that GET uqpay/linkage gives the linked member ("enable", "unregistered", "blocked", "disable"). */
    public volatile String linkagePayStatus = "enable";

    /** GET uqpay/linkage: the linked member's linkage with its pay device id and pay status; 404 while none is linked. */
    private Reply payLinkage() {
        String memberId = linkedMemberId;
        if (memberId == null) return error(404, "LINKAGE_NOT_FOUND", "No account is linked");
        JsonObject linkage = new JsonObject();
        linkage.addProperty("sub", "sub-" + memberId);
        linkage.addProperty("uid", "uid-" + memberId);
        linkage.addProperty("memberId", memberId);
        linkage.addProperty("deviceId", "pay-device-" + memberId);
        linkage.addProperty("payStatus", linkagePayStatus);
        return ok(linkage);
    }

    /** GET linkages: the linkages of the linked member (one), or none. */
    private JsonArray linkages() {
        JsonArray list = new JsonArray();
        String memberId = linkedMemberId;
        if (memberId == null) return list;
        JsonObject linkage = new JsonObject();
        linkage.addProperty("sub", "sub-" + memberId);
        linkage.addProperty("email", memberId + "@example.com");
        linkage.addProperty("uid", "uid-" + memberId);
        linkage.addProperty("memberId", memberId);
        linkage.addProperty("createTimestamp", 1700000000000L);
        linkage.addProperty("updateTimestamp", 1700000000000L);
        list.add(linkage);
        return list;
    }

    // ---- docomo's OpenID token endpoint (the d払い linkage) ----

    /** The open id of each authorization code that a test's own call approved (approveDocomoCode). */
    private final Map<String, String> approvedDocomoCodes = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Approves one authorization code of docomo's sign-in as the sign-in of openId; no other code is approved. */
    public void approveDocomoCode(String code, String openId) { approvedDocomoCodes.put(code, openId); }

    /**
     * POST /token (form: code, redirect_uri, grant_type): an approved code, once, gives the tokens
     * whose id_token (header.payload.signature, base64url) carries the open id as "sub"; any other
     * code is refused with OAuth's invalid_grant (400).
     */
    private Reply docomoToken(JsonObject form) {
        String code = form.has("code") ? form.get("code").getAsString() : "";
        String openId = approvedDocomoCodes.remove(code);
        if (openId == null || !"authorization_code".equals(form.has("grant_type") ? form.get("grant_type").getAsString() : "")) {
            JsonObject refused = new JsonObject();
            refused.addProperty("error", "invalid_grant");
            return new Reply(400, refused);
        }
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "stub-docomo");
        claims.addProperty("sub", openId);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        String idToken = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".unsigned";
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", "docomo-" + code);
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", 3600);
        tokens.addProperty("scope", "openid");
        tokens.addProperty("id_token", idToken);
        return new Reply(200, tokens);
    }

    // ---- web pages and the sign-in host ----

    /** Sign-in codes that a test's own call approved (approveLoginCode); PUT login takes each once. */
    private final java.util.Set<String> approvedLoginCodes = Collections.synchronizedSet(new java.util.HashSet<>());
    /** The nonce of each authorize request, by its state. */
    private final Map<String, String> authorizations = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The bodies of PUT login and PUT webview-session, in order. */
    private final List<JsonObject> logins = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> webViewSessions = Collections.synchronizedList(new ArrayList<>());

    /** Approves one sign-in code: the member's sign-in on the sign-in host gave it. The server approves no other. */
    public void approveLoginCode(String code) { approvedLoginCodes.add(code); }

    /** The state and nonce of each authorize page requested, in order. */
    public Map<String, String> authorizations() { return authorizations; }

    public List<JsonObject> logins() { return logins; }

    public List<JsonObject> webViewSessions() { return webViewSessions; }

    /**
     * The web side: GET .../auth/authorize (the sign-in page under the region's page root; it keeps
     * the state and nonce), GET .../auth/authorize/approve (the sign-in page's form: redirects to redirect_uri with the state
     * and the code), PUT login (approves only a code that approveLoginCode named), PUT
     * webview-session (a session cookie for the web views), and a small HTML page for any other
     * GET of a page path (no "/api/", ending in "/" or ".html").
     */
    private boolean web(HttpExchange exchange, String method, String path, Map<String, String> query, JsonObject body) throws IOException {
        Matcher m = API.matcher(path);
        if (m.matches() && method.equals("PUT") && m.group(3).equals("login")) {
            logins.add(body);
            String code = string(body, "code");
            if (!approvedLoginCodes.remove(code)) {
                send(exchange, error(400, "INVALID_GRANT", "Unknown sign-in code: " + code));
                return true;
            }
            JsonObject result = new JsonObject();
            String memberId = "member-" + Integer.toHexString(code.hashCode());
            linkedMemberId = memberId;
            result.addProperty("memberId", memberId);
            result.addProperty("sub", "sub-" + memberId);
            result.addProperty("email", memberId + "@example.com");
            result.addProperty("accessToken", UUID.randomUUID().toString());
            result.addProperty("basketId", "basket-" + memberId);
            send(exchange, ok(result));
            return true;
        }
        if (m.matches() && method.equals("PUT") && m.group(3).equals("webview-session")) {
            webViewSessions.add(body);
            exchange.getResponseHeaders().add("Set-Cookie", "web_session=" + UUID.randomUUID() + "; Path=/");
            send(exchange, ok(new JsonObject()));
            return true;
        }
        if (!method.equals("GET") || m.matches() || path.contains("/api/")) return false;
        if (path.endsWith("/auth/authorize")) {
            String state = query.getOrDefault("state", "");
            if (!"code".equals(query.get("response_type")) || state.isEmpty() || query.getOrDefault("nonce", "").isEmpty()
                    || query.getOrDefault("redirect_uri", "").isEmpty()) {
                sendHtml(exchange, 400, page("Bad request", "response_type=code, redirect_uri, state and nonce are required."));
                return true;
            }
            authorizations.put(state, query.get("nonce"));
            sendHtml(exchange, 200, page("Sign in",
                    "<form action=\"" + html(path) + "/approve\" method=\"get\">"
                    + "<input type=\"hidden\" name=\"state\" value=\"" + html(state) + "\">"
                    + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + html(query.get("redirect_uri")) + "\">"
                    + "<input name=\"code\"><button>Sign in</button></form>"));
            return true;
        }
        if (path.endsWith("/auth/authorize/approve")) {
            String state = query.getOrDefault("state", "");
            if (!authorizations.containsKey(state)) {
                sendHtml(exchange, 400, page("Bad request", "Unknown state."));
                return true;
            }
            String redirect = query.get("redirect_uri") + (query.get("redirect_uri").contains("?") ? "&" : "?")
                    + "state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8)
                    + "&code=" + java.net.URLEncoder.encode(query.getOrDefault("code", ""), StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Location", redirect);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return true;
        }
        if (path.endsWith("/") || path.endsWith(".html")) {
            sendHtml(exchange, 200, page(path, "A page of the web shop."));
            return true;
        }
        return false;
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + content + "</body></html>";
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void sendHtml(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
