/*
 * The stand-in backend's (see BackendServer) endpoints of the shop: slides, categories, special offers, products,
 * search, payment methods, and orders (the customer's details from cart_submit, one line per cart_insert call).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

class ShopApi {

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/slide", r -> list(store.list("shop_slides"), "Id", "id", "Image", "image"));
        endpoints.put("api/home_page", r -> products(store, p -> p.get("home").getAsBoolean()));
        endpoints.put("api/home_page_category", r -> list(store.list("shop_categories"), "Category", "name", "Image", "image"));
        endpoints.put("api/home_special_category", r -> {
            String offer = Store.text(store.data, "shop_special");
            JsonObject answer = products(store, p -> Store.text(p, "offer").equals(offer));
            answer.addProperty("category", offer);
            return answer;
        });
        endpoints.put("api/category_wise_prodict", r -> {
            String category = r.get("category");
            JsonArray rows = products(store, p -> Store.text(p, "category").equals(category)).getAsJsonArray("report");
            return rows.size() == 0 ? Store.fail("No products in this category.") : Store.page(rows, r.get("limit"), "report");
        });
        endpoints.put("api/search_product", r -> {
            String text = r.get("search") == null ? "" : r.get("search").trim().toLowerCase();
            JsonObject answer = products(store, p -> !text.isEmpty() && (Store.text(p, "title") + " "
                    + Store.text(p, "details")).toLowerCase().contains(text));
            return answer.getAsJsonArray("report").size() == 0 ? Store.fail("No product found.") : answer;
        });
        endpoints.put("api/product_details", r -> details(product(store, r.get("product_id"))));
        endpoints.put("api/cart_submit", r -> customer(store, r));
        endpoints.put("api/cart_insert", r -> orderLine(store, r));
    }

    private static JsonObject products(Store store, Predicate<JsonObject> filter) {
        JsonArray rows = new JsonArray();
        for (JsonElement product : store.list("shop_products")) {
            if (filter.test(product.getAsJsonObject())) {
                rows.add(row(product.getAsJsonObject(), "Id", "id", "Title", "title", "Price", "price", "Image", "image"));
            }
        }
        return Store.answer("report", rows);
    }

    private static JsonObject list(JsonArray from, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : from) {
            rows.add(row(item.getAsJsonObject(), keys));
        }
        return Store.answer("report", rows);
    }

    /** A copy of the given fields: pairs of (answer key, store key). */
    private static JsonObject row(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) {
            row.add(keys[i], from.get(keys[i + 1]));
        }
        return row;
    }

    private static JsonObject product(Store store, String id) {
        return Store.find(store.list("shop_products"), "id", id);
    }

    private static JsonObject details(JsonObject product) {
        if (product == null) {
            return Store.fail("Product not found.");
        }
        JsonObject answer = Store.ok("");
        for (String key : new String[] {"title", "image", "price", "pro_price", "stock", "point", "details"}) {
            answer.add(key, product.get(key));
        }
        return answer;
    }

    private static JsonObject order(Store store, String uniqueId) {
        JsonObject order = Store.find(store.list("shop_orders"), "unique_id", uniqueId);
        if (order != null) {
            return order;
        }
        order = new JsonObject();
        order.addProperty("id", String.valueOf(store.list("shop_orders").size() + 1));
        order.addProperty("unique_id", uniqueId);
        order.add("lines", new JsonArray());
        order.addProperty("ship_cost", 0);
        order.addProperty("total", 0);
        store.list("shop_orders").add(order);
        return order;
    }

    /** cart_submit: the customer's details of the order under unique_id; answers the buyer's user id. */
    private static JsonObject customer(Store store, BackendServer.Request r) {
        JsonObject member = Store.find(store.list("members"), "user_name", r.get("user_name"));
        if (member == null) {
            return Store.fail("Unknown user name.");
        }
        if (isEmpty(r.get("unique_id")) || isEmpty(r.get("name")) || isEmpty(r.get("mobile")) || isEmpty(r.get("address"))) {
            return Store.fail("Please give the customer's name, mobile and address.");
        }
        JsonObject order = order(store, r.get("unique_id"));
        order.addProperty("user_id", Store.text(member, "id"));
        for (String key : new String[] {"name", "mobile", "address", "payment_method", "trans_id", "device_id"}) {
            order.addProperty(key, r.get(key));
        }
        JsonObject answer = Store.ok("Order " + Store.text(order, "id") + " saved.");
        answer.addProperty("userid", Store.text(member, "id"));
        answer.addProperty("order_id", Store.text(order, "id"));
        return answer;
    }

    /** cart_insert: one line of the order under unique_id, priced from the store; a resent line replaces the old. */
    private static JsonObject orderLine(Store store, BackendServer.Request r) {
        JsonObject product = product(store, r.get("product_id"));
        int quantity;
        try {
            quantity = Integer.parseInt(r.get("quantity"));
        } catch (NumberFormatException | NullPointerException e) {
            quantity = 0;
        }
        if (product == null || quantity < 1 || isEmpty(r.get("unique_id")) || store.member(r.get("user_id")) == null) {
            return Store.fail(product == null ? "Product not found." : quantity < 1 ? "Wrong quantity." : "Unknown user.");
        }
        JsonObject order = order(store, r.get("unique_id"));
        JsonArray lines = order.getAsJsonArray("lines");
        JsonObject old = null;
        for (JsonElement line : lines) {
            if (Store.text(line.getAsJsonObject(), "product_id").equals(r.get("product_id"))) {
                old = line.getAsJsonObject();
            }
        }
        int stock = product.get("stock").getAsInt() + (old == null ? 0 : old.get("quantity").getAsInt());
        if (quantity > stock) {
            return Store.fail("Only " + stock + " of " + Store.text(product, "title") + " in stock.");
        }
        lines.remove(old);
        product.addProperty("stock", stock - quantity);
        int price = product.get("pro_price").getAsInt();
        JsonObject line = new JsonObject();
        line.addProperty("product_id", Store.text(product, "id"));
        line.addProperty("title", Store.text(product, "title"));
        line.addProperty("quantity", quantity);
        line.addProperty("price", price);
        line.addProperty("total", price * quantity);
        lines.add(line);
        if (!order.has("user_id")) {
            order.addProperty("user_id", r.get("user_id"));
        }
        order.addProperty("ship_cost", Integer.parseInt(r.get("ship_cost") == null ? "0" : r.get("ship_cost")));
        int total = order.get("ship_cost").getAsInt();
        for (JsonElement each : lines) {
            total += each.getAsJsonObject().get("total").getAsInt();
        }
        order.addProperty("total", total);
        JsonObject answer = Store.ok("Order " + Store.text(order, "id") + ": " + lines.size() + " line(s), total " + total + ".");
        answer.addProperty("order_id", Store.text(order, "id"));
        return answer;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
