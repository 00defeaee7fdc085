/*
 * Back-end stand-in, not the real server: answers the app's GraphQL operations (by operationName and variables)
 * from the in-memory Shop. Each resolver builds the data tree; the answer keeps only what the sent document
 * selects (fields, aliases, fragments by type), so it has the shape the app's response adapters read.
 */
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Predicate;

final class GraphQl {
    /** Type conditions that name an interface: any object matches them. */
    private static final Set<String> INTERFACES = Set.of("CatalogCard");

    private final Shop shop;

    GraphQl(Shop shop) { this.shop = shop; }

    // ---- documents ----

    /** One selection: a field (alias, name, sub-selection) or a fragment (spread name or inline type condition). */
    record Sel(String alias, String name, String on, String spread, List<Sel> sub) {}

    private static final class Parser {
        final List<String> t = new ArrayList<>();
        int i;
        final Map<String, Sel> fragments = new HashMap<>();
        List<Sel> operation;

        Parser(String doc) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\.\\.\\.|[A-Za-z_$][A-Za-z0-9_]*|\"(?:\\\\.|[^\"])*\"|-?[0-9.]+|[{}():\\[\\]!=@]").matcher(doc);
            while (m.find()) t.add(m.group());
            while (i < t.size()) {
                String w = t.get(i++);
                if (w.equals("fragment")) {
                    String name = t.get(i++);
                    i++; // on
                    String type = t.get(i++);
                    skipTo("{");
                    i++;
                    fragments.put(name, new Sel(null, null, type, null, set()));
                } else if (w.equals("{") || w.equals("query") || w.equals("mutation")) {
                    if (!w.equals("{")) skipTo("{"); else i--;
                    i++;
                    List<Sel> s = set();
                    if (operation == null) operation = s;
                }
            }
        }

        void skipTo(String tok) { while (!t.get(i).equals(tok)) { if (t.get(i).equals("(")) skipArgs(); else i++; } }

        void skipArgs() {
            int depth = 0;
            do { String w = t.get(i++); if (w.equals("(")) depth++; else if (w.equals(")")) depth--; } while (depth > 0);
        }

        /** Reads selections up to the closing brace (the opening one is already read). */
        List<Sel> set() {
            List<Sel> out = new ArrayList<>();
            while (!t.get(i).equals("}")) {
                String w = t.get(i++);
                if (w.equals("...")) {
                    if (t.get(i).equals("on")) {
                        String type = t.get(i + 1);
                        i += 3;
                        out.add(new Sel(null, null, type, null, set()));
                    } else {
                        out.add(new Sel(null, null, null, t.get(i++), null));
                    }
                    continue;
                }
                String alias = w, name = w;
                if (t.get(i).equals(":")) { name = t.get(i + 1); i += 2; }
                if (t.get(i).equals("(")) skipArgs();
                List<Sel> sub = null;
                if (t.get(i).equals("{")) { i++; sub = set(); }
                out.add(new Sel(alias, name, null, null, sub));
            }
            i++;
            return out;
        }
    }

    /** Keeps what the selections ask for; fragments apply when their type matches the object's __typename. */
    static Object project(Object value, List<Sel> sels, Map<String, Sel> fragments) {
        if (value == null || sels == null) return value;
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(project(o, sels, fragments));
            return out;
        }
        @SuppressWarnings("unchecked") Map<String, Object> obj = (Map<String, Object>) value;
        Map<String, Object> out = new LinkedHashMap<>();
        select(obj, sels, fragments, out);
        return out;
    }

    private static void select(Map<String, Object> obj, List<Sel> sels, Map<String, Sel> fragments, Map<String, Object> out) {
        Object type = obj.get("__typename");
        for (Sel s : sels) {
            if (s.name() != null) {
                merge(out, s.alias(), project(obj.get(s.name()), s.sub(), fragments));
                continue;
            }
            Sel f = s.spread() != null ? fragments.get(s.spread()) : s;
            if (f != null && (type == null || f.on().equals(type) || INTERFACES.contains(f.on()))) select(obj, f.sub(), fragments, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> out, String key, Object value) {
        Object had = out.get(key);
        if (had instanceof Map && value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) merge((Map<String, Object>) had, e.getKey(), e.getValue());
        } else if (had instanceof List<?> a && value instanceof List<?> b && a.size() == b.size()) {
            for (int k = 0; k < a.size(); k++) {
                if (a.get(k) instanceof Map && b.get(k) instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) b.get(k)).entrySet()) merge((Map<String, Object>) a.get(k), e.getKey(), e.getValue());
                }
            }
        } else {
            out.put(key, value);
        }
    }

    /** Runs one operation; the answer is {"data": ...} or {"errors": [...]}. */
    Map<String, Object> execute(String operationName, JsonObject variables, String document, long user) {
        JsonObject vars = variables == null ? new JsonObject() : variables;
        Map<String, Object> data = new LinkedHashMap<>();
        String op = operationName == null ? "" : operationName;
        switch (op) {
            case "MainPageCategoriesQuery" -> data.put("main", Map.of("content", mainPage(user)));
            case "DorraNoPagingQuery" -> data.put("dorraNo", dorraNo(vars.get("dorraNoOfferId").getAsInt(),
                    intOr(vars, "contentOffset", 0), intOr(vars, "contentRowWidth", 2), user));
            case "GetSuggests", "GetSuggestions" -> data.put("getSuggestions", suggestions(vars.getAsJsonObject("queryInput"), user));
            case "Search", "NewSearch", "GetFilters" -> data.put("makeSearch", search(vars.getAsJsonObject("queryInput"), user));
            case "GetProductReviewsDetails" -> data.put("productPage", productPage(vars.get("productId").getAsInt(), user,
                    vars.has("filters") && vars.get("filters").toString().contains("PHOTOS"), strOr(vars, "sortType", "DATE_DESC"),
                    intOr(vars, "page", 0), intOr(vars, "pageSize", 20)));
            case "GetProductBlocksQuery" -> data.put("productPage", productPage(vars.get("productId").getAsInt(), user, false, "DATE_DESC", 0, 20));
            case "OrderItemsWithoutReview" -> data.put("orderItemsWithoutReview", itemsWithoutReview(user));
            case "CartItems" -> data.put("cart", cartItems(user));
            case "AddCartItems" -> data.put("addCartItems", addCartItems(user, vars.getAsJsonArray("cartItemInputs")));
            case "DrabeTiaBlock" -> data.put("reviews", Map.of("items", reviewBlocks(user)));
            default -> { return Map.of("errors", List.of(Map.of("message", "unknown operation " + op))); }
        }
        if (document == null || document.isBlank()) return Map.of("data", data);
        Parser p = new Parser(document);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", project(data, p.operation, p.fragments));
        return out;
    }

    static int intOr(JsonObject o, String k, int d) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : d; }

    static String strOr(JsonObject o, String k, String d) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : d; }

    // ---- data trees ----

    Map<String, Object> photo(String key) {
        String url = shop.baseUrl + "img/" + key + ".png";
        return new LinkedHashMap<>(Map.of("__typename", "PhotoLink", "high", url, "low", url));
    }

    List<Object> photos(JsonObject p) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < 2; k++) out.add(Map.of("key", "p" + p.get("id").getAsInt() + "-" + k, "link", photo("p" + p.get("id").getAsInt() + "-" + k)));
        return out;
    }

    Map<String, Object> category(int id) {
        JsonObject c = shop.categories.get(id);
        if (c == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "Category");
        m.put("id", id);
        m.put("title", Shop.str(c, "title"));
        m.put("icon", shop.baseUrl + "img/c" + id + ".png");
        m.put("seo", Map.of("metaTag", Shop.str(c, "title")));
        m.put("parent", category(c.get("parent").getAsInt()));
        return m;
    }

    Map<String, Object> shopInfo(int id) {
        JsonObject s = shop.shops.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "Shop");
        m.put("id", id);
        m.put("title", Shop.str(s, "title"));
        m.put("shortTitle", Shop.str(s, "shortTitle"));
        m.put("url", Shop.str(s, "url"));
        m.put("avatar", photo("s" + id));
        m.put("rating", Shop.num(s, "rating"));
        m.put("feedbackQuantity", (int) shop.reviews.stream().filter(r -> shop.products.get(((Number) r.get("productId")).intValue()).get("shopId").getAsInt() == id).count());
        m.put("seller", Map.of("accountId", id));
        return m;
    }

    int feedbackQuantity(int productId) {
        return (int) shop.reviews.stream().filter(r -> ((Number) r.get("productId")).intValue() == productId).count();
    }

    Map<String, Object> card(JsonObject p, String type, long user) {
        int id = p.get("id").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", type);
        m.put("id", id);
        m.put("productId", id);
        m.put("title", Shop.str(p, "title"));
        m.put("adult", false);
        int full = shop.minFullPrice(p), sell = shop.minSellPrice(p);
        m.put("badges", full > sell ? List.of(Map.of("__typename", "BottomTextBadge", "id", id, "text", "-" + Math.round(100.0 * (full - sell) / full) + "%",
                "textColor", "#FFFFFF", "backgroundColor", "#E53935", "description", "Discount", "link", "")) : List.of());
        m.put("favorite", shop.user(user).favourites.contains(id));
        m.put("minFullPrice", full);
        m.put("minSellPrice", sell);
        m.put("minFuturePrice", null);
        m.put("ordersQuantity", p.get("orders").getAsInt());
        m.put("feedbackQuantity", feedbackQuantity(id));
        m.put("rating", Shop.num(p, "rating"));
        m.put("photos", photos(p));
        m.put("offer", null);
        List<Object> values = new ArrayList<>();
        for (int v : shop.valueIds(p)) values.add(Map.of("id", v));
        m.put("characteristicValues", values);
        return m;
    }

    List<Object> cards(List<JsonObject> ps, String type, long user) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(card(p, type, user));
        return out;
    }

    List<Object> mainPage(long user) {
        List<Object> blocks = new ArrayList<>();
        for (JsonElement e : shop.seed.getAsJsonArray("homeBlocks")) {
            JsonObject b = e.getAsJsonObject();
            String type = Shop.str(b, "type");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__typename", type);
            switch (type) {
                case "BannerBlock" -> {
                    List<Object> top = new ArrayList<>();
                    for (JsonElement ban : shop.seed.getAsJsonArray("banners")) if (ban.getAsJsonObject().get("top").getAsBoolean()) top.add(banner(ban.getAsJsonObject(), "TopBanner"));
                    m.put("content", top);
                }
                case "CarouselOffer" -> {
                    int cat = b.get("categoryId").getAsInt();
                    m.put("id", b.get("id").getAsInt());
                    m.put("title", Shop.str(b, "title"));
                    m.put("description", Shop.str(b, "title"));
                    m.put("link", "shop://category/" + cat);
                    m.put("category", category(cat));
                    m.put("products", cards(shop.search(null, cat, null, List.of(), "BY_ORDERS_NUMBER_DESC"), "ProductCard", user));
                }
                case "InlineBanner" -> {
                    for (JsonElement ban : shop.seed.getAsJsonArray("banners")) if (Shop.id(ban) == b.get("bannerId").getAsInt()) m = banner(ban.getAsJsonObject(), "InlineBanner");
                }
                case "DorraNoBlock" -> {
                    List<Object> content = new ArrayList<>();
                    for (int cat : Shop.ints(b.getAsJsonArray("categories"))) {
                        content.add(new LinkedHashMap<>(Map.of("__typename", "DorraNo", "id", cat, "title", Shop.str(shop.categories.get(cat), "title"), "category", category(cat))));
                    }
                    m.put("content", content);
                }
                default -> { continue; }
            }
            blocks.add(m);
        }
        return blocks;
    }

    Map<String, Object> banner(JsonObject b, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", type);
        m.put("id", Shop.id(b));
        m.put("title", Shop.str(b, "title"));
        m.put("description", Shop.str(b, "description"));
        m.put("link", Shop.str(b, "link"));
        m.put("image", photo("b" + Shop.id(b)));
        return m;
    }

    /** A category's feed: rows of rowWidth cards, from the offset-th row on. */
    Map<String, Object> dorraNo(int categoryId, int offset, int rowWidth, long user) {
        List<JsonObject> ps = shop.search(null, categoryId, null, List.of(), "BY_ORDERS_NUMBER_DESC");
        List<Object> rows = new ArrayList<>();
        int width = Math.max(1, rowWidth);
        for (int from = offset * width; from < ps.size(); from += width) {
            rows.add(Map.of("__typename", "CardBlock", "content", cards(ps.subList(from, Math.min(ps.size(), from + width)), "ProductCard", user)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "DorraNo");
        m.put("id", categoryId);
        m.put("title", Shop.str(shop.categories.get(categoryId), "title"));
        m.put("category", category(categoryId));
        m.put("content", rows);
        return m;
    }

    Map<String, Object> suggestions(JsonObject in, long user) {
        String text = strOr(in, "text", "").trim();
        List<Object> blocks = new ArrayList<>();
        if (text.isEmpty()) {
            List<String> popular = new ArrayList<>();
            for (JsonElement e : shop.seed.getAsJsonArray("popularSuggestions")) popular.add(e.getAsString());
            blocks.add(Map.of("__typename", "PopularSuggestionsBlock", "popularSuggestions", popular.subList(0, Math.min(popular.size(), intOr(in, "popularSuggestionsLimit", 10)))));
            return Map.of("blocks", blocks);
        }
        blocks.add(Map.of("__typename", "TextSuggestionsBlock", "values", shop.textSuggestions(text, intOr(in, "textSuggestionsLimit", 5))));
        List<JsonObject> found = shop.search(text, null, null, List.of(), null);
        blocks.add(Map.of("__typename", "CatalogCardSuggestionsBlock", "cards", cards(found.subList(0, Math.min(found.size(), intOr(in, "catalogCardSuggestionsLimit", 5))), "ProductCard", user)));
        List<Object> cats = new ArrayList<>();
        for (JsonObject c : shop.categories.values()) {
            if (Shop.str(c, "title").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)) && cats.size() < intOr(in, "categorySuggestionsLimit", 5)) cats.add(category(Shop.id(c)));
        }
        blocks.add(Map.of("__typename", "CategorySuggestionsBlock", "categories", cats));
        List<Object> shops = new ArrayList<>();
        for (JsonObject s : shop.shops.values()) {
            if (Shop.str(s, "title").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)) && shops.size() < intOr(in, "shopSuggestionsLimit", 3)) shops.add(shopInfo(Shop.id(s)));
        }
        blocks.add(Map.of("__typename", "ShopSuggestionsBlock", "shops", shops));
        return Map.of("blocks", blocks);
    }

    Map<String, Object> search(JsonObject in, long user) {
        String text = strOr(in, "text", null);
        String cat = strOr(in, "categoryId", null), shopId = strOr(in, "shopId", null);
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        JsonArray fs = in.has("filters") ? in.getAsJsonArray("filters") : new JsonArray();
        for (JsonElement f : fs) {
            JsonObject fo = f.getAsJsonObject();
            if ("RANGE".equals(strOr(fo, "filterType", null)) && fo.has("range")) {
                JsonObject r = fo.getAsJsonObject("range");
                filters.add(shop.priceFilter(r.has("min") ? r.get("min").getAsDouble() : null, r.has("max") ? r.get("max").getAsDouble() : null));
            } else if (fo.has("list")) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement v : fo.getAsJsonObject("list").getAsJsonArray("values")) ids.add(Integer.parseInt(v.getAsString()));
                filters.add(shop.valueFilter(ids));
            }
        }
        Integer categoryId = cat == null ? null : Integer.valueOf(cat);
        List<JsonObject> found = shop.search(text, categoryId, shopId == null ? null : Integer.valueOf(shopId), filters, strOr(in, "sort", null));
        JsonObject page = in.has("pagination") ? in.getAsJsonObject("pagination") : new JsonObject();
        int offset = intOr(page, "offset", 0), limit = intOr(page, "limit", 24);
        List<Object> items = new ArrayList<>();
        for (Object c : cards(found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit)), "SkuGroupCard", user)) items.add(Map.of("catalogCard", c));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", UUID.randomUUID().toString());
        m.put("mayHaveAdultContent", false);
        m.put("total", found.size());
        m.put("categoryFullMatch", categoryId != null);
        m.put("category", categoryId == null ? null : category(categoryId));
        m.put("offerCategory", null);
        m.put("todayDealOfferSelectors", List.of());
        m.put("items", items);
        Set<Integer> leafCats = new LinkedHashSet<>(), treeCats = new LinkedHashSet<>();
        for (JsonObject p : found) {
            leafCats.add(p.get("categoryId").getAsInt());
            for (int c = p.get("categoryId").getAsInt(); c != 0; c = shop.categories.get(c).get("parent").getAsInt()) treeCats.add(c);
        }
        List<Object> fast = new ArrayList<>(), tree = new ArrayList<>();
        for (int c : leafCats) fast.add(Map.of("__typename", "SearchResultCategoryTreeEntry", "category", category(c)));
        // The category tree of the found products: the catalog's root, then each category with its ancestors.
        Map<String, Object> root = new LinkedHashMap<>(Map.of("__typename", "Category", "id", Shop.ROOT_CATEGORY, "title", "All categories", "icon", shop.baseUrl + "img/c" + Shop.ROOT_CATEGORY + ".png"));
        root.put("parent", null);
        tree.add(Map.of("category", root));
        for (int c : treeCats) {
            Map<String, Object> node = category(c);
            if (node.get("parent") == null) node.put("parent", Map.of("id", Shop.ROOT_CATEGORY));
            tree.add(Map.of("category", node));
        }
        m.put("fastCategories", fast);
        m.put("categoryTree", tree);
        m.put("queryText", text);
        m.put("correctedQueryText", null);
        m.put("facets", facets(found));
        return m;
    }

    /** Price range and characteristic buckets with counts over the found products. */
    List<Object> facets(List<JsonObject> found) {
        List<Object> out = new ArrayList<>();
        int min = found.stream().mapToInt(shop::minSellPrice).min().orElse(0), max = found.stream().mapToInt(shop::minSellPrice).max().orElse(0);
        // The price filter is the one with id 0 (the app sends its range as prices, app.category.filter.FilterBuilder).
        out.add(Map.of("filter", Map.of("id", "0", "description", "Price", "measurementUnit", "sum", "title", "Price", "type", "RANGED_VALUE"),
                "buckets", List.of(), "range", Map.of("min", min, "max", max)));
        for (JsonElement c : shop.seed.getAsJsonArray("characteristics")) {
            List<Object> buckets = new ArrayList<>();
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("values")) {
                long n = found.stream().filter(p -> shop.valueIds(p).contains(Shop.id(v))).count();
                if (n > 0) buckets.add(Map.of("filterValue", Map.of("id", String.valueOf(Shop.id(v)), "name", Shop.str(v, "title"), "description", Shop.str(v, "value"), "image", ""), "total", n));
            }
            if (!buckets.isEmpty()) {
                Map<String, Object> f = new LinkedHashMap<>(Map.of("filter", Map.of("id", String.valueOf(Shop.id(c)), "description", Shop.str(c, "title"),
                        "measurementUnit", "", "title", Shop.str(c, "title"), "type", "MULTIPLE_CHOICE"), "buckets", buckets));
                f.put("range", null);
                out.add(f);
            }
        }
        return out;
    }

    Map<String, Object> value(int id) {
        JsonObject v = shop.charValues.get(id);
        int cid = v.get("characteristicId").getAsInt();
        String ctitle = "";
        String ctype = "STRING";
        for (JsonElement c : shop.seed.getAsJsonArray("characteristics")) if (Shop.id(c) == cid) { ctitle = Shop.str(c, "title"); ctype = Shop.str(c, "type"); }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", Shop.str(v, "title"));
        m.put("value", Shop.str(v, "value"));
        m.put("photo", null);
        m.put("characteristic", Map.of("id", cid, "type", ctype, "title", ctitle));
        return m;
    }

    Map<String, Object> productPage(int productId, long user, boolean withPhotos, String sort, int page, int size) {
        JsonObject p = shop.products.get(productId);
        if (p == null) return null;
        Map<String, Object> prod = card(p, "Product", user);
        prod.put("video", null);
        prod.put("photo360", List.of());
        prod.put("category", category(p.get("categoryId").getAsInt()));
        prod.put("description", Shop.str(p, "description"));
        prod.put("shortDescription", Shop.str(p, "description"));
        prod.put("attributes", List.of());
        prod.put("comments", List.of());
        prod.put("shop", shopInfo(p.get("shopId").getAsInt()));
        Map<Integer, List<Object>> byChar = new LinkedHashMap<>();
        for (int v : shop.valueIds(p)) byChar.computeIfAbsent(shop.charValues.get(v).get("characteristicId").getAsInt(), k -> new ArrayList<>()).add(value(v));
        List<Object> chars = new ArrayList<>();
        for (JsonElement c : shop.seed.getAsJsonArray("characteristics")) {
            if (byChar.containsKey(Shop.id(c))) chars.add(Map.of("id", Shop.id(c), "title", Shop.str(c, "title"), "values", byChar.get(Shop.id(c))));
        }
        prod.put("characteristics", chars);
        List<Object> skuList = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("skus")) {
            int sid = Shop.id(s);
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("id", sid);
            List<Object> values = new ArrayList<>();
            StringBuilder title = new StringBuilder(Shop.str(p, "title"));
            for (int v : Shop.ints(s.getAsJsonObject().getAsJsonArray("values"))) { values.add(value(v)); title.append(", ").append(Shop.str(shop.charValues.get(v), "title")); }
            sku.put("skuTitle", title.toString());
            sku.put("sellPrice", (int) Shop.num(s, "sellPrice"));
            sku.put("fullPrice", (int) Shop.num(s, "fullPrice"));
            sku.put("availableAmount", shop.stock.getOrDefault(sid, 0));
            sku.put("product", Map.of("title", Shop.str(p, "title")));
            sku.put("video", null);
            sku.put("photos", photos(p));
            sku.put("photo360", List.of());
            sku.put("characteristicValues", values);
            sku.put("paymentOptions", List.of());
            sku.put("properties", List.of());
            sku.put("discountBadge", null);
            sku.put("discountTimer", null);
            skuList.add(sku);
        }
        prod.put("skuList", skuList);
        List<Object> feedbacks = new ArrayList<>();
        for (Map<String, Object> r : shop.reviews(productId, withPhotos, sort, page, size)) feedbacks.add(feedback(r, p));
        List<JsonObject> related = shop.search(null, p.get("categoryId").getAsInt(), null, List.of(), null);
        related.remove(p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "ProductPage");
        m.put("product", prod);
        m.put("feedbacks", feedbacks);
        m.put("actions", List.of());
        m.put("related", List.of(Map.of("title", Shop.str(shop.categories.get(p.get("categoryId").getAsInt()), "title"), "subtitle", "", "link", "shop://category/" + p.get("categoryId").getAsInt())));
        m.put("recommendations", Map.of("blocks", List.of(Map.of("name", "Similar", "cards", cards(related, "ProductCard", user)))));
        return m;
    }

    /** Sets each input's amount of its SKU in the customer's cart (0 takes the line out): the lines as set. */
    List<Object> addCartItems(long user, JsonArray inputs) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : inputs) {
            int skuId = e.getAsJsonObject().get("skuId").getAsInt();
            shop.setCartAmount(user, skuId, e.getAsJsonObject().get("amount").getAsInt());
            out.add(Map.of("amount", shop.cart(user).getOrDefault(skuId, 0), "sku", Map.of("id", skuId)));
        }
        return out;
    }

    /** The customer's cart lines: each line's amount and SKU, with its values (and their characteristic's), photos and product. */
    List<Object> cartItems(long user) {
        List<Object> out = new ArrayList<>();
        shop.cart(user).forEach((skuId, amount) -> {
            JsonObject s = shop.skus.get(skuId), p = shop.products.get(s.get("productId").getAsInt());
            List<Object> values = new ArrayList<>();
            for (int v : Shop.ints(s.getAsJsonArray("values"))) {
                int cid = shop.charValues.get(v).get("characteristicId").getAsInt();
                for (JsonElement c : shop.seed.getAsJsonArray("characteristics")) {
                    if (Shop.id(c) != cid) continue;
                    List<Object> all = new ArrayList<>();
                    for (JsonElement cv : c.getAsJsonObject().getAsJsonArray("values")) all.add(Map.of("title", Shop.str(cv, "title")));
                    values.add(Map.of("title", Shop.str(shop.charValues.get(v), "title"), "characteristic", Map.of("title", Shop.str(c, "title"), "values", all)));
                }
            }
            Map<String, Object> product = card(p, "Product", user);
            Map<String, Object> seller = shopInfo(p.get("shopId").getAsInt());
            seller.put("official", false);
            product.put("shop", seller);
            product.put("shortDescription", Shop.str(p, "description"));
            List<Object> photos = new ArrayList<>();
            for (int k = 0; k < 2; k++) photos.add(Map.of("key", "p" + p.get("id").getAsInt() + "-" + k, "original", photo("p" + p.get("id").getAsInt() + "-" + k)));
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("id", skuId);
            sku.put("availableAmount", shop.stock.getOrDefault(skuId, 0));
            sku.put("characteristicValues", values);
            sku.put("fullPrice", (int) Shop.num(s, "fullPrice"));
            sku.put("photos", photos);
            sku.put("product", product);
            sku.put("sellPrice", (int) Shop.num(s, "sellPrice"));
            out.add(Map.of("__typename", "CartItem", "amount", amount, "sku", sku));
        });
        return out;
    }

    /** The home page's "rate your purchases" block: one block of the received items that have no review of the customer's yet, none when there are none. */
    List<Object> reviewBlocks(long user) {
        List<Object> items = new ArrayList<>();
        // the sheet closed by this account (POST modal-block/disable) is served no more
        if (shop.posted(user, "modal-block/disable")) return items;
        for (Map<String, Object> l : shop.itemsWithoutReview(user)) {
            if (!List.of("COMPLETED", "RECEIVED").contains(l.get("status"))) continue;
            int skuId = ((Number) l.get("skuId")).intValue(), productId = ((Number) l.get("id")).intValue();
            List<Object> values = new ArrayList<>();
            for (int v : Shop.ints(shop.skus.get(skuId).getAsJsonArray("values"))) values.add(value(v));
            items.add(Map.of("id", l.get("orderItemId"), "dateBought", l.get("dateBought"), "sku", Map.of("id", skuId,
                    "product", Map.of("id", productId, "title", l.get("title")), "characteristicValues", values, "photo", Map.of("original", photo("p" + productId + "-0")))));
        }
        return items.isEmpty() ? List.of() : List.of(Map.of("block", Map.of("items", items)));
    }

    /** The customer's bought items that have no review of theirs yet, each with its sku's values, photo, date and status. */
    List<Object> itemsWithoutReview(long user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : shop.itemsWithoutReview(user)) {
            int skuId = ((Number) l.get("skuId")).intValue();
            List<Object> values = new ArrayList<>();
            for (int v : Shop.ints(shop.skus.get(skuId).getAsJsonArray("values"))) values.add(value(v));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.get("orderItemId"));
            m.put("sku", Map.of("id", skuId, "characteristicValues", values, "product", Map.of("title", l.get("title"))));
            m.put("image", Map.of("link", photo("p" + l.get("id") + "-0")));
            m.put("dateBought", l.get("dateBought"));
            m.put("status", l.get("status"));
            out.add(m);
        }
        return out;
    }

    Map<String, Object> feedback(Map<String, Object> r, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.get("id"));
        m.put("anonymous", Boolean.TRUE.equals(r.get("anonymous")));
        m.put("customerName", r.get("customerName"));
        m.put("dateCreated", r.get("date"));
        m.put("datePublished", r.get("date"));
        m.put("rating", r.get("rating"));
        m.put("content", r.get("content"));
        List<Object> photos = new ArrayList<>();
        for (int k = 0; k < ((Number) r.get("photos")).intValue(); k++) photos.add(Map.of("link", photo("r" + r.get("id") + "-" + k)));
        m.put("photos", photos);
        m.put("reply", r.get("reply") == null ? null : List.of(Map.of("content", r.get("reply"), "dateCreated", r.get("date"), "shop", shopInfo(p.get("shopId").getAsInt()))));
        int skuId = ((Number) r.get("skuId")).intValue();
        List<Object> values = new ArrayList<>();
        for (int v : Shop.ints(shop.skus.get(skuId).getAsJsonArray("values"))) values.add(value(v));
        m.put("sku", Map.of("id", skuId, "characteristicValues", values));
        return m;
    }
}
