// Replacement of the app's backend: the take-away shop (catalogue, tabs, carts keyed by api_session_token, checkout,
// payments, orders, reorder) and the promo gadget built on it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static stubs.backend.BackendServer.APP;
import static stubs.backend.BackendServer.ApiError;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.byId;
import static stubs.backend.BackendServer.dbl;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.findStr;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

/**
 * A cart line is {item_id, product_id, size_id, quantity, custom_price, subproducts:[{item_id, subproduct_id,
 * quantity}]}; the cart answer (TakeAwayOrder) prices every line from the catalogue. Placing an order moves the
 * lines into the shop's "orders" and empties the cart.
 */
class ShopHandlers {
    private static final String TA = APP + "/gadgets/{gadget}/take_away";
    private final BackendServer s;
    /** Carts by "gadgetId:api_session_token". */
    private final Map<String, JsonObject> carts = new HashMap<>();
    /** The last session token each signed-in user used, for calls that carry only the user token. */
    private final Map<Long, String> lastSession = new HashMap<>();

    ShopHandlers(BackendServer s) {
        this.s = s;
    }

    void register() {
        s.route("GET", TA + "/tabs.json", this::tabs);
        s.route("GET", TA + "/datas.json", this::datas);
        s.route("GET", APP + "/ta_datas_search.json", this::searchAll);
        s.route("GET", TA + "/datas/{item}/{direction}.json", r -> sibling(r, r.pl("item"), "item"));
        s.route("GET", TA + "/categories/{item}/{direction}.json", r -> sibling(r, r.pl("item"), "category"));
        s.route("GET", TA + "/categories/{item}.json", r -> entryJson(entry(r, "category")));
        s.route("GET", APP + "/gadgets/{gadget}/datas/{item}.json", r -> entryJson(entry(r, null)));
        s.route("GET", TA + "/cart.json", r -> cartJson(r, cart(r, r.q("api_session_token"))));
        s.route("PUT", TA + "/cart.json", this::updateCart);
        s.route("POST", TA + "/cart/items.json", this::addItem);
        s.route("POST", TA + "/cart/products/{product}/add.json", r -> addFast(r, true));
        s.route("DELETE", TA + "/cart/products/{product}/remove.json", r -> addFast(r, false));
        s.route("DELETE", TA + "/cart/{type}/{item}.json", this::removeLine);
        s.route("POST", TA + "/cart/process.json", this::process);
        s.route("POST", TA + "/cart/confirm.json", r -> pay(r, "paypal", "identifier"));
        s.route("POST", TA + "/cart/purchase/stripe.json", r -> pay(r, "stripe", "stripe_token"));
        s.route("POST", TA + "/cart/purchase/points.json", r -> pay(r, "points", null));
        s.route("POST", TA + "/cart/request_invoice.json", r -> pay(r, null, null));
        s.route("POST", TA + "/orders/{order}/reorder.json", this::reorder);
        s.route("GET", APP + "/end_users/orders/period/{period}.json", this::orders);
        s.route("GET", APP + "/gadgets/{gadget}/promo/carts.json", this::promoCarts);
        s.route("GET", APP + "/gadgets/{gadget}/promo/datas.json", this::promoContent);
    }

    // ---- catalogue ----

    private JsonObject shopData() {
        return s.data.getAsJsonObject("shop");
    }

    private JsonArray catalogue(long gadgetId) {
        if (num(shopData(), "gadget_id") != gadgetId) throw new ApiError(404, "gadget_not_found", "Gadget " + gadgetId + " has no shop");
        return shopData().getAsJsonArray("catalogue");
    }

    JsonArray all(long gadgetId) {
        return catalogue(gadgetId);
    }

