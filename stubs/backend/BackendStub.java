/*
 * Back-end stand-in, not the real server: a small HTTP server on 127.0.0.1 (the JDK's HttpServer) that serves
 * services/config.json with every service pointing at itself, the app's REST paths (by method and path) and its
 * GraphQL operations (POST /graphql, by operationName and variables), and placeholder PNGs for every image URL
 * it hands out. Data and rules live in Shop, seeded from stubs/backend/seed.json (or -Dbackend.seed=FILE).
 * The chat's web socket (ChatSocket) listens on a port of its own, which services/config.json names.
 * In process: BackendStub.start(port) returns the base URL (port 0 = a free one) and sets the system property
 * backend.url to it; BackendStub.stop() ends it. Beside the app: java backend.stub.BackendStub [port].
 */
package backend.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import javax.imageio.ImageIO;

public final class BackendStub {
    private static final Logger LOG = Logger.getLogger("backend.stub");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The system property the app reads to find this server. */
    public static final String URL_PROPERTY = "backend.url";

    private static HttpServer server;
    private static Shop shop;
    private static ChatSocket chatSocket;
    /** The chat socket's port: later starts keep the first one's, as the app keeps the config it fetched. */
    private static int chatPort;

    private BackendStub() {}

    /** Starts the server on the port (0 = a free one) with fresh seed data; returns its base URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        shop = Shop.fromFile(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        chatSocket = new ChatSocket(shop, chatPort, BackendStub::chat);
        chatPort = chatSocket.port();
        GraphQl graphQl = new GraphQl(shop);
        s.createContext("/", ex -> handle(ex, graphQl));
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; }));
        s.start();
        server = s;
        shop.baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        System.setProperty(URL_PROPERTY, shop.baseUrl);
        LOG.info("back-end stand-in on " + shop.baseUrl);
        return shop.baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        if (chatSocket != null) chatSocket.stop();
        chatSocket = null;
    }

    /** The running server's data, for tests (for example Shop.setPaidByTest). */
    public static synchronized Shop shop() { return shop; }

