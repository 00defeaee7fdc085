/*
 * Back-end stand-in, not the real server: the shop's data and rules in memory (catalogue, search, cart totals
 * and promotions, checkout, orders, favourites, reviews, promo codes, notifications, chat, profile, sign-in).
 * Seeded from one data file (stubs/backend/seed.json); BackendStub serves it over HTTP. Sign-in logs the code it
 * would send by SMS and checks it; payment is a billing stand-in: orders stay unpaid unless a test calls
 * setPaidByTest.
 */
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Predicate;
import java.util.logging.Logger;

public final class Shop {
    private static final Logger LOG = Logger.getLogger("backend.stub");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> skus = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> charValues = new LinkedHashMap<>();
    final Map<Integer, Integer> stock = new HashMap<>();
    final List<Map<String, Object>> reviews = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Object> events = new ArrayList<>();
    final List<Object> discountWanted = new ArrayList<>();
    private final List<Map<String, Object>> subscriptions = new ArrayList<>();
    final Map<Long, User> users = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> accountsByPhone = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private String pendingPhone;
    private long nextId = 1000;
    String baseUrl = "http://127.0.0.1/";

    /** What the shop keeps for one customer; account 0 is the guest. */
    static final class User {
        final long id;
        String phone;
        final LinkedHashMap<Integer, Integer> cart = new LinkedHashMap<>();
        final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        final Map<String, Object> contacts = new LinkedHashMap<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final Set<Object> hiddenNotifications = new HashSet<>();
        final List<Map<String, Object>> notificationSettings = new ArrayList<>();
        final List<String> promoCodes = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        /** The ids of the customer's private chats with shops' sellers, by shop id. */
        final Map<Integer, String> sellerChats = new LinkedHashMap<>();
        final List<String> pushTokens = new ArrayList<>();
        /** The installment limit's status (installment.model.LimitStatus's names); an account has none until one is given. */
        String installmentLimit = "NOT_RECEIVED";

        User(long id) { this.id = id; }
    }

    /** A placed order: lines priced at checkout, totals, and the billing stand-in's paid flag. */
    public static final class Order {
        public final long id;
        final long user;
        final long created = System.currentTimeMillis();
        final List<Map<String, Object>> lines = new ArrayList<>();
        public double goods, discount, promoDiscount, delivery, total;
        public String status = "CREATED";
        boolean paid;
        boolean pickup;
        public Object deliveryDto;
        String promoCode;
        final long issueCode = 100000 + RANDOM.nextInt(900000);

        Order(long id, long user) { this.id = id; this.user = user; }
    }

    public Shop(Reader seedJson) {
        seed = JsonParser.parseReader(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("shops")) shops.put(id(e), e.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("characteristics")) {
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("values")) {
                v.getAsJsonObject().addProperty("characteristicId", id(c));
                charValues.put(id(v), v.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(id(p), p);
            for (JsonElement s : p.getAsJsonArray("skus")) {
                s.getAsJsonObject().addProperty("productId", id(p));
                skus.put(id(s), s.getAsJsonObject());
                stock.put(id(s), s.getAsJsonObject().get("stock").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : r.keySet()) m.put(k, r.get(k).isJsonNull() ? null : r.get(k).getAsJsonPrimitive().isNumber()
                    ? (Object) r.get(k).getAsNumber().longValue() : r.get(k).getAsString());
            reviews.add(m);
        }
    }

    public static Shop fromFile(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed)) { return new Shop(r); }
    }