    List<JsonObject> children(long gadgetId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue(gadgetId)) {
            if (num(e.getAsJsonObject(), "parent_id") == parentId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private int productCount(long gadgetId, long parentId) {
        int n = 0;
        for (JsonObject c : children(gadgetId, parentId)) n += "item".equals(str(c, "type")) ? 1 : productCount(gadgetId, num(c, "id"));
        return n;
    }

    /** A catalogue entry as RealmTakeAwayItem reads it, with its shop, counts, pages (of 20) and category name worked out. */
    JsonObject entryJson(JsonObject e) {
        long gadgetId = num(shopData(), "gadget_id");
        JsonObject out = e.deepCopy();
        out.addProperty("added_widget_id", gadgetId);
        int children = children(gadgetId, num(e, "id")).size();
        out.addProperty("items_count", children);
        out.addProperty("total_pages_count", Math.max(1, (children + 19) / 20));
        out.addProperty("products_count", "item".equals(str(e, "type")) ? 0 : productCount(gadgetId, num(e, "id")));
        JsonObject parent = byId(catalogue(gadgetId), num(e, "parent_id"));
        out.addProperty("category_name", parent == null ? null : str(parent, "name"));
        return out;
    }

    private JsonObject entry(Req r, String type) {
        JsonObject e = byId(catalogue(r.pl("gadget")), r.pl("item"));
        if (e == null || (type != null && !type.equals(str(e, "type")))) throw new ApiError(404, "not_found", "No " + (type == null ? "entry" : type) + " " + r.p("item"));
        return e;
    }

    private Object tabs(Req r) {
        long gadgetId = r.pl("gadget");
        JsonArray newest = new JsonArray(), hot = new JsonArray(), discounted = new JsonArray();
        for (JsonElement e : catalogue(gadgetId)) {
            JsonObject item = e.getAsJsonObject();
            if (!"item".equals(str(item, "type"))) continue;
            if (bool(item, "_new")) newest.add(entryJson(item));
            if (bool(item, "_hot")) hot.add(entryJson(item));
            if (num(item, "discount") > 0) discounted.add(entryJson(item));
        }
        return obj("id", gadgetId, "newest", newest, "hot", hot, "discounted", discounted);
    }

    /**
     * One page of a level (category_id, none for the top), or of the whole catalogue when searching with scope
     * all_levels; load=categories or load=items keeps one kind.
     */
    private Object datas(Req r) {
        long gadgetId = r.pl("gadget");
        String text = r.q("search[text]");
        String load = r.q("load");
        List<JsonObject> found = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (JsonElement e : catalogue(gadgetId)) {
                JsonObject item = e.getAsJsonObject();
                boolean inLevel = "all_levels".equals(r.q("scope")) || num(item, "parent_id") == parseLong(r.q("category_id"));
                if (inLevel && "item".equals(str(item, "type")) && matches(item, text)) found.add(item);
            }
        } else {
            found = children(gadgetId, parseLong(r.q("category_id")));
        }
        if (load != null) {
            String type = "categories".equals(load) ? "category" : "item";
            found.removeIf(e -> !type.equals(str(e, "type")));
        }
        return page(found, r.q("page"), r.q("per_page"));
    }

    private Object searchAll(Req r) {
        String text = r.q("search[text]");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : shopData().getAsJsonArray("catalogue")) {
            JsonObject item = e.getAsJsonObject();
            if ("item".equals(str(item, "type")) && (text == null || matches(item, text))) found.add(item);
        }
        return page(found, r.q("page"), r.q("per_page"));
    }

    private static boolean matches(JsonObject item, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        return String.valueOf(str(item, "name")).toLowerCase(Locale.ROOT).contains(needle)
                || String.valueOf(str(item, "description")).toLowerCase(Locale.ROOT).contains(needle);
    }