    /** Support answers in the customer's support chat, kept and pushed over the chat socket (only a test's call: no one answers here otherwise). */
    public static synchronized void answerByTest(long customer, String text) {
        Map<String, Object> m = shop.addMessage(customer, "support-" + customer, List.of(Map.of("type", "TEXT", "data", text)),
                Map.of("accountId", -1L, "name", "Support", "role", "CUSTOMER"));
        chatSocket.published(customer, -1L, m);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    // ---- HTTP ----

    private record Reply(int status, Object body, Map<String, String> headers) {
        Reply(int status, Object body) { this(status, body, Map.of()); }
    }

    private static void handle(HttpExchange ex, GraphQl graphQl) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("api/")) path = path.substring(4);
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.merge(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "", (a, b) -> a + "," + b);
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String auth = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).or(() -> Optional.ofNullable(ex.getRequestHeaders().getFirst("X-Access-Token")))
                    .orElse(ex.getRequestHeaders().getFirst("X-Refresh-Token"));
            long user = shop.account(auth);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path.substring(4).replaceAll("\\.png$", "")), Map.of());
                return;
            }
            Reply r;
            try {
                String body = ex.getRequestHeaders().getFirst("Content-Type") != null && ex.getRequestHeaders().getFirst("Content-Type").startsWith("multipart")
                        ? "" : new String(bytes, StandardCharsets.UTF_8);
                JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                if (ex.getRequestMethod().equals("POST") && path.endsWith("graphql")) {
                    JsonObject q = json.getAsJsonObject();
                    r = new Reply(200, graphQl.execute(GraphQl.strOr(q, "operationName", null),
                            q.has("variables") && q.get("variables").isJsonObject() ? q.getAsJsonObject("variables") : null, GraphQl.strOr(q, "query", null), user));
                } else {
                    r = route(ex.getRequestMethod(), path, query, json, user, auth, bytes);
                }
            } catch (NoSuchElementException e) {
                r = new Reply(404, Map.of("error", String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                r = new Reply(400, Map.of("error", String.valueOf(e.getMessage())));
            }
            if (r == null) r = new Reply(404, Map.of("error", "no such path: " + ex.getRequestMethod() + " " + path));
            send(ex, r.status(), "application/json; charset=utf-8", r.body() == null ? new byte[0] : GSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8), r.headers());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static Map<String, Object> payload(Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payload", value);
        return m;
    }

    /** The categories under parent, each with its own; productAmount counts the products in it and under it. */
    private static List<Object> categoryTree(int parent, String base) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : shop.categories.values()) {
            if (c.get("parent").getAsInt() != parent) continue;
            int id = Shop.id(c);
            out.add(Map.of("id", id, "title", Shop.str(c, "title"), "icon", base + "img/c" + id + ".png",
                    "productAmount", shop.search(null, id, null, List.of(), null).size(), "children", categoryTree(id, base)));
        }
        return out;
    }

    private static Map<Integer, Integer> lines(JsonArray items) {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        if (items != null) for (JsonElement e : items) m.merge(e.getAsJsonObject().get("skuId").getAsInt(), e.getAsJsonObject().get("amount").getAsInt(), Integer::sum);
        return m;
    }

    private static Reply route(String method, String path, Map<String, String> q, JsonElement json, long user, String auth, byte[] raw) {
        JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String base = shop.baseUrl;
        String[] seg = path.split("/");
        switch (method + " " + path) {
            case "GET services/config.json": {
                Map<String, Object> services = new LinkedHashMap<>();
                services.put("chat", base + "api/chat/v1/");
                services.put("chatWs", "ws://127.0.0.1:" + chatSocket.port() + "/api/chat/ws");
                services.put("notifications", base + "api/");
                services.put("louis", base + "api/");
                services.put("analytics", base + "api/analytics/");
                services.put("graphQl", base + "graphql");
                services.put("api", base + "api/");
                services.put("uzumId", base);
                services.put("streamers", base);
                services.put("dratanex", base + "api/");
                services.put("pepsi", base + "promo/partner/");
                return new Reply(200, Map.of("services", services));
            }
            case "GET main/city": {
                Object city = shop.user(user).contacts.getOrDefault("cityId", Shop.id(shop.seed.getAsJsonArray("cities").get(0)));
                for (JsonElement c : shop.seed.getAsJsonArray("cities")) if (city.equals(Shop.id(c))) return new Reply(200, payload(Map.of("id", Shop.id(c), "name", Shop.str(c, "name"))));
                return null;
            }
            case "POST main/city": {
                int id = body.get("id").getAsInt();
                for (JsonElement c : shop.seed.getAsJsonArray("cities")) if (Shop.id(c) == id) { shop.user(user).contacts.put("cityId", id); return new Reply(200, payload(null)); }
                throw new NoSuchElementException("no city " + id);
            }
            case "GET main/cities": return new Reply(200, payload(shop.seed.getAsJsonArray("cities")));
            case "GET delivery/pickup-points": {
                JsonArray out = new JsonArray();
                for (JsonElement p : shop.seed.getAsJsonArray("pickupPoints")) if (!q.containsKey("cityId") || q.get("cityId").equals(Shop.str(p, "cityId"))) out.add(p);
                return new Reply(200, payload(out));
            }
            case "GET delivery/price": {
                // asked for a city's free-delivery thresholds (goodId names the city): courier from the free-delivery promotion, pickup always free
                if (q.containsKey("goodId")) return new Reply(200, Map.of("courierDeliveryMinPrice", shop.freeDeliveryMinPrice(), "pvzDeliveryMinPrice", 0.0));
                double goods = Double.parseDouble(q.getOrDefault("price", "0"));
                return new Reply(200, payload(Map.of("deliveryPrice", shop.deliveryPrice(goods, Boolean.parseBoolean(q.get("pickup"))))));
            }
            // sign-in stand-in
            case "POST auth/phone":
                return new Reply(200, Map.of("response", Map.of("nextOtpRequestTime", shop.requestCode(GraphQl.strOr(body, "phone", null)))));
            case "POST auth/verify": {
                String token = shop.verifyCode(GraphQl.strOr(body, "code", null));
                if (token == null) return new Reply(422, Map.of("error", "wrong code"));
                long account = shop.account(token);
                Map<String, Object> who = new LinkedHashMap<>();
                who.put("id", String.valueOf(account));
                who.put("hasPassword", false);
                who.put("verified", true);
                who.put("firstName", shop.user(account).contacts.get("firstname"));
                who.put("lastName", shop.user(account).contacts.get("lastname"));
                who.put("authCardCheckRefused", false);
                return new Reply(200, Map.of("response", who), Map.of("X-Access-Token", token, "X-Refresh-Token", token));
            }
            case "POST auth/token": {
                // no token: a guest's session; a kept one (guest or customer) is swapped for a new one; any other: 401
                boolean none = auth == null || auth.replace("Bearer", "").isBlank();
                if (!none && !shop.knows(auth)) return new Reply(401, Map.of("error", "unknown token"));
                shop.signOut(auth);
                String token = shop.newToken(user);
                return new Reply(200, Map.of(), Map.of("X-Access-Token", token, "X-Refresh-Token", token));
            }
            case "GET auth/jwks": return new Reply(200, Tokens.jwks());
            case "POST auth/logout": return new Reply(shop.signOut(auth) ? 200 : 401, Map.of());
            case "POST auth/check_token": {
                long account = shop.account(q.get("token"));
                if (account == 0) return new Reply(401, Map.of("error", "unknown token"));
                return new Reply(200, Map.of("exp", (int) (System.currentTimeMillis() / 1000 + 3600), "accountId", account));
            }
            case "GET account/verification": {
                Shop.User u = shop.user(user);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("email", u.contacts.get("email"));
                m.put("emailVerified", false);
                m.put("phone", u.phone);
                m.put("phoneVerified", u.phone != null);
                return new Reply(200, m);
            }
            // profile
            case "GET user/contacts": {
                Map<String, Object> m = payload(shop.user(user).contacts);
                m.put("error", null);
                return new Reply(200, m);
            }
            case "POST user/contacts": {
                for (String k : body.keySet()) shop.user(user).contacts.put(k, GSON.fromJson(body.get(k), Object.class));
                return new Reply(200, payload(shop.user(user).contacts));
            }
            // cart
            case "GET cart": return new Reply(200, payload(cart(user)));
            case "POST cart/add":
                shop.setCartAmount(user, body.get("skuId").getAsInt(), body.get("amount").getAsInt());
                return new Reply(200, Map.of("payload", cart(user)));
            case "POST cart/remove": shop.removeFromCart(user, body.get("skuId").getAsInt()); return new Reply(200, Map.of());
            case "POST cart/addSet": {
                lines(body.getAsJsonArray("cartItems")).forEach((sku, n) -> shop.setCartAmount(user, sku, shop.cart(user).getOrDefault(sku, 0) + n));
                return new Reply(200, Map.of());
            }
            case "POST items/price": return new Reply(200, shop.calculate(lines(body.getAsJsonArray("selectedItems")), lines(body.getAsJsonArray("deselectedItems"))));
            case "GET min-price-promotions/active": {
                return new Reply(200, payload(shop.activePromotions(Double.parseDouble(q.getOrDefault("price", "0")))));
            }
            case "GET product/option": {
                List<Integer> optionIds = new ArrayList<>();
                for (String id : q.getOrDefault("optionIds", "").split(",")) if (!id.isBlank()) optionIds.add(Integer.parseInt(id.trim()));
                return new Reply(200, payload(shop.installmentPlans(optionIds, Integer.parseInt(q.getOrDefault("skuId", "0")))));
            }
            case "GET v2/product/bought-with": {
                List<Integer> ids = new ArrayList<>();
                for (String id : q.getOrDefault("productIds", "").split(",")) if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
                List<Object> out = new ArrayList<>();
                for (JsonObject p : shop.boughtWith(ids, Integer.parseInt(q.getOrDefault("size", "10")))) out.add(smallCard(p, user));
                return new Reply(200, payload(out));
            }
            case "GET offer/inline/random": {
                List<Object> out = new ArrayList<>();
                List<JsonObject> ps = new ArrayList<>(shop.products.values());
                Collections.shuffle(ps);
                for (JsonObject p : ps) {
                    for (JsonElement sku : p.getAsJsonArray("skus")) {
                        int sid = Shop.id(sku);
                        if (out.size() >= 4 || shop.stock.getOrDefault(sid, 0) <= 0 || shop.cart(user).containsKey(sid)) continue;
                        Map<String, Object> m = new LinkedHashMap<>(smallCard(p, user));
                        m.put("skuId", sid);
                        m.put("imageUrl", m.get("image"));
                        m.put("sellPrice", Shop.num(sku, "sellPrice"));
                        m.put("fullPrice", Shop.num(sku, "fullPrice"));
                        m.put("availableAmount", shop.stock.get(sid));
                        out.add(m);
                        break;
                    }
                }
                return new Reply(200, Map.of("items", out));
            }
            case "GET offer/popular": {
                // One offer: the most ordered products in stock.
                List<JsonObject> ps = new ArrayList<>(shop.products.values());
                ps.sort((x, y) -> y.get("orders").getAsInt() - x.get("orders").getAsInt());
                List<Object> products = new ArrayList<>();
                for (JsonObject p : ps) {
                    int stock = 0;
                    for (JsonElement sku : p.getAsJsonArray("skus")) stock += shop.stock.getOrDefault(Shop.id(sku), 0);
                    if (stock <= 0 || products.size() >= 6) continue;
                    int id = Shop.id(p);
                    Map<String, Object> m = new LinkedHashMap<>(smallCard(p, user));
                    m.put("photoUrl", m.get("image"));
                    m.put("availableAmount", stock);
                    m.put("reviewsQuantity", (int) shop.reviews.stream().filter(r -> ((Number) r.get("productId")).intValue() == id).count());
                    products.add(m);
                }
                return new Reply(200, List.of(Map.of("title", "Popular", "products", products)));
            }
            case "GET main/promo-categories": {
                List<Object> out = new ArrayList<>();
                for (JsonObject c : shop.categories.values()) {
                    if (c.get("parent").getAsInt() != 0) continue;
                    int id = Shop.id(c);
                    out.add(Map.of("id", id, "title", Shop.str(c, "title"), "subtitle", shop.search(null, id, null, List.of(), null).size() + " products",
                            "iconLink", base + "img/c" + id + ".png", "deepLink", "shop://category/" + id));
                }
                Map<String, Object> m = payload(out);
                m.put("error", null);
                return new Reply(200, m);
            }
            case "GET main/root-categories": {
                // The catalog's tree: the roots, each with the categories under it.
                Map<String, Object> m = payload(categoryTree(0, base));
                m.put("error", "");
                return new Reply(200, m);
            }
            case "GET cart/actions": return new Reply(200, List.of());
            // favourites
            case "GET favorites": {
                List<Object> out = new ArrayList<>();
                for (int id : shop.user(user).favourites) out.add(smallCard(shop.products.get(id), user));
                return new Reply(200, payload(out));
            }
            case "POST favorites/add": shop.favourite(user, body.get("productId").getAsInt(), true); return new Reply(200, Map.of());
            case "POST favorites/remove": shop.favourite(user, body.get("productId").getAsInt(), false); return new Reply(200, Map.of());
            case "POST favorites/addSet": {
                for (JsonElement e : body.getAsJsonArray("productIdSet")) shop.favourite(user, e.getAsJsonObject().get("productId").getAsInt(), true);
                return new Reply(200, Map.of());
            }
            // checkout and orders
            case "POST user/order/promocode": {
                // a promo code checked against the order's goods: its percent off once the goods reach its minimum
                String code = GraphQl.strOr(body, "promoCode", "");
                JsonObject promo = code.isBlank() ? null : shop.promoCode(code);
                double goods = (double) shop.calculate(lines(body.getAsJsonArray("items")), Map.of()).get("cartTotalPrice");
                if (promo == null) return new Reply(200, Map.of("ok", false, "priceDelta", 0.0, "text", "no such promo code"));
                if (goods < Shop.num(promo, "minPrice")) return new Reply(200, Map.of("ok", false, "priceDelta", 0.0, "text", "the order is below the promo code's minimum"));
                double off = Math.round(goods * Shop.num(promo, "percent") / 100);
                return new Reply(200, Map.of("ok", true, "priceDelta", -off, "text", "-" + (long) off));
            }
            case "POST user/order": {
                Shop.Order o = shop.checkout(user, lines(body.getAsJsonArray("items")), GraphQl.strOr(body, "promoCode", null),
                        body.has("isManualPickup") && body.get("isManualPickup").getAsBoolean(), GSON.fromJson(body.get("delivery"), Object.class));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.id);
                m.put("items", o.lines);
                m.put("paymentItems", o.lines);
                m.put("recipientAmount", o.total);
                m.put("recipientCurrency", "UZS");
                m.put("deliveryPrice", o.delivery);
                m.put("customerId", (int) user);
                return new Reply(200, m);
            }
            case "GET user/orders": {
                int page = Integer.parseInt(q.getOrDefault("page", "0")), size = Integer.parseInt(q.getOrDefault("size", "24"));
                List<Shop.Order> all = shop.orders(user, q.get("status"));
                List<Object> out = new ArrayList<>();
                for (Shop.Order o : all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size))) out.add(order(o));
                return new Reply(200, payload(out));
            }
            case "POST payment/cancel": {
                // the orders list's cancel button sends the order as OrderDTO {"orderId"}
                Shop.Order o = shop.order(user, body.get("orderId").getAsLong());
                if (o == null) throw new NoSuchElementException("no order " + body.get("orderId"));
                return shop.cancel(o) ? new Reply(200, payload(order(o))) : new Reply(400, Map.of("error", "order can't be cancelled"));
            }
            case "POST payment/postpaid/confirm": {
                // paying an order later is confirmed only where it is offered: the shop offers a placed order the card checkout page
                Shop.Order o = shop.order(user, body.get("orderId").getAsLong());
                if (o == null) throw new NoSuchElementException("no order " + body.get("orderId"));
                return new Reply(400, Map.of("error", "post-paid payment is not offered for order " + o.id));
            }
            case "POST payment/options":
                // the ways the order the checkout is about to place can be paid: those the shop offers a new order
                return new Reply(200, payload(Map.of("options", shop.paymentMethods(new Shop.Order(0, user)))));
            case "POST payment/checkout": {
                // the card checkout page for an order: its page while unpaid, the billing stand-in's state otherwise
                Shop.Order o = shop.order(user, body.get("orderId").getAsLong());
                if (o == null) throw new NoSuchElementException("no order " + body.get("orderId"));
                return new Reply(200, payload(shop.paymentPage(o, "checkout")));
            }
            case "GET user/items-without-review": return new Reply(200, payload(shop.itemsWithoutReview(user)));
            case "POST feedback": {
                List<String> photos = new ArrayList<>();
                if (body.has("photos") && body.get("photos").isJsonArray()) for (JsonElement e : body.getAsJsonArray("photos")) photos.add(e.getAsString());
                // an edit sends the review's id, a new review the bought item's
                boolean anonymous = body.has("isAnonymous") && body.get("isAnonymous").getAsBoolean();
                Map<String, Object> edited = shop.editReview(user, body.get("id").getAsLong(), body.get("rating").getAsDouble(), GraphQl.strOr(body, "content", null), anonymous, photos);
                return new Reply(200, payload(edited != null ? edited : shop.addReview(user, body.get("id").getAsLong(), body.get("rating").getAsDouble(),
                        GraphQl.strOr(body, "content", null), anonymous, photos)));
            }
            case "GET user/reviews": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> r : shop.reviews) {
                    if (!Long.valueOf(user).equals(r.get("user"))) continue;
                    Map<String, Object> item = null;
                    for (Shop.Order o : shop.orders(user, "all")) for (Map<String, Object> l : o.lines) if (l.get("orderItemId").equals(r.get("orderItemId"))) item = l;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("orderItem", item);
                    m.put("feedback", review(r));
                    out.add(m);
                }
                return new Reply(200, payload(out));
            }
            // server popups: the first seed popup is active to an install until that install has reported it shown, then none: an empty
            // answer, which the app's popup view model takes as no popup; showing it is recorded
            case "GET popup/active": {
                String id = Shop.str(shop.seed.getAsJsonArray("popups").get(0), "id");
                Map<String, String> shown = Map.of("installId", q.getOrDefault("installId", ""), "popupId", id);
                synchronized (shop) {
                    if (shop.events.stream().anyMatch(e -> e instanceof Map<?, ?> ev && "popup/show".equals(ev.get("path")) && shown.equals(ev.get("body")))) return new Reply(200, null);
                }
                return new Reply(200, Map.of("popupId", id));
            }
            case "POST popup/show": {
                for (JsonElement p : shop.seed.getAsJsonArray("popups")) if (Shop.str(p, "id").equals(q.get("popupId"))) {
                    synchronized (shop) { shop.events.add(Map.of("path", path, "user", user, "body", Map.of("installId", q.getOrDefault("installId", ""), "popupId", q.get("popupId")))); }
                    return new Reply(200, GSON.fromJson(p, Object.class));
                }
                throw new NoSuchElementException("no popup " + q.get("popupId"));
            }
            // help
            case "GET faq": return new Reply(200, Map.of("sections", GSON.fromJson(shop.seed.get("faq"), Object.class)));
            // promo codes
            case "POST user/promocode": {
                // the app's PromoDTO sends "promoCode" and reads a refusal from the answer's "error"
                String code = GraphQl.strOr(body, "promoCode", GraphQl.strOr(body, "code", null));
                return shop.addPromoCode(user, code) ? new Reply(200, payload(promo(code))) : new Reply(200, Map.of("error", "no such promo code"));
            }
            case "POST user/promocode/remove": {
                shop.user(user).promoCodes.remove(String.valueOf(GraphQl.strOr(body, "promoCode", "")).toUpperCase(java.util.Locale.ROOT));
                return new Reply(200, Map.of());
            }
            case "GET user/promocodes": {
                List<Object> out = new ArrayList<>();
                for (String c : shop.user(user).promoCodes) out.add(promo(c));
                return new Reply(200, payload(out));
            }
            // notifications
            case "GET notifications": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> n : shop.user(user).notifications) if (!shop.user(user).hiddenNotifications.contains(n.get("id"))) out.add(n);
                int page = Integer.parseInt(q.getOrDefault("page", "0")), size = Integer.parseInt(q.getOrDefault("size", "20"));
                return new Reply(200, payload(out.subList(Math.min(out.size(), page * size), Math.min(out.size(), page * size + size))));
            }
            case "GET notifications/amount": {
                long n = shop.user(user).notifications.stream().filter(m -> !shop.user(user).hiddenNotifications.contains(m.get("id"))).count();
                return new Reply(200, Map.of("statusResponse", Map.of("code", 0, "message", "OK"), "payload", Map.of("amount", String.valueOf(n))));
            }
            case "POST notifications/hide/all": {
                if (body.has("list")) for (JsonElement e : body.getAsJsonArray("list")) shop.user(user).hiddenNotifications.add((e.isJsonObject() ? e.getAsJsonObject().get("id") : e).getAsInt());
                else shop.user(user).notifications.forEach(n -> shop.user(user).hiddenNotifications.add(n.get("id")));
                return new Reply(200, Map.of());
            }
            case "GET notifications/settings": return new Reply(200, shop.user(user).notificationSettings);
            case "POST notifications/settings": {
                for (JsonElement e : json.getAsJsonArray()) shop.setNotificationFrequency(user, e.getAsJsonObject().get("settingsId").getAsInt(), Shop.str(e, "frequency"));
                return new Reply(200, Map.of());
            }
            case "POST user/order/push/ack": {
                for (Map<String, Object> n : shop.user(user).notifications) if (q.getOrDefault("notificationId", "").equals(String.valueOf(n.get("id")))) n.put("read", true);
                return new Reply(200, Map.of());
            }
            case "POST push": shop.user(user).pushTokens.add(GraphQl.strOr(body, "token", "")); return new Reply(200, Map.of());
            case "DELETE push": shop.user(user).pushTokens.remove(GraphQl.strOr(body, "token", "")); return new Reply(200, Map.of());
            case "GET users/notifications/presence": {
                boolean unread = shop.user(user).messages.stream().anyMatch(m -> !Boolean.TRUE.equals(m.get("read")));
                return new Reply(200, payload(Map.of("chat", unread)));
            }
            // chat
            case "GET chat/v1/chats": return new Reply(200, Map.of("status", "OK", "data", chats(user)));
            case "POST chat/v1/chats": {
                // a private chat is the customer's with the seller that the request names (shop and account), kept for the
                // account; another type is the support chat
                JsonObject chat = body.getAsJsonObject("chat");
                if (!"PRIVATE".equals(GraphQl.strOr(chat, "type", null))) return new Reply(200, Map.of("status", "OK", "data", List.of(chat(user))));
                for (JsonElement e : chat.getAsJsonArray("members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!"SELLER".equals(GraphQl.strOr(m, "role", null)) || !m.has("shopId") || m.get("shopId").isJsonNull()) continue;
                    int shopId = m.get("shopId").getAsInt();
                    String id = shop.openSellerChat(user, shopId, m.get("accountId").getAsLong());
                    return new Reply(200, Map.of("status", "OK", "data", List.of(sellerChat(user, shopId, id))));
                }
                throw new IllegalArgumentException("a private chat names its seller with the seller's shop");
            }
            case "POST chat/v1/messages": {
                JsonObject chat = body.getAsJsonObject("chat");
                List<String> ids = new ArrayList<>();
                for (JsonElement m : chat.getAsJsonArray("messages")) {
                    ids.add((String) shop.addMessage(user, Shop.str(chat, "id"), GSON.fromJson(m.getAsJsonObject().get("content"), Object.class)).get("msgId"));
                }
                return new Reply(200, Map.of("data", Map.of("identifier", GraphQl.strOr(body, "identifier", ""), "msgIds", ids)));
            }
            // analytics: stored as received
            case "POST events", "POST analytics/events", "POST v2/experiments/exposure", "POST main/mobile-actions",
                 "POST main/mobile-actions/merge", "POST modal-block/disable", "POST dratanex/entry-point/interaction":
                synchronized (shop) { shop.events.add(Map.of("path", path, "user", user, "body", GSON.fromJson(json, Object.class))); }
                return new Reply(200, Map.of());
            case "GET dratanex/entry-point/nav-bar": {
                // the mini-app's tab (seed "miniApp"); its marker stays until this account has opened the mini-app
                JsonObject app = shop.seed.getAsJsonObject("miniApp");
                boolean opened = shop.posted(user, "dratanex/entry-point/interaction");
                return new Reply(200, payload(Map.of("navigationBarEntry", Map.of("title", Shop.str(app, "title"),
                        "iconLink", base + "img/" + Shop.str(app, "icon") + ".png", "deepLink", Shop.str(app, "deepLink"), "hasMarker", !opened))));
            }
            case "GET dratanex/entry-point/banner": {
                JsonObject app = shop.seed.getAsJsonObject("miniApp");
                return new Reply(200, payload(Map.of("bannerEntry", Map.of("image", base + "img/" + Shop.str(app, "banner") + ".png", "deepLink", Shop.str(app, "deepLink")))));
            }
            case "POST product/discount-wanted": {
                synchronized (shop) { shop.discountWanted.add(Map.of("user", user, "productId", body.get("productId").getAsInt())); }
                return new Reply(200, Map.of());
            }
            case "POST product/subscription": shop.subscribe(body.get("skuId").getAsInt(), GraphQl.strOr(body, "reactionMail", "")); return new Reply(200, Map.of());
            case "POST upload": {
                String id = "u" + shop.newId();
                synchronized (shop) { shop.events.add(Map.of("path", path, "user", user, "image", id, "bytes", raw.length)); }
                return new Reply(200, payload(Map.of("originalUrl", base + "img/" + id + ".png", "key", id)));
            }
            case "POST delivery/postamats": {
                // the pickup points of the asked city, as the map's DeliveryPoint reads them; ready two days on
                List<Object> out = new ArrayList<>();
                long ready = System.currentTimeMillis() + 2 * 24 * 3600_000L;
                for (JsonElement p : shop.seed.getAsJsonArray("pickupPoints")) {
                    if (p.getAsJsonObject().get("cityId").getAsInt() != body.get("cityId").getAsInt()) continue;
                    String[] hours = Shop.str(p, "workTime").split("-");
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", Shop.id(p));
                    d.put("type", "DELIVERY_POINT");
                    d.put("address", Shop.str(p, "address"));
                    d.put("timeFrom", hours[0]);
                    d.put("timeTo", hours[1]);
                    d.put("deliveryDate", Map.of("date", ready));
                    d.put("latitude", Shop.num(p, "lat"));
                    d.put("longitude", Shop.num(p, "lon"));
                    out.add(d);
                }
                return new Reply(200, Map.of("postamats", out));
            }
            case "POST delivery/courier": return new Reply(200, Map.of("offers", shop.courierOffers(lines(body.getAsJsonArray("items")))));
            case "GET payment/paymart/limit": return new Reply(200, payload(shop.installmentLimit(user, q.getOrDefault("callback", ""))));
            case "POST address/by-location": {
                // the nearest city; in the delivery zone within 30 km of its centre
                double lat = body.get("latitude").getAsDouble(), lon = body.get("longitude").getAsDouble();
                JsonElement best = null;
                double bestKm = Double.MAX_VALUE;
                for (JsonElement c : shop.seed.getAsJsonArray("cities")) {
                    double dLat = Math.toRadians(Shop.num(c, "lat") - lat), dLon = Math.toRadians(Shop.num(c, "lon") - lon) * Math.cos(Math.toRadians(lat));
                    double km = 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
                    if (km < bestKm) { bestKm = km; best = c; }
                }
                return new Reply(200, Map.of("payload", address(best, lat, lon, Shop.str(best, "name"), bestKm <= 30)));
            }
            case "POST address/by-address": {
                // an address text that names a city of the shop lies in that city's zone
                String text = GraphQl.strOr(body, "address", "");
                for (JsonElement c : shop.seed.getAsJsonArray("cities")) {
                    if (text.toLowerCase(Locale.ROOT).contains(Shop.str(c, "name").toLowerCase(Locale.ROOT)))
                        return new Reply(200, Map.of("payload", address(c, Shop.num(c, "lat"), Shop.num(c, "lon"), text, true)));
                }
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("payload", null);
                return new Reply(200, none);
            }
            default: break;
        }
        // paths with ids
        if (seg.length == 2 && seg[0].equals("shop") && method.equals("GET")) {
            for (JsonObject s : shop.shops.values()) {
                if (!seg[1].equals(Shop.str(s, "url"))) continue;
                List<JsonObject> goods = shop.search(null, null, Shop.id(s), List.of(), null);
                List<Object> cards = new ArrayList<>();
                int orders = 0, reviews = 0;
                for (JsonObject p : goods) {
                    cards.add(smallCard(p, user));
                    orders += p.get("orders").getAsInt();
                    reviews += shop.reviews(p.get("id").getAsInt(), false, null, 0, 1000).size();
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Shop.id(s));
                m.put("title", Shop.str(s, "title"));
                m.put("link", Shop.str(s, "url"));
                m.put("banner", null);
                m.put("description", Shop.str(s, "description"));
                m.put("registrationDate", s.get("registrationDate").getAsLong());
                m.put("rating", Shop.num(s, "rating"));
                m.put("reviews", reviews);
                m.put("orders", orders);
                m.put("official", false);
                m.put("contacts", List.of());
                m.put("products", cards);
                m.put("sellerAccountId", Shop.sellerAccountId(s));
                m.put("info", Map.of("accountName", Shop.str(s, "title")));
                m.put("hasCharityProducts", false);
                return new Reply(200, payload(m));
            }
            throw new NoSuchElementException("no shop " + seg[1]);
        }
        if (seg.length >= 3 && seg[0].equals("user") && seg[1].equals("order")) {
            Shop.Order o = shop.order(user, Long.parseLong(seg[2]));
            if (o == null) throw new NoSuchElementException("no order " + seg[2]);
            if (seg.length == 3 && method.equals("GET")) return new Reply(200, payload(order(o)));
            if (seg.length == 4 && seg[3].equals("cancel") && method.equals("POST")) {
                return shop.cancel(o) ? new Reply(200, payload(order(o))) : new Reply(400, Map.of("error", "order can't be cancelled"));
            }
            if (seg.length == 4 && seg[3].equals("receipt")) {
                if (!o.paid) return new Reply(200, payload(List.of()));
                java.time.LocalDateTime t = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.created), java.time.ZoneId.systemDefault());
                return new Reply(200, payload(List.of(Map.of("type", "Sale receipt", "fiscalDate", List.of(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()),
                        "qrCodeUrl", base + "img/receipt-" + o.id + ".png"))));
            }
        }
        if (path.matches("v2/product/\\d+") && method.equals("GET")) {
            JsonObject p = shop.products.get(Integer.parseInt(seg[2]));
            if (p == null) throw new NoSuchElementException("no product " + seg[2]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("payload", Map.of("data", productCard(p, user)));
            m.put("error", null);
            return new Reply(200, m);
        }
        if (path.matches("v2/product/\\d+/actions") && method.equals("GET")) return new Reply(200, payload(List.of()));
        if (path.matches("v2/product/\\d+/reviews") && method.equals("GET")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : shop.reviews(Integer.parseInt(seg[2]), false, null, Integer.parseInt(q.getOrDefault("page", "0")), Integer.parseInt(q.getOrDefault("size", "20")))) out.add(review(r));
            return new Reply(200, payload(out));
        }
        if (seg.length == 4 && path.matches("v2/order/\\d+/text")) {
            Shop.Order o = shop.order(user, Long.parseLong(seg[2]));
            if (o == null) throw new NoSuchElementException("no order " + seg[2]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", o.paid ? "Order " + o.id + " is paid" : "Order " + o.id + " waits for payment");
            m.put("blocks", List.of(Map.of("title", "Goods", "content", String.valueOf(o.goods - o.promoDiscount)), Map.of("title", "Delivery", "content", String.valueOf(o.delivery)),
                    Map.of("title", "Total", "content", String.valueOf(o.total))));
            m.put("promotions", null);
            return new Reply(200, payload(m));
        }
        if (seg.length == 4 && path.matches("payment/order/\\d+/methods")) {
            Shop.Order o = shop.order(user, Long.parseLong(seg[2]));
            if (o == null) throw new NoSuchElementException("no order " + seg[2]);
            return new Reply(200, payload(Map.of("options", shop.paymentMethods(o))));
        }
        if (seg.length == 3 && path.matches("payment/order/\\d+")) {
            Shop.Order o = shop.order(user, Long.parseLong(seg[2]));
            if (o == null) throw new NoSuchElementException("no order " + seg[2]);
            return new Reply(200, payload(Map.of("orderId", o.id, "paid", shop.isPaid(o.id), "status", o.paid ? "PAID" : "NOT_PAID", "amount", o.total)));
        }
        if (seg.length == 4 && path.matches("chat/v1/[^/]+/messages") && method.equals("GET")) {
            int page = Integer.parseInt(q.getOrDefault("page", "0")), size = Integer.parseInt(q.getOrDefault("size", "50"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : shop.user(user).messages) if (seg[2].equals(m.get("chatId"))) all.add(0, m);
            // newest first: page 0 holds the newest messages
            return new Reply(200, Map.of("status", "OK", "data", all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size))));
        }
        if (seg.length == 4 && path.matches("chat/v1/[^/]+/amount")) {
            long since = Long.parseLong(q.getOrDefault("since", "0"));
            long n = shop.user(user).messages.stream().filter(m -> seg[2].equals(m.get("chatId")) && (long) m.get("createdAt") > since).count();
            return new Reply(200, Map.of("data", Map.of("count", n)));
        }
        return null;
    }

    /** A looked-up address as the address picker's Payload reads it. */
    private static Map<String, Object> address(JsonElement city, double lat, double lon, String text, boolean inZone) {
        Map<String, Object> city2 = Map.of("cityId", Shop.id(city), "title", Shop.str(city, "name"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("longitude", lon);
        m.put("latitude", lat);
        m.put("address", text);
        m.put("inDeliveryZone", inZone);
        m.put("structuredInfo", Map.of("city", city2));
        return m;
    }

    /** A kept promo code as the app's PromoCode reads it. */
    private static Map<String, Object> promo(String code) {
        JsonObject p = shop.promoCode(code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hidden", false);
        m.put("promoCode", Shop.str(p, "code"));
        m.put("text", p.get("percent").getAsInt() + "% off" + (p.get("minPrice").getAsLong() > 0 ? " from " + p.get("minPrice").getAsLong() : ""));
        m.put("used", false);
        m.put("expirationTime", p.get("expirationTime").getAsLong());
        m.put("status", "ACTIVE");
        return m;
    }

    /** The customer's chats: the support chat, then the private chats with sellers. */
    private static List<Map<String, Object>> chats(long user) {
        List<Map<String, Object>> out = new ArrayList<>(List.of(chat(user)));
        shop.sellerChats(user).forEach((shopId, id) -> out.add(sellerChat(user, shopId, id)));
        return out;
    }

    /** The customer's support chat. */
    private static Map<String, Object> chat(long user) {
        return chat(user, "support-" + user, "SUPPORT", "Support", List.of(Map.of("accountId", user, "name", "You", "role", "CUSTOMER")), "support");
    }

    /** The customer's private chat [id] with the seller of shop [shopId], named after the shop. */
    private static Map<String, Object> sellerChat(long user, int shopId, String id) {
        JsonObject s = shop.shops.get(shopId);
        Map<String, Object> seller = Map.of("accountId", Shop.sellerAccountId(s), "name", Shop.str(s, "title"), "role", "SELLER",
                "shopId", shopId, "shopUrl", Shop.str(s, "url"));
        return chat(user, id, "PRIVATE", Shop.str(s, "title"), List.of(Map.of("accountId", user, "name", "You", "role", "CUSTOMER"), seller), "shop" + shopId);
    }

    private static Map<String, Object> chat(long user, String id, String type, String name, List<Map<String, Object>> members, String image) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("members", members);
        List<Map<String, Object>> msgs = new ArrayList<>();
        // newest first, as the message pages: the list's row shows messages[0]
        for (Map<String, Object> m : shop.user(user).messages) if (c.get("id").equals(m.get("chatId"))) msgs.add(0, m);
        c.put("messages", msgs);
        c.put("type", type);
        c.put("name", name);
        c.put("hidden", false);
        // unread for the customer: what others sent (support's answers) that the customer has not read
        c.put("unreadMsgsCount", (int) msgs.stream().filter(m -> !Boolean.TRUE.equals(m.get("read"))
                && !Long.valueOf(user).equals(((Map<?, ?>) m.get("sender")).get("accountId"))).count());
        c.put("actorId", user);
        c.put("imgUrl", shop.baseUrl + "img/" + image + ".png");
        return c;
    }

    /** A product's review as the review list's Feedback reads it, newest first. */
    private static Map<String, Object> review(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("id"));
        m.put("date", r.get("date"));
        m.put("edited", false);
        m.put("customer", r.get("customerName"));
        m.put("content", r.get("content"));
        m.put("isAnonymous", Boolean.TRUE.equals(r.get("anonymous")));
        List<Object> photos = new ArrayList<>();
        for (int k = 0; k < ((Number) r.get("photos")).intValue(); k++) {
            String url = shop.baseUrl + "img/r" + r.get("id") + "-" + k + ".png";
            Map<String, Object> links = Map.of("high", url, "low", url);
            photos.add(Map.of("photo", Map.of("links", links), "color", "white", "hasVerticalPhoto", false));
        }
        m.put("photos", photos);
        m.put("rating", ((Number) r.get("rating")).doubleValue());
        // the shop's reply the seed holds, under the shop's title
        JsonObject s = r.get("reply") == null ? null : shop.shops.get(shop.products.get(((Number) r.get("productId")).intValue()).get("shopId").getAsInt());
        m.put("reply", s == null ? null : Map.of("id", r.get("id"), "date", r.get("date"), "edited", false, "content", r.get("reply"), "shop", Shop.str(s, "title"), "photos", List.of()));
        m.put("status", "PUBLISHED");
        return m;
    }

    private static Map<String, Object> photo(int productId) {
        String url = shop.baseUrl + "img/p" + productId + "-0.png";
        Map<String, Object> links = Map.of("high", url, "low", url);
        return Map.of("photo", Map.of("800", links, "480", links, "240", links, "links", links), "color", "white", "hasVerticalPhoto", false);
    }

    private static List<Object> cart(long user) {
        List<Object> out = new ArrayList<>();
        shop.cart(user).forEach((skuId, amount) -> {
            JsonObject sku = shop.skus.get(skuId), p = shop.products.get(sku.get("productId").getAsInt());
            JsonObject s = shop.shops.get(p.get("shopId").getAsInt());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("skuId", skuId);
            m.put("id", p.get("id").getAsInt());
            m.put("amount", amount);
            m.put("title", Shop.str(p, "title"));
            m.put("seller", Map.of("id", Shop.id(s), "title", Shop.str(s, "title"), "link", Shop.str(s, "url"), "rating", Shop.num(s, "rating"), "official", false));
            m.put("fullPrice", Shop.num(sku, "fullPrice"));
            m.put("purchasePrice", shop.unitPrice(sku, amount));
            m.put("amountAvailable", shop.stock.getOrDefault(skuId, 0));
            m.put("photo", photo(p.get("id").getAsInt()));
            List<Object> chars = new ArrayList<>();
            for (int v : Shop.ints(sku.getAsJsonArray("values"))) chars.add(Map.of("title", shop.characteristicTitle(v), "value", Shop.str(shop.charValues.get(v), "title")));
            m.put("characteristicsList", chars);
            m.put("isEco", false);
            m.put("hasVerticalPhoto", false);
            m.put("charityCommission", null);
            m.put("badges", List.of());
            m.put("oversized", false);
            out.add(m);
        });
        return out;
    }

    /** The product card: characteristics with the values its SKUs carry, SKUs by value index, stock, prices, seller. */
    private static Map<String, Object> productCard(JsonObject p, long user) {
        int id = p.get("id").getAsInt();
        List<Integer> charIds = new ArrayList<>();
        Map<Integer, List<Integer>> valuesByChar = new LinkedHashMap<>();
        for (JsonElement e : p.getAsJsonArray("skus")) for (int v : Shop.ints(e.getAsJsonObject().getAsJsonArray("values"))) {
            int c = shop.charValues.get(v).get("characteristicId").getAsInt();
            if (!charIds.contains(c)) charIds.add(c);
            List<Integer> vs = valuesByChar.computeIfAbsent(c, k -> new ArrayList<>());
            if (!vs.contains(v)) vs.add(v);
        }
        List<Object> chars = new ArrayList<>();
        for (int c : charIds) {
            List<Object> values = new ArrayList<>();
            for (int v : valuesByChar.get(c)) values.add(Map.of("id", v, "title", Shop.str(shop.charValues.get(v), "title"), "value", Shop.str(shop.charValues.get(v), "value")));
            chars.add(Map.of("id", c, "title", shop.characteristicTitle(valuesByChar.get(c).get(0)), "values", values));
        }
        List<Object> skus = new ArrayList<>();
        int total = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            List<Object> skuChars = new ArrayList<>();
            for (int v : Shop.ints(sku.getAsJsonArray("values"))) {
                int c = shop.charValues.get(v).get("characteristicId").getAsInt();
                skuChars.add(Map.of("charIndex", charIds.indexOf(c), "valueIndex", valuesByChar.get(c).indexOf(v)));
            }
            int stock = shop.stock.getOrDefault(Shop.id(sku), 0);
            total += stock;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", Shop.id(sku));
            s.put("characteristics", skuChars);
            s.put("availableAmount", stock);
            s.put("fullPrice", Shop.num(sku, "fullPrice"));
            s.put("purchasePrice", Shop.num(sku, "sellPrice"));
            s.put("productOptionDtos", shop.installmentOptions(Shop.id(sku)));
            s.put("oversized", false);
            skus.add(s);
        }
        JsonObject shopOf = shop.shops.get(p.get("shopId").getAsInt()), cat = shop.categories.get(p.get("categoryId").getAsInt());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", Shop.str(p, "title"));
        m.put("category", Map.of("id", Shop.id(cat), "title", Shop.str(cat, "title")));
        m.put("rating", Shop.num(p, "rating"));
        m.put("reviewsAmount", (int) shop.reviews.stream().filter(r -> ((Number) r.get("productId")).intValue() == id).count());
        m.put("ordersAmount", p.get("orders").getAsInt());
        m.put("totalAvailableAmount", total);
        m.put("description", Shop.str(p, "description"));
        m.put("attributes", List.of());
        m.put("tags", List.of());
        m.put("photos", List.of(photo(id)));
        if (p.has("video")) m.put("video", shop.baseUrl + Shop.str(p, "video"));
        m.put("characteristics", chars);
        m.put("skuList", skus);
        m.put("seller", Map.of("id", Shop.id(shopOf), "title", Shop.str(shopOf, "title"), "link", Shop.str(shopOf, "url"), "rating", Shop.num(shopOf, "rating"), "official", false, "sellerAccountId", Shop.sellerAccountId(shopOf)));
        m.put("adultCategory", false);
        m.put("favourite", shop.user(user).favourites.contains(id));
        m.put("isEco", false);
        m.put("hasVerticalPhoto", false);
        m.put("badges", List.of());
        return m;
    }

    private static Map<String, Object> smallCard(JsonObject p, long user) {
        int id = p.get("id").getAsInt();
        String url = shop.baseUrl + "img/p" + id + "-0.png";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", id);
        m.put("title", Shop.str(p, "title"));
        m.put("sellPrice", (double) shop.minSellPrice(p));
        m.put("fullPrice", (double) shop.minFullPrice(p));
        m.put("compressedImage", url);
        m.put("image", url);
        m.put("rating", Shop.num(p, "rating"));
        m.put("ordersQuantity", p.get("orders").getAsInt());
        m.put("isFavorite", shop.user(user).favourites.contains(id));
        m.put("hasVerticalPhoto", false);
        m.put("charityCommission", null);
        m.put("isAdultCategory", false);
        m.put("badges", List.of());
        m.put("categoryId", p.get("categoryId").getAsLong());
        return m;
    }

    private static Map<String, Object> order(Shop.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("price", o.total);
        m.put("status", o.status);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> l : o.lines) {
            Map<String, Object> item = new LinkedHashMap<>(l);
            item.put("status", o.status);
            item.put("photo", photo((Integer) l.get("id")));
            items.add(item);
        }
        m.put("items", items);
        m.put("dateCreated", o.created);
        m.put("dateUpdated", o.created);
        m.put("delivery", o.deliveryDto);
        m.put("isManualPickup", o.pickup);
        m.put("contacts", Map.of("customerId", (int) o.user));
        m.put("issueCode", o.issueCode);
        m.put("payment_block_texts", o.paid ? List.of() : List.of(Map.of("title", "Not paid", "subtitle", "Pay " + o.total, "button_text", "Pay")));
        m.put("storageUntil", null);
        m.put("paid", o.paid);
        m.put("promoCode", o.promoCode);
        m.put("deliveryPrice", o.delivery);
        return m;
    }

    /** A solid placeholder image whose colour follows its name, so different pictures look different. */
    static byte[] png(String name) throws IOException {
        int hash = name.hashCode();
        Color c = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f);
        if (name.startsWith("p")) {
            try {
                JsonObject p = shop.products.get(Integer.parseInt(name.substring(1).split("-")[0]));
                if (p != null) c = Color.decode(Shop.str(p, "color"));
            } catch (NumberFormatException ignored) { }
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
