/*
 * Tests the Shop loaded from stubs/backend/seed.json directly, covering cart pricing, stock
 * limits, promotions, checkout and cancel, search, suggestions and code sign-in. The last test
 * starts the BackendStub HTTP server and goes over the wire. It drives the REST cart, order and
 * payment endpoints with the JDK HttpClient and runs a GraphQL search. The seed path is relative,
 * so it is resolved against the working directory of the test run.
 */
package backend.stub;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class BackendStubTest {
    /**
     * The initializer runs for each new test instance, so cart and stock changes made through this
     * field stay within one test.
     */
    private final Shop shop = load();

    private static Shop load() {
        // Wraps any load failure in AssertionError, so a missing or unreadable seed fails the test
        // during construction.
        try { return Shop.fromFile(Path.of("stubs/backend/seed.json")); } catch (Exception e) { throw new AssertionError(e); }
    }

    /**
     * fail()'s AssertionError is caught by the same catch. Unless the expected type is
     * AssertionError, it fails isInstance, so a missing throw still fails, with t.toString() as
     * the message.
     */
    private static void assertThrows(Class<? extends Throwable> type, Runnable r) {
        try { r.run(); fail("expected " + type.getSimpleName()); } catch (Throwable t) { assertTrue(t.toString(), type.isInstance(t)); }
    }

    @Test
    public void cartTotalsApplyVolumeDiscountsAndStock() {
        shop.setCartAmount(7, 1006, 2);
        Map<String, Object> two = shop.calculate(shop.cart(7), Map.of(1001, 1));
        assertEquals(358200.0, (double) two.get("cartTotalPrice"), 0.001);
        assertEquals(500000.0, (double) two.get("cartFullPrice"), 0.001);
        // The discount is the full price minus the total: 500000 − 358200 = 141800.
        assertEquals(141800.0, (double) two.get("discountAmount"), 0.001);
        assertFalse((boolean) two.get("failed"));
        Map<String, Object> one = shop.calculate(Map.of(1006, 1), Map.of());
        assertEquals(199000.0, (double) one.get("cartTotalPrice"), 0.001);
        // Asking for 4 of sku 1002 marks the calculation failed; below, a requested 9 of it is
        // stored as 3.
        assertTrue((boolean) shop.calculate(Map.of(1002, 4), Map.of()).get("failed"));
        shop.setCartAmount(7, 1002, 9);
        assertEquals(Integer.valueOf(3), shop.cart(7).get(1002));
        // Sku 1005 cannot be added at all and throws instead of being capped.
        assertThrows(IllegalStateException.class, () -> shop.setCartAmount(7, 1005, 1));
        // Setting an amount of 0 removes the line from the cart.
        shop.setCartAmount(7, 1002, 0);
        assertFalse(shop.cart(7).containsKey(1002));
        // One promotion is active at 100000 and none at 600000.
        assertEquals(1, shop.activePromotions(100000).size());
        assertTrue(shop.activePromotions(600000).isEmpty());
    }

    @Test
    public void checkoutCreatesOrderFromCartAndEmptiesIt() {
        shop.setCartAmount(5, 1007, 1);
        shop.setCartAmount(5, 1009, 3);
        // An unknown promo code throws before anything changes, so both cart lines remain.
        assertThrows(IllegalArgumentException.class, () -> shop.checkout(5, null, "BIG50", false, null));
        assertEquals(2, shop.cart(5).size());
        // Only the listed sku is checked out. welcome10 takes 10% of 289000 goods, and with false
        // as the fourth argument 15000 delivery is added: 289000 − 28900 + 15000 = 275100. Stock
        // of 1007 drops by one, to 14.
        Shop.Order o = shop.checkout(5, Map.of(1007, 1), "welcome10", false, null);
        assertEquals(289000.0, o.goods, 0.001);
        assertEquals(15000.0, o.delivery, 0.001);
        assertEquals(289000 - 28900 + 15000, o.total, 0.001);
        assertEquals(Map.of(1009, 3), shop.cart(5));
        assertEquals(Integer.valueOf(14), shop.stock.get(1007));
        // A null item map takes the rest of the cart. With true it carries no delivery, and the
        // total is 99000 × 3 × 0.85 = 252450.
        Shop.Order rest = shop.checkout(5, null, null, true, null);
        assertEquals(99000 * 3 * 0.85, rest.total, 0.001);
        assertTrue(shop.cart(5).isEmpty());
        // Current orders are listed newest first.
        assertEquals(List.of(rest, o), shop.orders(5, "current"));
        // Checking out an empty cart throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> shop.checkout(5, null, null, false, null));
        // Cancelling returns the item to stock (back to 15) and removes the order from the current
        // list.
        assertTrue(shop.cancel(o));
        assertEquals(Integer.valueOf(15), shop.stock.get(1007));
        assertEquals(List.of(rest), shop.orders(5, "current"));
    }

    @Test
    public void searchFiltersAndSorts() {
        // Text search sorted by price ascending; the four-argument, unsorted case below keeps the
        // seed's order for category 10.
        assertEquals(List.of(102, 101), ids(shop.search("smartphone", null, null, List.of(), "BY_PRICE_ASC")));
        assertEquals(List.of(103, 101, 102, 104), ids(shop.search(null, 10, null, List.of(), null)));
        assertEquals(List.of(101), ids(shop.search(null, 10, null, List.of(shop.valueFilter(List.of(13))), null)));
        // An empty text does not restrict results. Combined with the third argument and a price
        // cap of 800000, it leaves 104 then 103 by ascending price.
        assertEquals(List.of(104, 103), ids(shop.search("", null, 1, List.of(shop.priceFilter(null, 800000.0)), "BY_PRICE_ASC")));
        assertTrue(shop.search("smartphone kettle", null, null, List.of(), null).isEmpty());
        // The query "Head" matches lowercase entries, so matching ignores case; at most 5
        // suggestions are returned.
        assertEquals(List.of("headphones", "wireless headphones pro"), shop.textSuggestions("Head", 5));
    }

    /**
     * Maps product JSON to ids, keeping the search order.
     */
    private static List<Integer> ids(List<JsonObject> ps) { return ps.stream().map(Shop::id).toList(); }

    @Test
    public void signInChecksTheLoggedCode() {
        shop.requestCode("+998901112233");
        String code = shop.sentCode("+998901112233");
        // The ternary picks an alternative that can never equal the real code, so the wrong guess
        // always returns null.
        assertNull(shop.verifyCode(code.equals("000000") ? "111111" : "000000"));
        String token = shop.verifyCode(code);
        assertNotNull(token);
        // The account lookup takes the full "Bearer " header value and gives a non-zero id for a
        // valid token.
        assertNotEquals(0, shop.account("Bearer " + token));
        assertNull("a code works once", shop.verifyCode(code));
        // A phone as short as "12" is rejected when a code is requested.
        assertThrows(IllegalArgumentException.class, () -> shop.requestCode("12"));
    }

    @Test
    public void orderStaysUnpaidOverHttpUnlessTheTestPaysIt() throws Exception {
        String base = BackendStub.start(0);
        // The finally block stops the server even when an assertion fails.
        try {
            HttpClient http = HttpClient.newHttpClient();
            JsonObject config = get(http, base + "services/config.json");
            assertEquals(base + "api/", config.getAsJsonObject("services").get("api").getAsString());
            post(http, base + "api/cart/add/", "{\"skuId\":1004,\"amount\":2,\"characteristicsList\":[]}");
            assertEquals(2, get(http, base + "api/cart/").getAsJsonArray("payload").get(0).getAsJsonObject().get("amount").getAsInt());
            // Placing the order empties the server-side cart and returns the id used by the
            // payment endpoint.
            long id = post(http, base + "api/user/order", "{\"items\":[],\"isManualPickup\":true,\"promoCode\":\"\"}").get("orderId").getAsLong();
            assertTrue(get(http, base + "api/cart/").getAsJsonArray("payload").isEmpty());
            assertFalse(get(http, base + "api/payment/order/" + id).getAsJsonObject("payload").get("paid").getAsBoolean());
            // Payment only flips through this call; until then the order reads as unpaid.
            BackendStub.shop().setPaidByTest(id);
            assertTrue(get(http, base + "api/payment/order/" + id).getAsJsonObject("payload").get("paid").getAsBoolean());
            String search = "{\"operationName\":\"Search\",\"variables\":{\"queryInput\":{\"text\":\"earbuds\"}},"
                    + "\"query\":\"query Search { makeSearch { total items { catalogCard { ... on SkuGroupCard { ...C } } } } } fragment C on CatalogCard { productId price: minSellPrice }\"}";
            // The GraphQL alias "price: minSellPrice" shows up in the reply under the key "price",
            // as the exact JSON below confirms.
            JsonObject card = post(http, base + "graphql", search).getAsJsonObject("data").getAsJsonObject("makeSearch")
                    .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("catalogCard");
            assertEquals("{\"productId\":104,\"price\":199000}", card.toString());
        } finally {
            BackendStub.stop();
        }
    }

    /**
     * Fails with the body as the message on any non-200 status, then parses the body as a JSON
     * object.
     */
    private static JsonObject get(HttpClient http, String url) throws Exception {
        HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /**
     * The same as get, but the given string is sent as a POST body, with no content type set.
     */
    private static JsonObject post(HttpClient http, String url, String body) throws Exception {
        HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }
}