    static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }

    synchronized long newId() { return ++nextId; }

    synchronized User user(long id) {
        return users.computeIfAbsent(id, k -> {
            User u = new User(k);
            for (JsonElement n : seed.getAsJsonArray("notifications")) {
                u.notifications.add(new LinkedHashMap<>(Map.of("id", id(n), "title", str(n, "title"),
                        "content", str(n, "content"), "url", str(n, "url"), "isEvent", false, "date", new Date().toString())));
            }
            for (JsonElement n : seed.getAsJsonArray("notificationSettings")) {
                Map<String, Object> setting = new LinkedHashMap<>();
                n.getAsJsonObject().entrySet().forEach(e -> setting.put(e.getKey(), e.getValue()));
                u.notificationSettings.add(setting);
            }
            return u;
        });
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static double num(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    // ---- sign-in stand-in ----

    /** Makes a one-time code for the phone and logs it in place of sending an SMS; returns the next allowed time. */
    public synchronized String requestCode(String phone) {
        if (phone == null || !phone.replaceAll("[^0-9]", "").matches("[0-9]{9,15}")) {
            throw new IllegalArgumentException("bad phone number");
        }
        String code = String.format("%05d", RANDOM.nextInt(100_000));
        sentCodes.put(phone, code);
        pendingPhone = phone;
        LOG.info("sign-in stand-in: SMS code for " + phone + " is " + code);
        return new Date(System.currentTimeMillis() + 60_000).toInstant().toString();
    }

    /** The code last logged for the phone (what the SMS would have carried). */
    public synchronized String sentCode(String phone) { return sentCodes.get(phone); }

    /** Checks the code against the phone last asked for; a match signs in and returns a new token, else null. */
    public synchronized String verifyCode(String code) {
        String phone = pendingPhone;
        if (phone == null || code == null || !code.equals(sentCodes.get(phone))) return null;
        sentCodes.remove(phone);
        pendingPhone = null;
        long account = accountsByPhone.computeIfAbsent(phone, p -> newId());
        User u = user(account);
        u.phone = phone;
        u.contacts.putIfAbsent("phone", phone);
        return newToken(account);
    }

    /** A new token for the account (0 = guest): a JWT signed with the stand-in's key, kept to map back to the account. */
    synchronized String newToken(long account) {
        String token = Tokens.sign(account == 0 ? null : account);
        tokens.put(token, account);
        return token;
    }

    /** Whether the shop issued the token (a guest's included) and has not revoked it. */
    synchronized boolean knows(String token) { return token != null && tokens.containsKey(token.replace("Bearer ", "").trim()); }

    /** The account a token belongs to, or 0 (guest) for none or an unknown one. */
    public synchronized long account(String token) {
        if (token == null) return 0;
        token = token.startsWith("Bearer ") ? token.substring(7) : token;
        return tokens.getOrDefault(token.trim(), 0L);
    }

    synchronized boolean signOut(String token) { return token != null && tokens.remove(token.replace("Bearer ", "").trim()) != null; }

    // ---- catalogue ----

    int minSellPrice(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement s : p.getAsJsonArray("skus")) min = Math.min(min, num(s, "sellPrice"));
        return (int) min;
    }

    int minFullPrice(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement s : p.getAsJsonArray("skus")) min = Math.min(min, num(s, "fullPrice"));
        return (int) min;
    }

    /** The catalog's root category (the filters' category tree starts there): every category lies under it. */
    static final int ROOT_CATEGORY = 1;

    boolean inCategory(JsonObject p, int categoryId) {
        if (categoryId == ROOT_CATEGORY) return true;
        for (int c = p.get("categoryId").getAsInt(); c != 0; c = categories.get(c).get("parent").getAsInt()) {
            if (c == categoryId) return true;
        }
        return false;
    }

    boolean matchesText(JsonObject p, String text) {
        if (text == null || text.isBlank()) return true;
        String hay = (str(p, "title") + " " + str(categories.get(p.get("categoryId").getAsInt()), "title") + " "
                + str(shops.get(p.get("shopId").getAsInt()), "title")).toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!hay.contains(word)) return false;
        }
        return true;
    }

    /** Value ids that some SKU of the product carries. */
    Set<Integer> valueIds(JsonObject p) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement s : p.getAsJsonArray("skus")) for (JsonElement v : s.getAsJsonObject().getAsJsonArray("values")) ids.add(v.getAsInt());
        return ids;
    }

    /**
     * Search: text words all found in title, category or shop; category (with its sub-categories) and shop;
     * filters (RANGE "price" by min sell price, LIST by characteristic value ids); then sorted.
     */
    public List<JsonObject> search(String text, Integer categoryId, Integer shopId, List<Predicate<JsonObject>> filters, String sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!matchesText(p, text)) continue;
            if (categoryId != null && !inCategory(p, categoryId)) continue;
            if (shopId != null && p.get("shopId").getAsInt() != shopId) continue;
            if (filters.stream().allMatch(f -> f.test(p))) out.add(p);
        }
        Comparator<JsonObject> order = switch (sort == null ? "" : sort) {
            case "BY_PRICE_ASC" -> Comparator.comparingInt(this::minSellPrice);
            case "BY_PRICE_DESC" -> Comparator.comparingInt(this::minSellPrice).reversed();
            case "BY_RATING_ASC" -> Comparator.comparingDouble(p -> num(p, "rating"));
            case "BY_RATING_DESC" -> Comparator.comparingDouble((JsonObject p) -> num(p, "rating")).reversed();
            case "BY_DATE_ADDED_ASC" -> Comparator.comparingDouble((JsonObject p) -> num(p, "added")).reversed();
            case "BY_DATE_ADDED_DESC" -> Comparator.comparingDouble(p -> num(p, "added"));
            case "BY_ORDERS_NUMBER_ASC" -> Comparator.comparingDouble(p -> num(p, "orders"));
            default -> Comparator.comparingDouble((JsonObject p) -> num(p, "orders")).reversed();
        };
        out.sort(order);
        return out;
    }

    public Predicate<JsonObject> priceFilter(Double min, Double max) {
        return p -> (min == null || minSellPrice(p) >= min) && (max == null || minSellPrice(p) <= max);
    }

    public Predicate<JsonObject> valueFilter(Collection<Integer> valueIds) {
        return p -> valueIds.isEmpty() || valueIds.stream().anyMatch(valueIds(p)::contains);
    }

    /** Text suggestions: product and category titles that contain the text. */
    public List<String> textSuggestions(String text, int limit) {
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for (JsonObject c : categories.values()) if (!t.isEmpty() && str(c, "title").toLowerCase(Locale.ROOT).contains(t)) out.add(str(c, "title").toLowerCase(Locale.ROOT));
        for (JsonObject p : products.values()) if (!t.isEmpty() && str(p, "title").toLowerCase(Locale.ROOT).contains(t)) out.add(str(p, "title").toLowerCase(Locale.ROOT));
        return out.stream().limit(limit).toList();
    }

    // ---- cart, totals, promotions ----

    /** Sets the amount of a SKU in the cart (at most what is in stock); 0 or less removes it. */
    public synchronized void setCartAmount(long userId, int skuId, int amount) {
        if (!skus.containsKey(skuId)) throw new NoSuchElementException("no sku " + skuId);
        int left = stock.getOrDefault(skuId, 0);
        if (left <= 0) throw new IllegalStateException("sku " + skuId + " is sold out");
        if (amount <= 0) user(userId).cart.remove(skuId);
        else user(userId).cart.put(skuId, Math.min(amount, left));
    }

    public synchronized void removeFromCart(long userId, int skuId) { user(userId).cart.remove(skuId); }

    /** Whether this account has posted to [path] (the requests kept in events). */
    public synchronized boolean posted(long userId, String path) {
        return events.stream().anyMatch(e -> e instanceof Map<?, ?> ev && path.equals(ev.get("path")) && Long.valueOf(userId).equals(ev.get("user")));
    }

    public synchronized Map<Integer, Integer> cart(long userId) { return new LinkedHashMap<>(user(userId).cart); }

    /**
     * Prices the selected lines: each line's unit price (the sell price less the volume discount whose SKU and
     * minimum amount the line meets) times amount; deselected lines are priced but not counted. failed = a line is unknown or over stock.
     */
    public synchronized Map<String, Object> calculate(Map<Integer, Integer> selected, Map<Integer, Integer> deselected) {
        double full = 0, total = 0;
        boolean failed = false;
        List<Object> selItems = new ArrayList<>(), deselItems = new ArrayList<>(), descriptions = new ArrayList<>();
        List<Integer> volumeIds = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : selected.entrySet()) {
            JsonObject sku = skus.get(e.getKey());
            if (sku == null || e.getValue() > stock.getOrDefault(e.getKey(), 0)) { failed = true; continue; }
            Map<String, Object> line = priceLine(sku, e.getValue());
            full += (double) line.get("totalFullPrice");
            total += (double) line.get("totalSellPrice");
            for (Object d : (List<?>) line.get("appliedDiscounts")) {
                @SuppressWarnings("unchecked") Map<String, Object> dm = (Map<String, Object>) d;
                volumeIds.add(Integer.parseInt((String) dm.get("appliedDiscount")));
                descriptions.add(Map.of("discountAmount", dm.get("discountAmount"), "discountDescription", dm.get("discountText")));
            }
            selItems.add(line);
        }
        for (Map.Entry<Integer, Integer> e : deselected.entrySet()) {
            JsonObject sku = skus.get(e.getKey());
            if (sku != null) deselItems.add(priceLine(sku, e.getValue()));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cartFullPrice", full);
        r.put("cartTotalPrice", total);
        r.put("deselectedCartItems", deselItems);
        r.put("selectedCartItems", selItems);
        r.put("discountAmount", full - total);
        r.put("discountDescriptions", descriptions);
        r.put("failed", failed);
        r.put("orderDiscountDto", Map.of("bundles", List.of(), "volumeDiscountsIds", volumeIds));
        return r;
    }

    private Map<String, Object> priceLine(JsonObject sku, int amount) {
        double sell = num(sku, "sellPrice"), full = num(sku, "fullPrice"), unit = unitPrice(sku, amount);
        List<Object> applied = new ArrayList<>();
        for (JsonElement v : seed.getAsJsonArray("volumeDiscounts")) {
            if (v.getAsJsonObject().get("skuId").getAsInt() == id(sku) && amount >= num(v, "minAmount")) {
                applied.add(new LinkedHashMap<>(Map.of("appliedDiscount", String.valueOf(id(v)), "discountAmount", (sell - unit) * amount, "discountText", str(v, "text"))));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("appliedDiscounts", applied);
        m.put("itemFullPrice", full);
        m.put("itemSellPrice", unit);
        m.put("skuId", (long) id(sku));
        m.put("totalFullPrice", full * amount);
        m.put("totalSellPrice", unit * amount);
        return m;
    }

    /**
     * What one of a SKU costs when [amount] of it are bought: its sell price less the volume discount that the
     * amount meets. The cart hands it out as the line's price, as the app sums a cart: price times amount.
     */
    double unitPrice(JsonObject sku, int amount) {
        double sell = num(sku, "sellPrice"), unit = sell;
        for (JsonElement v : seed.getAsJsonArray("volumeDiscounts")) {
            if (v.getAsJsonObject().get("skuId").getAsInt() == id(sku) && amount >= num(v, "minAmount")) unit = sell - Math.round(sell * num(v, "percent") / 100);
        }
        return unit;
    }

    /** Promotions running now whose threshold the price has not reached yet, nearest first. */
    public List<JsonObject> activePromotions(double price) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "dateStart") <= now && now <= num(p, "dateEnd") && num(p, "minPrice") > price) out.add(p);
        }
        out.sort(Comparator.comparingDouble(p -> num(p, "minPrice")));
        return out;
    }

    /** The goods sum from which courier delivery is free (the free-delivery promotion's threshold). */
    double freeDeliveryMinPrice() {
        for (JsonElement e : seed.getAsJsonArray("promotions")) if ("FREE_DELIVERY".equals(str(e, "type"))) return num(e, "minPrice");
        return Double.MAX_VALUE;
    }

    double deliveryPrice(double goods, boolean pickup) {
        if (pickup) return 0;
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            if ("FREE_DELIVERY".equals(str(e, "type")) && goods >= num(e, "minPrice")) return 0;
        }
        return num(seed, "deliveryPrice");
    }

    JsonObject promoCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("promoCodes")) if (str(e, "code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Courier offers for the given lines: the next three days from 10:00, two slots a day, each at the price
     * checkout charges for courier delivery of those goods.
     */
    public synchronized List<Object> courierOffers(Map<Integer, Integer> lines) {
        double price = deliveryPrice((double) calculate(lines, Map.of()).get("cartTotalPrice"), false);
        java.time.LocalDate today = java.time.LocalDate.now();
        List<Object> offers = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            java.time.LocalDate date = today.plusDays(day);
            long at = date.atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<Object> slots = List.of(
                    Map.of("id", date + "-10", "from", "10:00", "to", "14:00", "price", price),
                    Map.of("id", date + "-14", "from", "14:00", "to", "18:00", "price", price));
            offers.add(Map.of("date", at, "options", slots));
        }
        return offers;
    }

    /**
     * An account's installment limit as the limit look-up answers it: a guest is unauthorized; the page to open is
     * the installment cabinet once a limit is given (or overdue), else the page where one applies for it.
     */
    public synchronized Map<String, Object> installmentLimit(long userId, String callback) {
        String status = userId == 0 ? "NOT_RECEIVED" : user(userId).installmentLimit;
        boolean hasLimit = status.equals("RECEIVED") || status.equals("HAS_OVERDUE");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("webviewUrl", baseUrl + "installment/" + (hasLimit ? "cabinet" : "apply") + "?callback=" + callback);
        m.put("userStatus", userId == 0 ? "UNAUTHORIZED" : "AUTHORIZED");
        m.put("limitStatus", status);
        m.put("availableLimits", Map.of());
        return m;
    }

    /** Gives an account its installment limit's status, as the installment service would once it decided. */
    public synchronized void setInstallmentLimitByTest(long userId, String status) { user(userId).installmentLimit = status; }

    /** The installment plans a SKU can be bought on, by their option id: the number of monthly payments. */
    static final int[] INSTALLMENT_MONTHS = {6, 12};

    /** A SKU's installment options as its card lists them (ProductOptionDto): each plan's monthly payment of its price. */
    public synchronized List<Object> installmentOptions(int skuId) {
        double price = num(skus.get(skuId), "sellPrice");
        List<Object> out = new ArrayList<>();
        for (int months : INSTALLMENT_MONTHS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("active", true);
            m.put("optionId", months);
            m.put("paymentInfo", months + " months");
            m.put("paymentPerMonth", (int) Math.ceil(price / months));
            m.put("text", "x " + months);
            m.put("type", "UZUM_INSTALLMENT");
            out.add(m);
        }
        return out;
    }

    /**
     * The installment plans asked for (product/option's optionIds) for a SKU, as the installment popup reads them
     * (ProductOptionTemplateDto): the monthly payment and total of the SKU's price, and the page where one applies.
     */
    public synchronized List<Object> installmentPlans(List<Integer> optionIds, int skuId) {
        if (!skus.containsKey(skuId)) throw new NoSuchElementException("no sku " + skuId);
        double price = num(skus.get(skuId), "sellPrice");
        List<Object> out = new ArrayList<>();
        for (int months : INSTALLMENT_MONTHS) {
            if (!optionIds.contains(months)) continue;
            int perMonth = (int) Math.ceil(price / months);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("active", true);
            m.put("descriptions", List.of(Map.of("active", false, "description", "Total " + (long) perMonth * months)));
            m.put("link", baseUrl + "installment/apply/" + skuId + "/" + months);
            m.put("optionId", months);
            m.put("subTitle", months + " months");
            m.put("tabName", months + " months");
            m.put("title", perMonth + " per month");
            m.put("stepDefinitions", List.of(Map.of("step", 1, "title", "First payment", "description", String.valueOf(perMonth))));
            out.add(m);
        }
        return out;
    }

    /** How many of an account's notifications are not hidden. */
    public synchronized long shownNotifications(long userId) { return user(userId).notifications.stream().filter(n -> !user(userId).hiddenNotifications.contains(n.get("id"))).count(); }

    /** The promo codes kept on an account. */
    public synchronized List<String> promoCodes(long userId) { return new ArrayList<>(user(userId).promoCodes); }

    /** Keeps a promo code on the account when it exists. */
    public synchronized boolean addPromoCode(long userId, String code) {
        if (code == null || promoCode(code) == null) return false;
        if (!user(userId).promoCodes.contains(code.toUpperCase(Locale.ROOT))) user(userId).promoCodes.add(code.toUpperCase(Locale.ROOT));
        return true;
    }

    // ---- checkout, orders, billing stand-in ----

    /**
     * Places an order from the cart: the given lines (or the whole cart when none are given) must be in the cart
     * and in stock. Prices them with volume discounts, takes a promo code's percent when its minimum is met,
     * adds delivery (free on pickup or past the free-delivery promotion), takes the stock and empties those
     * lines from the cart. The order starts unpaid.
     */
    public synchronized Order checkout(long userId, Map<Integer, Integer> items, String promo, boolean pickup, Object delivery) {
        User u = user(userId);
        Map<Integer, Integer> lines = items == null || items.isEmpty() ? new LinkedHashMap<>(u.cart) : items;
        if (lines.isEmpty()) throw new IllegalStateException("cart is empty");
        for (Map.Entry<Integer, Integer> e : lines.entrySet()) {
            if (!u.cart.containsKey(e.getKey())) throw new IllegalStateException("sku " + e.getKey() + " is not in the cart");
            if (e.getValue() <= 0 || e.getValue() > stock.getOrDefault(e.getKey(), 0)) throw new IllegalStateException("sku " + e.getKey() + " is out of stock");
        }
        Map<String, Object> priced = calculate(lines, Map.of());
        Order o = new Order(newId(), userId);
        o.goods = (double) priced.get("cartTotalPrice");
        o.discount = (double) priced.get("discountAmount");
        if (promo != null && !promo.isBlank()) {
            JsonObject code = promoCode(promo);
            if (code == null || o.goods < num(code, "minPrice")) throw new IllegalArgumentException("promo code does not apply");
            o.promoDiscount = Math.round(o.goods * num(code, "percent") / 100);
            o.promoCode = str(code, "code");
        }
        o.pickup = pickup;
        o.deliveryDto = delivery;
        o.delivery = deliveryPrice(o.goods, pickup);
        o.total = o.goods - o.promoDiscount + o.delivery;
        for (Object l : (List<?>) priced.get("selectedCartItems")) {
            @SuppressWarnings("unchecked") Map<String, Object> line = (Map<String, Object>) l;
            int skuId = (int) (long) (Long) line.get("skuId");
            int amount = (int) line.get("amount");
            stock.merge(skuId, -amount, Integer::sum);
            u.cart.remove(skuId);
            JsonObject sku = skus.get(skuId);
            JsonObject p = products.get(sku.get("productId").getAsInt());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderItemId", newId());
            item.put("id", p.get("id").getAsInt());
            item.put("skuId", skuId);
            item.put("amount", amount);
            item.put("purchasePrice", num(sku, "sellPrice"));
            item.put("paymentPrice", line.get("totalSellPrice"));
            item.put("amountAvailable", stock.get(skuId));
            item.put("status", o.status);
            item.put("title", str(p, "title"));
            item.put("sellerTitle", str(shops.get(p.get("shopId").getAsInt()), "title"));
            item.put("dateBought", o.created);
            List<Object> chars = new ArrayList<>();
            for (int v : ints(sku.getAsJsonArray("values"))) chars.add(Map.of("title", characteristicTitle(v), "value", str(charValues.get(v), "title")));
            item.put("skuCharacteristics", chars);
            o.lines.add(item);
        }
        orders.add(o);
        u.notifications.add(0, new LinkedHashMap<>(Map.of("id", (int) o.id, "title", "Order " + o.id,
                "content", "Your order is placed and waits for payment.", "url", "shop://order/" + o.id, "isEvent", true, "date", new Date().toString())));
        return o;
    }

    public synchronized List<Order> orders(long userId, String status) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.user != userId) continue;
            boolean current = !o.status.equals("CANCELED") && !o.status.equals("COMPLETED");
            if (status == null || status.equals("all") || (status.equals("current") && current) || status.equalsIgnoreCase(o.status)) out.add(0, o);
        }
        return out;
    }

    public synchronized Order order(long userId, long orderId) {
        for (Order o : orders) if (o.id == orderId && o.user == userId) return o;
        return null;
    }

    /** Cancels an order that is not paid yet and puts its stock back. */
    public synchronized boolean cancel(Order o) {
        if (o.paid || o.status.equals("CANCELED")) return false;
        o.status = "CANCELED";
        for (Map<String, Object> l : o.lines) stock.merge((Integer) l.get("skuId"), (Integer) l.get("amount"), Integer::sum);
        return true;
    }

    /** The billing stand-in's answer: whether the order is paid. */
    public synchronized boolean isPaid(long orderId) {
        for (Order o : orders) if (o.id == orderId) return o.paid;
        return false;
    }

    /**
     * The ways an order can still be paid while it is unpaid and not cancelled, none after: the checkout's new order (id 0) by card or the
     * card checkout page; an order already placed, paid from the orders page, by the card checkout page (that page has no card payment).
     */
    public synchronized List<Map<String, Object>> paymentMethods(Order o) {
        if (o.paid || o.status.equals("CANCELED")) return List.of();
        Map<String, Object> checkoutPage = Map.of("title", "Card checkout page", "value", "uzum-checkout", "state", "Active");
        return o.id == 0 ? List.of(Map.of("title", "Card", "value", "card", "state", "Active"), checkoutPage) : List.of(checkoutPage);
    }

    /** A payment page for an order as the payment service answers it: its status from the billing stand-in, and the page to open. */
    public synchronized Map<String, Object> paymentPage(Order o, String kind) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.paid ? "PAID" : "WAITING");
        m.put("paymentId", kind + "-" + o.id);
        m.put("url", baseUrl + "pay/" + kind + "/" + o.id);
        return m;
    }

    /** Marks an order paid. Only tests call this; no HTTP path reaches it. */
    public synchronized void setPaidByTest(long orderId) {
        for (Order o : orders) if (o.id == orderId) { o.paid = true; o.status = "PAID"; }
    }

    /** Marks an order received: it and its items are completed. Only tests call this; no HTTP path reaches it. */
    public synchronized void setCompletedByTest(long orderId) {
        for (Order o : orders) if (o.id == orderId) { o.status = "COMPLETED"; for (Map<String, Object> l : o.lines) l.put("status", "COMPLETED"); }
    }

    String characteristicTitle(int valueId) {
        int cid = charValues.get(valueId).get("characteristicId").getAsInt();
        for (JsonElement c : seed.getAsJsonArray("characteristics")) if (id(c) == cid) return str(c, "title");
        return "";
    }

    /** A notification setting's frequency as the account last saved it. */
    public synchronized String notificationFrequency(long userId, int settingId) {
        for (Map<String, Object> s : user(userId).notificationSettings) if (((JsonElement) s.get("id")).getAsInt() == settingId) return ((JsonElement) s.get("frequency")).getAsString();
        throw new NoSuchElementException("no setting " + settingId);
    }

    /** Sets a notification setting's frequency to one of the options it offers. */
    public synchronized void setNotificationFrequency(long userId, int settingId, String frequency) {
        for (Map<String, Object> s : user(userId).notificationSettings) {
            if (((JsonElement) s.get("id")).getAsInt() != settingId) continue;
            if (!s.get("options").toString().contains("\"" + frequency + "\"")) throw new IllegalArgumentException("no option " + frequency);
            s.put("frequency", new com.google.gson.JsonPrimitive(frequency));
            return;
        }
        throw new NoSuchElementException("no setting " + settingId);
    }

    /** Products bought in the same orders as the given ones, most often first, then others of their categories. */
    public synchronized List<JsonObject> boughtWith(Collection<Integer> productIds, int size) {
        Map<Integer, Integer> count = new HashMap<>();
        for (Order o : orders) {
            if (o.lines.stream().noneMatch(l -> productIds.contains(l.get("id")))) continue;
            for (Map<String, Object> l : o.lines) if (!productIds.contains(l.get("id"))) count.merge((Integer) l.get("id"), 1, Integer::sum);
        }
        List<Integer> ids = new ArrayList<>(count.keySet());
        ids.sort(Comparator.comparing((Integer id) -> -count.get(id)));
        for (int id : productIds) {
            JsonObject p = products.get(id);
            if (p != null) for (JsonObject q : search(null, p.get("categoryId").getAsInt(), null, List.of(), null)) {
                if (!ids.contains(id(q)) && !productIds.contains(id(q))) ids.add(id(q));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids.subList(0, Math.min(size, ids.size()))) out.add(products.get(id));
        return out;
    }

    // ---- favourites, reviews ----

    public synchronized void favourite(long userId, int productId, boolean on) {
        if (!products.containsKey(productId)) throw new NoSuchElementException("no product " + productId);
        if (on) user(userId).favourites.add(productId); else user(userId).favourites.remove(productId);
    }

    /** A back-in-stock subscription of one SKU for an e-mail. */
    public synchronized void subscribe(int skuId, String mail) {
        if (!skus.containsKey(skuId)) throw new NoSuchElementException("no sku " + skuId);
        subscriptions.add(Map.of("skuId", skuId, "mail", mail));
    }

    public synchronized List<Map<String, Object>> subscriptions() { return new ArrayList<>(subscriptions); }

    /** Reviews of a product: only with photos when asked, sorted by date or rating, one page. */
    public synchronized List<Map<String, Object>> reviews(int productId, boolean withPhotos, String sort, int page, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : reviews) {
            if (((Number) r.get("productId")).intValue() == productId && (!withPhotos || ((Number) r.get("photos")).intValue() > 0)) out.add(r);
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparingLong(r -> ((Number) r.get("date")).longValue());
        Comparator<Map<String, Object>> byRating = Comparator.comparingDouble(r -> ((Number) r.get("rating")).doubleValue());
        out.sort(switch (sort == null ? "" : sort) {
            case "RATING_ASC" -> byRating.thenComparing(byDate.reversed());
            case "RATING_DESC" -> byRating.reversed().thenComparing(byDate.reversed());
            default -> byDate.reversed();
        });
        int from = Math.min(out.size(), page * size);
        return out.subList(from, Math.min(out.size(), from + size));
    }

    /** A review of an item the customer bought; one per order item, rating 1 to 5. */
    public synchronized Map<String, Object> addReview(long userId, long orderItemId, double rating, String content, boolean anonymous, List<String> photos) {
        if (rating < 1 || rating > 5) throw new IllegalArgumentException("rating must be 1 to 5");
        for (Order o : orders) {
            if (o.user != userId) continue;
            for (Map<String, Object> l : o.lines) {
                if (((Number) l.get("orderItemId")).longValue() != orderItemId) continue;
                if (l.containsKey("ownRating")) throw new IllegalStateException("already reviewed");
                l.put("ownRating", rating);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", newId());
                r.put("productId", ((Number) l.get("id")).longValue());
                r.put("skuId", ((Number) l.get("skuId")).longValue());
                r.put("orderItemId", orderItemId);
                r.put("user", userId);
                Object name = user(userId).contacts.get("firstname");
                r.put("customerName", anonymous || name == null ? "Customer" : name);
                r.put("anonymous", anonymous);
                r.put("rating", (long) rating);
                r.put("content", content);
                r.put("date", System.currentTimeMillis());
                r.put("photos", (long) (photos == null ? 0 : photos.size()));
                r.put("photoUrls", photos == null ? List.of() : photos);
                reviews.add(r);
                return r;
            }
        }
        throw new NoSuchElementException("no bought item " + orderItemId);
    }

    /** Changes the customer's own review [reviewId] (as the review screen sends an edit); null when there is none. */
    public synchronized Map<String, Object> editReview(long userId, long reviewId, double rating, String content, boolean anonymous, List<String> photos) {
        if (rating < 1 || rating > 5) throw new IllegalArgumentException("rating must be 1 to 5");
        for (Map<String, Object> r : reviews) {
            if (((Number) r.get("id")).longValue() != reviewId || !Long.valueOf(userId).equals(r.get("user"))) continue;
            r.put("rating", (long) rating);
            r.put("content", content);
            r.put("anonymous", anonymous);
            r.put("photos", (long) (photos == null ? 0 : photos.size()));
            r.put("photoUrls", photos == null ? List.of() : photos);
            return r;
        }
        return null;
    }

    /** Items of the customer's orders that have no review yet. */
    public synchronized List<Map<String, Object>> itemsWithoutReview(long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : orders) if (o.user == userId && !o.status.equals("CANCELED")) for (Map<String, Object> l : o.lines) if (!l.containsKey("ownRating")) out.add(l);
        return out;
    }

    // ---- chat ----

    public synchronized Map<String, Object> addMessage(long userId, String chatId, Object content) {
        return addMessage(userId, chatId, content, Map.of("accountId", userId, "name", "You", "role", "CUSTOMER"));
    }

    /** A message in a customer's chat from [sender] (the customer, or support answering); times in seconds, as the app reads them. */
    synchronized Map<String, Object> addMessage(long userId, String chatId, Object content, Map<String, Object> sender) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        m.put("chatId", chatId);
        m.put("msgId", UUID.randomUUID().toString());
        m.put("createdAt", now);
        m.put("sender", sender);
        m.put("read", false);
        m.put("content", content);
        m.put("sendAt", now);
        m.put("type", "SEND_MESSAGE");
        user(userId).messages.add(m);
        return m;
    }

    /** The messages kept in one of the customer's chats, oldest first. */
    public synchronized List<Map<String, Object>> messages(long userId, String chatId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : user(userId).messages) if (chatId.equals(m.get("chatId"))) out.add(new LinkedHashMap<>(m));
        return out;
    }

    /** The customer's private chats with shops' sellers: each chat's id by its shop's id. */
    public synchronized Map<Integer, String> sellerChats(long userId) {
        return new LinkedHashMap<>(user(userId).sellerChats);
    }

    /** The customer's private chat with shop [shopId]'s seller, whose account is [sellerAccountId]: the kept one, else a new one. */
    synchronized String openSellerChat(long userId, int shopId, long sellerAccountId) {
        JsonObject s = shops.get(shopId);
        if (s == null || sellerAccountId(s) != sellerAccountId) throw new NoSuchElementException("no seller " + sellerAccountId + " of shop " + shopId);
        return user(userId).sellerChats.computeIfAbsent(shopId, k -> "seller-" + newId());
    }

    /** The account of the shop's seller (the seed's, other than the shop's id). */
    static long sellerAccountId(JsonObject shop) { return shop.get("sellerAccountId").getAsLong(); }

    /** The customer has read the chat's messages up to (and with) [msgId]. */
    synchronized void markRead(long userId, String chatId, String msgId) {
        List<Map<String, Object>> chat = user(userId).messages.stream().filter(m -> chatId.equals(m.get("chatId"))).toList();
        for (int i = 0; i < chat.size(); i++) if (msgId.equals(chat.get(i).get("msgId"))) for (int k = 0; k <= i; k++) chat.get(k).put("read", true);
    }

    /** Only to keep Gson's tree types out of callers. */
    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }
}