    /** Pages count from 1. */
    private JsonObject page(List<JsonObject> found, String pageParam, String perPageParam) {
        int perPage = perPageParam == null ? 20 : Integer.parseInt(perPageParam);
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) items.add(entryJson(found.get(i)));
        int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
        return obj("items", items, "page", page, "total_pages_count", pages, "total_count", found.size());
    }

    /** The next or previous entry of the same kind under the same parent; 404 at either end. */
    private Object sibling(Req r, long id, String type) {
        long gadgetId = r.pl("gadget");
        JsonObject current = byId(catalogue(gadgetId), id);
        if (current == null || !type.equals(str(current, "type"))) throw new ApiError(404, "not_found", "No " + type + " " + id);
        List<JsonObject> row = children(gadgetId, num(current, "parent_id"));
        row.removeIf(e -> !type.equals(str(e, "type")));
        int at = row.indexOf(current) + ("next".equals(r.p("direction")) ? 1 : -1);
        if (!"next".equals(r.p("direction")) && !"prev".equals(r.p("direction"))) throw new ApiError(404, "not_found", "Unknown direction");
        if (at < 0 || at >= row.size()) throw new ApiError(404, "not_found", "No " + r.p("direction") + " " + type);
        return entryJson(row.get(at));
    }

    private static long parseLong(String v) {
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    // ---- carts ----

    private String sessionToken(Req r) {
        String token = r.q("api_session_token");
        if (token == null) token = findStr(r.json(), "api_session_token");
        JsonObject user = s.user(r);
        if (token == null && user != null) token = lastSession.get(num(user, "id"));
        if (token == null || token.isEmpty()) throw new ApiError(422, "invalid", "api_session_token is missing").detail("api_session_token", "can't be blank");
        if (user != null) lastSession.put(num(user, "id"), token);
        return token;
    }

    private JsonObject cart(Req r, String token) {
        if (token == null) token = sessionToken(r);
        long gadgetId = r.pl("gadget");
        catalogue(gadgetId);
        if (s.user(r) != null) lastSession.put(num(s.user(r), "id"), token);
        return carts.computeIfAbsent(gadgetId + ":" + token, k -> obj("gadget_id", gadgetId, "lines", new JsonArray()));
    }

    private JsonObject product(long gadgetId, long productId) {
        JsonObject p = byId(catalogue(gadgetId), productId);
        if (p == null || !"item".equals(str(p, "type"))) throw new ApiError(404, "not_found", "No product " + productId);
        return p;
    }

    /** Not deleted and in stock: remaining_quantity above 0 unless remaining_quantity_not_limited. */
    private static boolean available(JsonObject product) {
        if (product == null || (product.has("deleted_at") && !product.get("deleted_at").isJsonNull())) return false;
        return bool(product, "remaining_quantity_not_limited") || num(product, "remaining_quantity") > 0;
    }

    /** Stock and per-order limits (max_quantity_per_order null means none); a quantity beyond them is a 422. */
    private static void checkQuantity(JsonObject product, long quantity) {
        if (!bool(product, "remaining_quantity_not_limited") && quantity > num(product, "remaining_quantity")) {
            throw new ApiError(422, "not_available", "Such quantity is not available").detail("quantity", "is more than available");
        }
        long perOrder = num(product, "max_quantity_per_order");
        if (perOrder > 0 && quantity > perOrder) {
            throw new ApiError(422, "max_quantity", "Maximum quantity per order is " + perOrder).detail("quantity", "is more than allowed per order");
        }
    }

    private static long baseQty(JsonObject product) {
        return Math.max(1, num(product, "base_qty"));
    }

    private Object addItem(Req r) {
        JsonObject cart = cart(r, null);
        JsonElement itemEl = find(r.json(), "item");
        JsonObject item = itemEl != null && itemEl.isJsonObject() ? itemEl.getAsJsonObject() : r.json();
        String productId = findStr(item, "product_id");
        if (productId == null) throw new ApiError(422, "invalid", "Product is missing").detail("product_id", "can't be blank");
        JsonObject product = product(r.pl("gadget"), Long.parseLong(productId));
        String sizeId = findStr(item, "priced_size_id", "size_id");
        if (sizeId != null && byId(arr(product, "priced_sizes"), Long.parseLong(sizeId)) == null) {
            throw new ApiError(422, "invalid", "Unknown size").detail("priced_size_id", "is invalid");
        }
        JsonElement subIds = find(item, "sub_product_ids");
        if (subIds == null) subIds = find(item, "subproduct_ids");
        String quantityText = findStr(item, "quantity", "count");
        long quantity = quantityText == null || Long.parseLong(quantityText) <= 0 ? baseQty(product) : Long.parseLong(quantityText);
        String customPrice = findStr(item, "custom_price");
        JsonObject line = null;
        boolean plain = (subIds == null || subIds.getAsJsonArray().size() == 0) && customPrice == null && !"true".equals(findStr(item, "is_new"));
        if (plain) {
            for (JsonElement e : cart.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                if (num(l, "product_id") == num(product, "id") && String.valueOf(sizeId).equals(String.valueOf(str(l, "size_id")))
                        && arr(l, "subproducts").size() == 0 && !l.has("custom_price")) line = l;
            }
        }
        long total = quantity + (line == null ? 0 : num(line, "quantity"));
        checkQuantity(product, total);
        if (line == null) {
            line = obj("item_id", s.newId(), "product_id", num(product, "id"), "size_id", sizeId == null ? null : Long.parseLong(sizeId),
                    "quantity", 0, "subproducts", new JsonArray());
            if (customPrice != null) line.addProperty("custom_price", Double.parseDouble(customPrice));
            if (subIds != null) {
                for (JsonElement id : subIds.getAsJsonArray()) {
                    if (subproduct(product, id.getAsLong()) == null) throw new ApiError(422, "invalid", "Unknown sub product").detail("sub_product_ids", "is invalid");
                    arr(line, "subproducts").add(obj("item_id", s.newId(), "subproduct_id", id.getAsLong(), "quantity", 1));
                }
            }
            cart.getAsJsonArray("lines").add(line);
        }
        line.addProperty("quantity", total);
        return obj("items_added", quantity, "items_removed", 0);
    }

    /** +1 from a list: the first add puts the product's base quantity; −1 at or below the base quantity empties the line. */
    private Object addFast(Req r, boolean add) {
        JsonObject cart = cart(r, null);
        JsonObject product = product(r.pl("gadget"), r.pl("product"));
        JsonObject line = null;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "product_id") == num(product, "id") && str(l, "size_id") == null && arr(l, "subproducts").size() == 0) line = l;
        }
        long before = line == null ? 0 : num(line, "quantity");
        long after = add ? (before == 0 ? baseQty(product) : before + 1) : (before <= baseQty(product) ? 0 : before - 1);
        if (add) checkQuantity(product, after);
        if (line == null && after > 0) {
            line = obj("item_id", s.newId(), "product_id", num(product, "id"), "size_id", null, "quantity", 0, "subproducts", new JsonArray());
            cart.getAsJsonArray("lines").add(line);
        }
        if (line != null) {
            line.addProperty("quantity", after);
            if (after == 0) cart.getAsJsonArray("lines").remove(line);
        }
        return obj("items_added", Math.max(0, after - before), "items_removed", Math.max(0, before - after));
    }

    /** Quantities by line id (products and sizes) and sub line id; 0 removes. Also keeps the checkout choices. */
    private Object updateCart(Req r) {
        JsonObject cart = cart(r, null);
        JsonElement cartIn = r.json().get("cart");
        if (cartIn == null || !cartIn.isJsonObject()) return null;
        JsonObject in = cartIn.getAsJsonObject();
        JsonObject quantities = in.has("quantities") && in.get("quantities").isJsonObject() ? in.getAsJsonObject("quantities") : new JsonObject();
        for (String group : new String[]{"products", "sizes"}) {
            if (!quantities.has(group) || !quantities.get(group).isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> q : quantities.getAsJsonObject(group).entrySet()) {
                JsonObject line = byItemId(cart.getAsJsonArray("lines"), Long.parseLong(q.getKey()));
                if (line == null) continue;
                if (q.getValue().getAsLong() > 0) checkQuantity(product(r.pl("gadget"), num(line, "product_id")), q.getValue().getAsLong());
                line.addProperty("quantity", q.getValue().getAsLong());
            }
        }
        if (quantities.has("subproducts") && quantities.get("subproducts").isJsonObject()) {
            for (Map.Entry<String, JsonElement> q : quantities.getAsJsonObject("subproducts").entrySet()) {
                for (JsonElement l : cart.getAsJsonArray("lines")) {
                    JsonObject sub = byItemId(arr(l.getAsJsonObject(), "subproducts"), Long.parseLong(q.getKey()));
                    if (sub != null) sub.addProperty("quantity", q.getValue().getAsLong());
                }
            }
        }
        dropEmpty(cart);
        for (String key : new String[]{"delivery_type", "delivery_location", "discount_id", "options", "custom_fields", "from_user"}) {
            if (in.has(key) && !in.get(key).isJsonNull()) cart.add(key, in.get(key));
        }
        return null;
    }

    private static JsonObject byItemId(JsonArray lines, long itemId) {
        for (JsonElement e : lines) {
            if (num(e.getAsJsonObject(), "item_id") == itemId) return e.getAsJsonObject();
        }
        return null;
    }

    private static void dropEmpty(JsonObject cart) {
        for (Iterator<JsonElement> it = cart.getAsJsonArray("lines").iterator(); it.hasNext(); ) {
            JsonObject line = it.next().getAsJsonObject();
            if (num(line, "quantity") <= 0) it.remove();
            for (Iterator<JsonElement> sub = arr(line, "subproducts").iterator(); sub.hasNext(); ) {
                if (num(sub.next().getAsJsonObject(), "quantity") <= 0) sub.remove();
            }
        }
    }

    /** type is products, sizes or subproducts; item is the line (or sub line) id. */
    private Object removeLine(Req r) {
        JsonObject cart = cart(r, null);
        long itemId = r.pl("item");
        JsonArray lines = cart.getAsJsonArray("lines");
        JsonObject line = byItemId(lines, itemId);
        if ("subproducts".equals(r.p("type"))) {
            for (JsonElement l : lines) {
                JsonObject sub = byItemId(arr(l.getAsJsonObject(), "subproducts"), itemId);
                if (sub != null) {
                    arr(l.getAsJsonObject(), "subproducts").remove(sub);
                    return new JsonObject();
                }
            }
        } else if (line != null) {
            lines.remove(line);
            return new JsonObject();
        }
        throw new ApiError(404, "not_found", "No cart line " + itemId);
    }

    private JsonObject subproduct(JsonObject product, long id) {
        for (JsonElement group : arr(product, "subproducts")) {
            JsonObject child = byId(arr(group.getAsJsonObject(), "children"), id);
            if (child != null) return child;
        }
        return null;
    }

    /** The cart (or an order's frozen lines) as TakeAwayOrder: priced lines, discount, options, delivery and total. */
    private JsonObject priced(long gadgetId, JsonObject cart) {
        JsonObject settings = s.gadget(gadgetId).getAsJsonObject("settings");
        JsonArray items = new JsonArray();
        double sum = 0;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = byId(catalogue(gadgetId), num(line, "product_id"));
            boolean available = available(product);
            JsonObject size = product == null || str(line, "size_id") == null ? null : byId(arr(product, "priced_sizes"), num(line, "size_id"));
            double unit = line.has("custom_price") ? dbl(line, "custom_price") : size != null ? dbl(size, "price") : dbl(product, "price");
            double initial = size != null ? dbl(size, "price") : dbl(product, "initial_price");
            JsonArray subs = new JsonArray();
            for (JsonElement se : arr(line, "subproducts")) {
                JsonObject subLine = se.getAsJsonObject();
                JsonObject sub = product == null ? null : subproduct(product, num(subLine, "subproduct_id"));
                double subPrice = dbl(sub, "price");
                subs.add(obj("item_id", num(subLine, "item_id"), "item_type", "subproduct", "subproduct", sub, "price", subPrice,
                        "initial_price", subPrice, "discount", 0, "quantity", num(subLine, "quantity"), "available", available));
                if (available) sum += subPrice * num(subLine, "quantity");
            }
            items.add(obj("item_id", num(line, "item_id"), "item_type", size == null ? "product" : "size",
                    "product", product == null ? null : entryJson(product), "size", size, "price", unit, "initial_price", initial,
                    "discount", num(product, "discount"), "quantity", num(line, "quantity"), "available", available, "subproducts", subs));
            if (available) sum += unit * num(line, "quantity");
        }
        JsonObject discount = cart.has("discount_id") ? byId(arr(s.gadget(gadgetId), "discounts"), num(cart, "discount_id")) : null;
        if (discount != null) sum -= sum * dbl(discount, "percent") / 100.0;
        JsonArray options = new JsonArray();
        if (cart.has("options") && cart.get("options").isJsonObject()) {
            for (Map.Entry<String, JsonElement> o : cart.getAsJsonObject("options").entrySet()) {
                JsonObject dropDown = byId(arr(settings, "drop_downs"), Long.parseLong(o.getKey()));
                JsonObject option = dropDown == null ? null : byId(arr(dropDown, "options"), o.getValue().getAsLong());
                if (option == null) continue;
                options.add(obj("dropdown_name", str(dropDown, "name"), "option_name", str(option, "option"), "price", dbl(option, "price")));
                sum += dbl(option, "price");
            }
        }
        String deliveryType = str(cart, "delivery_type");
        double delivery = "delivery".equals(deliveryType) ? dbl(shopData(), "delivery_price") : 0;
        JsonObject shop = shopData();
        return obj("id", num(cart, "id"), "widgets", BackendServer.el(listOf(gadgetId)), "status", cart.has("status") ? str(cart, "status") : "cart",
                "created_at", cart.has("created_at") ? str(cart, "created_at") : rfc3339(BackendServer.now()),
                "items", items, "tax_percent", dbl(shop, "tax_percent"), "tax_is_included", bool(shop, "tax_is_included"),
                "tax_title", str(shop, "tax_title"), "delivery_type", deliveryType, "delivery_price", delivery,
                "payment_solution", str(cart, "payment_solution"), "text", str(cart, "text"),
                "total_price", Math.round((sum + delivery) * 100) / 100.0,
                "custom_fields", customFields(settings, cart), "custom_options", options);
    }

    private static JsonArray listOf(long id) {
        JsonArray a = new JsonArray();
        a.add(id);
        return a;
    }

    private static JsonArray customFields(JsonObject settings, JsonObject cart) {
        JsonArray out = new JsonArray();
        if (!cart.has("custom_fields") || !cart.get("custom_fields").isJsonObject()) return out;
        for (Map.Entry<String, JsonElement> f : cart.getAsJsonObject("custom_fields").entrySet()) {
            JsonObject def = byId(arr(settings, "custom_order_fields"), Long.parseLong(f.getKey()));
            out.add(obj("id", Long.parseLong(f.getKey()), "title", def == null ? null : str(def, "title"),
                    "is_obligatory", bool(def, "is_obligatory"), "value", f.getValue()));
        }
        return out;
    }

    private JsonObject cartJson(Req r, JsonObject cart) {
        return priced(r.pl("gadget"), cart);
    }

    static String rfc3339(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000L));
    }

    // ---- checkout and orders ----

    /** Checks the cart can be ordered with the chosen payment solution, and keeps the choice (and address). */
    private Object process(Req r) {
        JsonObject cart = cart(r, null);
        JsonObject form = r.json();
        String payment = str(form, "cart[payment_solution]");
        JsonArray allowed = arr(s.gadget(r.pl("gadget")).getAsJsonObject("settings"), "payment_solutions");
        if (cart.getAsJsonArray("lines").size() == 0) throw new ApiError(422, "cart_empty", "Your cart is empty");
        if (payment == null || !allowed.contains(new com.google.gson.JsonPrimitive(payment))) {
            throw new ApiError(422, "invalid", "Payment solution is not available").detail("payment_solution", "is invalid");
        }
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            checkQuantity(product(r.pl("gadget"), num(line, "product_id")), num(line, "quantity"));
        }
        cart.addProperty("payment_solution", payment);
        String address = str(form, "cart[delivery_location][address]");
        if (address != null) {
            cart.add("delivery_location", obj("address", address, "city", str(form, "cart[delivery_location][city]"),
                    "country", str(form, "cart[delivery_location][country]")));
        }
        return new JsonObject();
    }

    /** Ends checkout: checks the payment proof (PayPal identifier, Stripe token or enough points) and places the order. */
    private Object pay(Req r, String method, String proofField) {
        JsonObject cart = cart(r, null);
        String payment = str(cart, "payment_solution");
        if (payment == null) throw new ApiError(422, "not_processed", "The order was not processed yet");
        if (method != null && !method.equals(payment)) throw new ApiError(422, "invalid", "The order is to be paid by " + payment);
        if (proofField != null) {
            String proof = str(r.json(), proofField);
            if (proof == null || proof.isEmpty()) throw new ApiError(422, "payment_failed", "Payment was not confirmed").detail(proofField, "can't be blank");
        }
        long gadgetId = r.pl("gadget");
        JsonObject user = s.user(r);
        double total = dbl(priced(gadgetId, cart), "total_price");
        if ("points".equals(method)) {
            if (user == null) throw new ApiError(401, "unauthorized", "Sign in to pay with points");
            long needed = (long) Math.ceil(total * Math.max(1, num(s.gadget(gadgetId).getAsJsonObject("settings"), "amount_for_points")));
            if (num(user, "total_points") < needed) throw new ApiError(422, "not_enough_points", "You do not have enough points");
            user.addProperty("total_points", num(user, "total_points") - needed);
        } else if (user != null) {
            long reward = Math.round(total * num(s.gadget(gadgetId).getAsJsonObject("settings"), "points_reward") / 100.0);
            user.addProperty("total_points", num(user, "total_points") + reward);
        }
        JsonObject order = cart.deepCopy();
        order.addProperty("id", s.newId());
        order.addProperty("status", "new");
        order.addProperty("created_at", rfc3339(BackendServer.now()));
        order.addProperty("_user_id", user == null ? 0 : num(user, "id"));
        order.add("_lines", order.remove("lines"));
        arr(shopData(), "orders").add(order);
        cart.add("lines", new JsonArray());
        cart.remove("payment_solution");
        return obj("id", num(order, "id"));
    }

    /** An order's stored lines priced as a cart. */
    private JsonObject orderJson(JsonObject order) {
        if (!order.has("created_at")) order.addProperty("created_at", rfc3339(BackendServer.now() - num(order, "_days_ago") * 86400));
        JsonObject asCart = order.deepCopy();
        asCart.add("lines", lines(order));
        return priced(num(shopData(), "gadget_id"), asCart);
    }

    private JsonArray lines(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(order, "_lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            if (!line.has("item_id")) line.addProperty("item_id", s.newId());
            lines.add(line);
        }
        return lines;
    }

    /** The signed-in user's orders of the last week, month or all, newest first. */
    private Object orders(Req r) {
        JsonObject user = s.requireUser(r);
        String period = r.p("period");
        long days = "week".equals(period) ? 7 : "month".equals(period) ? 31 : "all".equals(period) ? Long.MAX_VALUE / 86400 : -1;
        if (days < 0) throw new ApiError(404, "not_found", "Unknown period " + period);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(shopData(), "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "_user_id") != num(user, "id")) continue;
            JsonObject json = orderJson(order);
            long age = BackendServer.now() - parseRfc3339(str(json, "created_at"));
            if (age <= days * 86400) found.add(json);
        }
        found.sort((a, b) -> String.valueOf(str(b, "created_at")).compareTo(String.valueOf(str(a, "created_at"))));
        JsonArray orders = new JsonArray();
        found.forEach(orders::add);
        return obj("orders", orders);
    }

    private static long parseRfc3339(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(text).getTime() / 1000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Puts a past order's lines into the cart again and answers the cart. */
    private Object reorder(Req r) {
        JsonObject user = s.requireUser(r);
        JsonObject order = byId(arr(shopData(), "orders"), r.pl("order"));
        if (order == null || num(order, "_user_id") != num(user, "id")) throw new ApiError(404, "not_found", "No order " + r.p("order"));
        JsonObject cart = cart(r, null);
        for (JsonElement e : lines(order)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = byId(catalogue(r.pl("gadget")), num(line, "product_id"));
            if (product == null) continue;
            line.addProperty("item_id", s.newId());
            for (JsonElement sub : arr(line, "subproducts")) sub.getAsJsonObject().addProperty("item_id", s.newId());
            cart.getAsJsonArray("lines").add(line);
        }
        return cartJson(r, cart);
    }

    private Object promoCarts(Req r) {
        s.gadget(r, "promo");
        String token = sessionToken(r);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> c : carts.entrySet()) {
            if (c.getKey().endsWith(":" + token) && c.getValue().getAsJsonArray("lines").size() > 0) {
                list.add(priced(num(c.getValue(), "gadget_id"), c.getValue()));
            }
        }
        return obj("carts", list);
    }

    /** The promo gadget's lists: all offers, the new, the hot and the discounted products, grouped by shop. */
    private Object promoContent(Req r) {
        JsonObject promoGadget = s.gadget(r, "promo");
        long shopId = num(shopData(), "gadget_id");
        JsonObject shop = s.gadget(shopId);
        JsonArray promo = new JsonArray(), newest = new JsonArray(), hot = new JsonArray(), discounted = new JsonArray();
        for (JsonElement e : catalogue(shopId)) {
            JsonObject item = e.getAsJsonObject();
            if (!"item".equals(str(item, "type"))) continue;
            boolean isNew = bool(item, "_new"), isHot = bool(item, "_hot"), isDiscounted = num(item, "discount") > 0;
            if (isNew || isHot || isDiscounted) promo.add(entryJson(item));
            if (isNew) newest.add(entryJson(item));
            if (isHot) hot.add(entryJson(item));
            if (isDiscounted) discounted.add(entryJson(item));
        }
        return obj("id", num(promoGadget, "id"), "promo", group(shop, promo), "newest", group(shop, newest),
                "hot", group(shop, hot), "discounted", group(shop, discounted));
    }

    private static JsonArray group(JsonObject shop, JsonArray items) {
        JsonArray list = new JsonArray();
        if (items.size() > 0) {
            JsonObject settings = shop.getAsJsonObject("settings");
            list.add(obj("id", num(shop, "id"), "title", str(shop, "title"), "items", items, "settings", settings, "currency", settings.get("currency")));
        }
        return list;
    }
}
