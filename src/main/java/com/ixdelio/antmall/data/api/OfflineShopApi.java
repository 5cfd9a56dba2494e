package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.LineUpIdEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderCommand;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.data.entity.home.OfflineCouponEntity;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.data.entity.store.OfflinePayStoreEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreDetailEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.data.entity.store.StoreImageEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.b_2;

/**
 * Paths starting with "/" resolve against the host root and drop any path in the base URL. The
 * other paths here are relative to the base URL.
 */
public interface OfflineShopApi {

    @FormUrlEncoded
    @POST("pay/pay-api/make")
    b_2<BaseData<AlipayOrderInfoEntity>> createAlipayOrder(@Field("price") float price,@Field("shop_id") String shopID,@Field("cuid") String cuid,@Field("type") int type);

    /**
     * The password travels as a plain form field in the request body.
     */
    @FormUrlEncoded
    @POST("offline/offlinepay-api/pay")
    b_2<BaseData<LineUpIdEntity>> payOffline(@Field("price") float price,
                                             @Field("shop_id") String shopId,
                                             @Field("cuid") String cuid,
                                             @Field("password") String password);

    @FormUrlEncoded
    @POST("shop/index/offline-category")
    b_2<BaseData<List<StoreCategoryEntity>>> getOfflineCategories(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("groupon/groupon-api/my-groupon")
    b_2<BaseData<PageEntity<GroupOrderDetailEntity>>> getMyGroupons(@Field("start_page") int start,
                                                                    @Field("pages") int pages);

    /**
     * cid is a boxed Integer, so passing null omits it from the form and leaves the store list
     * unfiltered by category. longitude and latitude are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("shop/shop-api/index")
    b_2<BaseData<PageEntity<OfflineStoreEntity>>> getOfflineStores(@Field("start_page") int startPage,
                                                                   @Field("pages") int pages,
                                                                   @Field("longitude") double longitude,
                                                                   @Field("latitude") double latitude,
                                                                   @Field("city_name") String cityName,
                                                                   @Field("cid") Integer cid,
                                                                   @Field("name") String name);

    @FormUrlEncoded
    @POST("groupon/groupon-api/list")
    b_2<BaseData<PageEntity<AntGroupsEntity>>> getGroupons(@Field("groupon_type") int grouponType,
                                                           @Field("start_page") int start,
                                                           @Field("pages") int pages);

    /**
     * The body is serialized by the Retrofit converter as JSON instead of form fields. The
     * explicit header sets the content type to match.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("groupon/groupon-api/create-order")
    b_2<BaseData<FillOrderResultEntity>> createGroupOrder(@Body GroupOrderCommand command);

    @FormUrlEncoded
    @POST("groupon/groupon-api/detail")
    b_2<BaseData<AntGroupsEntity>> getGrouponDetail(@Field("groupon_id") String grouponId);

    @FormUrlEncoded
    @POST("shop/index/shop-conf")
    b_2<BaseData<PageEntity<StoreImageEntity>>> getStoreImages(@Field("shop_id") String shopId,
                                                               @Field("start_page") int start,
                                                               @Field("pages") int pages);

    /**
     * "shop/index/all-search" is shared by searchStores, searchOfflineStores and this project's
     * searchGoods. Only the declared result type differs, so the type value must match the entity
     * that the server returns.
     */
    @FormUrlEncoded
    @POST("shop/index/all-search")
    b_2<BaseData<PageEntity<RecommendStore>>> searchStores(@Field("name") String name,
                                                           @Field("type") int type,
                                                           @Field("start_page") int startPage,
                                                           @Field("pages") int pages);

    /**
     * The path is also used by ShopApi.searchGoods. Here shop_id is an int, whereas most other
     * store calls send shop_id as a String.
     */
    @FormUrlEncoded
    @POST("shop/index/antbi-list")
    b_2<BaseData<PageEntity<GoodEntity>>> searchStoreGoods(@Field("keywords") String keywords,
                                                           @Field("type") int type,
                                                           @Field("shop_id") int shopId,
                                                           @Field("start_page") int startPage,
                                                           @Field("pages") int pages);

    @FormUrlEncoded
    @POST("offline/offlinepay-api/shop-coupon")
    b_2<BaseData<PageEntity<OfflineCouponEntity>>> getStoreCoupons(@Field("shop_id") String shopId,
                                                                   @Field("uid") String uid);

    /**
     * This path starts with "/", so it resolves from the host root rather than under the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST("/lineup/lineup-api/lineup-alert")
    b_2<BaseData<LineUpEntity>> alertLineUp(@Field("id") String id,
                                            @Field("order_no") String lineupNo,
                                            @Field("status") int status);

    /**
     * This path also starts with "/" and resolves from the host root. It takes the same parameters
     * as createAlipayOrder but parses a WXPayOrderInfoEntity response.
     */
    @FormUrlEncoded
    @POST("/pay/pay/make-pay")
    b_2<BaseData<WXPayOrderInfoEntity>> createWxOrder(@Field("price") float price,
                                                      @Field("shop_id") String shopId,
                                                      @Field("cuid") String cuid,
                                                      @Field("type") int type);

    @FormUrlEncoded
    @POST("shop/index/shop-data")
    b_2<BaseData<OfflineStoreDetailEntity>> getStoreDetail(@Field("shop_id") int shopId);

    @FormUrlEncoded
    @POST("offline/offlinepay-api/getname")
    b_2<BaseData<OfflinePayStoreEntity>> getOfflineStoreName(@Field("shop_id") String shopId);

    @FormUrlEncoded
    @POST("shop/index/all-search")
    b_2<BaseData<PageEntity<OfflineStoreEntity>>> searchOfflineStores(@Field("name") String name,
                                                                      @Field("type") int type,
                                                                      @Field("start_page") int startPage,
                                                                      @Field("pages") int pages);

    @FormUrlEncoded
    @POST("groupon/groupon-api/cancel")
    b_2<BaseData> cancelGroupon(@Field("mpid") int mpid);

    @FormUrlEncoded
    @POST("shop/index/all-search")
    b_2<BaseData<PageEntity<GoodEntity>>> searchGoods(@Field("name") String name,
                                                      @Field("type") int type,
                                                      @Field("start_page") int startPage,
                                                      @Field("pages") int pages);

    @FormUrlEncoded
    @POST("groupon/groupon-api/delete")
    b_2<BaseData> deleteGroupon(@Field("mpid") int mpid);

    /**
     * The response binds to a nested list of strings, which is a list of string lists.
     */
    @FormUrlEncoded
    @POST("base/district-api/city-list")
    b_2<BaseData<List<List<String>>>> getCityList(@Field("defaultParam") int param);
}
