// Store tab, shop page and goods page endpoints of the replacement server: shop categories, recommended shops,
// the shops of a category, a shop's goods (all / newest), shop follows, goods detail, goods collections and
// comments (un-collecting goods is the mine area's). A shop's home floors are the core "floors" rows of type 2 with its shop_id.
// Seed keys: shop_categories, shops (online shops: shop_id, scid, recommend), shop_collections, collections,
// comments; goods (CartEndpoints) may carry img_urls, rich_text, parity_link.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class StoreEndpoints {
    private StoreEndpoints() {
    }

    static void register(ApiServer s) {
        s.routes.put("shop/index/sh-category", p -> s.state.getAsJsonArray("shop_categories"));
        s.routes.put("shop/index/recommend-shop", p -> paged(shops(s, p, "recommend", 1), p));
        s.routes.put("shop/index/shop-list", p -> paged(shops(s, p, "scid", ApiServer.intParam(p, "scid")), p));
        s.routes.put("shop/index/online-all-items", p -> paged(shopGoods(s, p), p));
        // newest first: goods are numbered as they are put on sale
        s.routes.put("shop/index/online-new-items", p -> {
            JsonArray goods = shopGoods(s, p), newest = new JsonArray();
            for (int i = goods.size() - 1; i >= 0; i--) newest.add(goods.get(i));
            return paged(newest, p);
        });
        s.routes.put("shop/collection-api/is-shop-collection", p -> {
            JsonObject status = new JsonObject();
            status.addProperty("status", followed(s, s.member(p), ApiServer.intParam(p, "shop_id")) != null ? 1 : 0);
            return status;
        });
        s.routes.put("shop/collection-api/add-shop", p -> {
            JsonObject member = s.member(p);
            int shopId = shop(s, ApiServer.intParam(p, "shop_id")).get("shop_id").getAsInt();
            if (followed(s, member, shopId) != null) throw new ApiServer.ApiException(1, "已收藏该店铺");
            JsonObject row = new JsonObject();
            row.add("uid", member.get("uid"));
            row.addProperty("shop_id", shopId);
            s.state.getAsJsonArray("shop_collections").add(row);
            return null;
        });
        s.routes.put("shop/collection-api/shop-cancel", p -> {
            JsonElement row = followed(s, s.member(p), ApiServer.intParam(p, "shop_id"));
            if (row == null) throw new ApiServer.ApiException(1, "未收藏该店铺");
            s.state.getAsJsonArray("shop_collections").remove(row);
            return null;
        });
        s.routes.put("shop/index/detail", p -> detail(s, p));
        s.routes.put("shop/collection-api/add", p -> {
            JsonObject member = s.member(p);
            JsonObject item = CartEndpoints.item(s, ApiServer.intParam(p, "item_id"));
            if (collected(s, member, item.get("item_id").getAsInt()) != null) throw new ApiServer.ApiException(1, "已收藏该商品");
            JsonObject row = new JsonObject();
            row.add("uid", member.get("uid"));
            row.add("item_id", item.get("item_id"));
            row.addProperty("item_type", ApiServer.intParam(p, "item_type"));
            s.state.getAsJsonArray("collections").add(row);
            return null;
        });
        // newest first; flag 1 = those with pictures (the app's 有图 tab), otherwise all
        s.routes.put("shop/commet-api/index", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("item_id").getAsInt() == ApiServer.intParam(p, "item_id")
                        && (!"1".equals(p.get("flag")) || c.getAsJsonArray("imgs").size() > 0)) {
                    rows.add(c);
                }
            }
            rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return paged(out, p);
        });
    }

    private static JsonObject paged(JsonArray rows, Map<String, String> p) {
        return ApiServer.page(rows, ApiServer.intParam(p, "start_page"), ApiServer.intParam(p, "pages"));
    }

    /** The member of the request's token, or null for a guest. */
    static JsonObject memberOrNull(ApiServer s, Map<String, String> p) {
        try {
            return s.member(p);
        } catch (ApiServer.ApiException e) {
            return null;
        }
    }

    static JsonObject shop(ApiServer s, int shopId) {
        for (JsonElement e : s.state.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiException(1, "店铺不存在");
    }

    /** A shop as the app's RecommendStore: its goods on sale counted, followed or not by the member. */
    static JsonObject store(ApiServer s, JsonObject shop, JsonObject member) {
        JsonObject store = new JsonObject();
        int shopId = shop.get("shop_id").getAsInt(), goods = 0;
        for (JsonElement e : s.state.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("shop_id").getAsInt() == shopId && g.get("status").getAsInt() == 1) goods++;
        }
        store.addProperty("id", shopId);
        for (String key : Arrays.asList("name", "remark", "logo_url", "img_urls", "opening_hours", "shop_tel")) {
            if (shop.has(key)) store.add(key, shop.get(key));
        }
        store.addProperty("itemcount", goods);
        store.addProperty("item_count", goods);
        store.addProperty("total_num", goods);
        store.addProperty("collected_flag", member != null && followed(s, member, shopId) != null ? 1 : 0);
        return store;
    }

    /** Shops whose field key holds value, as RecommendStore rows. */
    private static JsonArray shops(ApiServer s, Map<String, String> p, String key, int value) {
        JsonObject member = memberOrNull(s, p);
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.has(key) && shop.get(key).getAsInt() == value) rows.add(store(s, shop, member));
        }
        return rows;
    }

    /** The goods on sale of the request's shop_id, in the order they were put on sale. */
    private static JsonArray shopGoods(ApiServer s, Map<String, String> p) {
        int shopId = shop(s, ApiServer.intParam(p, "shop_id")).get("shop_id").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("shop_id").getAsInt() == shopId && g.get("status").getAsInt() == 1) rows.add(g);
        }
        return rows;
    }

    /** One goods item as the app's GoodEntity: pictures, whether the member collected it, and its shop. */
    private static JsonObject detail(ApiServer s, Map<String, String> p) {
        JsonObject member = memberOrNull(s, p);
        JsonObject item = CartEndpoints.item(s, ApiServer.intParam(p, "item_id"));
        JsonObject goods = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!e.getKey().equals("props") && !e.getKey().equals("skus")) goods.add(e.getKey(), e.getValue());
        }
        if (!goods.has("img_urls")) {
            JsonArray pictures = new JsonArray();
            pictures.add(item.get("img_url"));
            goods.add("img_urls", pictures);
        }
        double discountMax = 0;   // "最高返": the largest rebate among the goods' specs
        for (JsonElement e : CartEndpoints.skus(item)) discountMax = Math.max(discountMax, e.getAsJsonObject().get("discount").getAsDouble());
        goods.addProperty("discount_max", discountMax);
        goods.addProperty("is_collect", member != null && collected(s, member, item.get("item_id").getAsInt()) != null ? 1 : 0);
        goods.add("shopdata", store(s, shop(s, item.get("shop_id").getAsInt()), member));
        return goods;
    }

    private static JsonElement followed(ApiServer s, JsonObject member, int shopId) {
        return row(s, "shop_collections", member, "shop_id", shopId);
    }

    private static JsonElement collected(ApiServer s, JsonObject member, int itemId) {
        return row(s, "collections", member, "item_id", itemId);
    }

    /** The member's row of the list whose field key holds id, or null. */
    private static JsonElement row(ApiServer s, String list, JsonObject member, String key, int id) {
        for (JsonElement e : s.state.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() == member.get("uid").getAsInt() && row.get(key).getAsInt() == id) return e;
        }
        return null;
    }
}
