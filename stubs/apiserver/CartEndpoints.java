// Category tab and cart endpoints of the replacement server: the category tree, hot and ant-bei categories,
// the goods of a category (sorted, paged), the member's cart (list, add, batch delete) and the specs of goods
// (axes and combinations) the cart's spec edit reads. Seed keys: categories (children marked "hot"),
// antbei_categories, goods (with "props" and "skus"), carts.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CartEndpoints {
    private CartEndpoints() {
    }

    static void register(ApiServer s) {
        s.routes.put("shop/index/category", p -> s.state.getAsJsonArray("categories"));
        s.routes.put("goods/hot-category-api/index", p -> hotCategories(s));
        s.routes.put("shop/category-antbei-api/antbei-cate-list", p -> s.state.getAsJsonArray("antbei_categories"));
        // ant-bei goods: sort 0 = cheapest first, 1 = dearest first (ant-bei price)
        s.routes.put("shop/category-antbei-api/antbei-list", p -> ApiServer.page(
                sorted(goods(s, p), "antbeiprice_new", ApiServer.intParam(p, "sort") == 1, null, false),
                ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages")));
        // goods by category (mcid) or shop (shop_id, type: 0 coin / 1 ant-bei goods) and keywords; price_sort / dis_sort: 1 ascending, 2 descending,
        // price first, then rebate (discount)
        s.routes.put("shop/index/antbi-list", p -> ApiServer.page(
                sorted(goods(s, p), "antbiprice_new", "2".equals(p.get("price_sort")), p.containsKey("dis_sort") ? "discount" : null,
                        "2".equals(p.get("dis_sort"))),
                ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages")));
        s.routes.put("shop/cart-api/index", p -> cart(s, s.member(p)));
        s.routes.put("shop/cart-api/add", p -> addToCart(s, p));
        s.routes.put("shop/cart-api/batch-delete", p -> deleteFromCart(s, p));
        s.routes.put("shop/prop-api/index", p -> {
            JsonObject item = item(s, ApiServer.intParam(p, "item_id"));
            return item.has("props") ? item.get("props") : new JsonArray();
        });
        s.routes.put("shop/prop-api/all-list", p -> {
            int itemId = ApiServer.intParam(p, "item_id");
            JsonArray skus = new JsonArray();
            for (JsonElement e : skus(item(s, itemId))) {
                JsonObject sku = e.getAsJsonObject().deepCopy();
                sku.addProperty("item_id", itemId);
                skus.add(sku);
            }
            return ApiServer.page(skus, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
        });
    }

    /** Second-level categories marked hot, across all top categories. */
    private static JsonArray hotCategories(ApiServer s) {
        JsonArray hot = new JsonArray();
        for (JsonElement top : s.state.getAsJsonArray("categories")) {
            for (JsonElement child : top.getAsJsonObject().getAsJsonArray("children")) {
                if (child.getAsJsonObject().has("hot") && child.getAsJsonObject().get("hot").getAsBoolean()) hot.add(child);
            }
        }
        return hot;
    }

    /** Goods on sale of the request's mcid / shop_id (when sent; shop 0: any) / type (item_type, when sent) whose title holds the keywords (when sent). */
    private static List<JsonObject> goods(ApiServer s, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        String keywords = p.get("keywords") == null ? "" : p.get("keywords").toLowerCase();
        for (JsonElement e : s.state.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() == 1
                    && (!p.containsKey("mcid") || g.get("mcid").getAsInt() == ApiServer.intParam(p, "mcid"))
                    && (ApiServer.intParam(p, "shop_id") == 0 || g.get("shop_id").getAsInt() == ApiServer.intParam(p, "shop_id"))
                    && (!p.containsKey("type") || (g.has("item_type") ? g.get("item_type").getAsInt() : 0) == ApiServer.intParam(p, "type"))
                    && g.get("title").getAsString().toLowerCase().contains(keywords)) {
                rows.add(g);
            }
        }
        return rows;
    }

    private static JsonArray sorted(List<JsonObject> rows, String first, boolean firstDown, String second, boolean secondDown) {
        Comparator<JsonObject> order = Comparator.comparingDouble(g -> number(g, first));
        if (firstDown) order = order.reversed();
        if (second != null) {
            Comparator<JsonObject> then = Comparator.comparingDouble(g -> number(g, second));
            order = order.thenComparing(secondDown ? then.reversed() : then);
        }
        rows.sort(order);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static double number(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsDouble() : 0;
    }

    static JsonObject item(ApiServer s, int itemId) {
        for (JsonElement e : s.state.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("item_id").getAsInt() == itemId) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(1, "商品不存在");
    }

    static JsonArray skus(JsonObject item) {
        return item.has("skus") ? item.getAsJsonArray("skus") : new JsonArray();
    }

    /** The spec combination mivid of the item; goods without specs take mivid 0 (or none). */
    static JsonObject sku(JsonObject item, int mivid) {
        for (JsonElement e : skus(item)) {
            if (e.getAsJsonObject().get("mivid").getAsInt() == mivid) return e.getAsJsonObject();
        }
        if (mivid == 0 && skus(item).size() == 0) return null;
        throw new ApiServer.ApiException(1, "请选择商品规格");
    }

    /** The member's cart lines as ShopCartItemEntity rows: goods and spec data joined in. */
    private static JsonArray cart(ApiServer s, JsonObject member) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("uid").getAsInt() != member.get("uid").getAsInt()) continue;
            JsonObject item = item(s, line.get("item_id").getAsInt());
            JsonObject sku = sku(item, line.get("mivid").getAsInt());
            int type = item.has("item_type") ? item.get("item_type").getAsInt() : 0;
            JsonObject row = new JsonObject();
            row.add("cart_id", line.get("cart_id"));
            row.add("item_id", item.get("item_id"));
            row.add("mivid", line.get("mivid"));
            row.add("num", line.get("num"));
            row.addProperty("item_type", type);
            for (String key : Arrays.asList("title", "remark", "img_url", "antbiprice_new", "antbeiprice_new",
                    "antbei_bi_price", "discount", "postage", "stock")) {
                if (item.has(key)) row.add(key, item.get(key));
            }
            if (sku != null) {
                row.add(type == 1 ? "antbeiprice_new" : "antbiprice_new", sku.get("antprice_new"));
                for (String key : Arrays.asList("antbei_bi_price", "discount", "postage", "stock", "value_ids", "value_names")) {
                    row.add(key, sku.get(key));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /** Adds num of the item in that spec to the member's cart, onto its line when there is one. */
    private static JsonElement addToCart(ApiServer s, Map<String, String> p) {
        JsonObject member = s.member(p);
        JsonObject item = item(s, ApiServer.intParam(p, "item_id"));
        if (item.get("status").getAsInt() != 1) throw new ApiServer.ApiException(1, "商品已下架");
        int mivid = ApiServer.intParam(p, "mivid"), num = ApiServer.intParam(p, "num");
        JsonObject sku = sku(item, mivid);
        if (num < 1) throw new ApiServer.ApiException(1, "请选择商品数量");
        JsonObject line = null;
        int nextId = 1;
        for (JsonElement e : s.state.getAsJsonArray("carts")) {
            JsonObject l = e.getAsJsonObject();
            nextId = Math.max(nextId, l.get("cart_id").getAsInt() + 1);
            if (l.get("uid").getAsInt() == member.get("uid").getAsInt()
                    && l.get("item_id").getAsInt() == item.get("item_id").getAsInt() && l.get("mivid").getAsInt() == mivid) {
                line = l;
            }
        }
        int total = num + (line == null ? 0 : line.get("num").getAsInt());
        if (total > (sku != null ? sku : item).get("stock").getAsInt()) throw new ApiServer.ApiException(1, "商品库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", nextId);
            line.add("uid", member.get("uid"));
            line.add("item_id", item.get("item_id"));
            line.addProperty("mivid", mivid);
            s.state.getAsJsonArray("carts").add(line);
        }
        line.addProperty("num", total);
        return null;
    }

    /** Removes the member's cart lines ids[] (all of them, or none when one is not the member's). */
    private static JsonElement deleteFromCart(ApiServer s, Map<String, String> p) {
        JsonObject member = s.member(p);
        String ids = p.get("ids[]");
        if (ids == null || ids.isEmpty()) throw new ApiServer.ApiException(1, "请选择要删除的商品");
        List<JsonElement> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonElement found = null;
            for (JsonElement e : s.state.getAsJsonArray("carts")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("cart_id").getAsString().equals(id.trim()) && l.get("uid").getAsInt() == member.get("uid").getAsInt()) {
                    found = e;
                }
            }
            if (found == null) throw new ApiServer.ApiException(1, "购物车中没有该商品");
            lines.add(found);
        }
        for (JsonElement line : lines) s.state.getAsJsonArray("carts").remove(line);
        return null;
    }
}
