/*
 * Retrofit declarations for offline stores and group buying: store listing, search and detail,
 * categories, coupons, images, city list, Alipay and WX order creation, password payment, line-up
 * alerts, and group orders (create, list, cancel, delete). Most calls are form-encoded POSTs;
 * createGroupOrder posts a JSON body. Store ids are typed as String in some methods and int in
 * others. Retrofit formats both with String.valueOf, so the int 12 and the String "12" put the
 * same text in the form.
 */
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

import rx.Observable;

public interface OfflineShopApi {

    /**
     * This sends the same price, shop_id, cuid and type fields as createWxOrder; only the path and
     * the payload type differ. The float price is written with Float.toString, e.g. 25.5f goes out
     * as 25.5.
     */
    @FormUrlEncoded
    @POST("pay/pay-api/make")
    Observable<BaseData<AlipayOrderInfoEntity>> createAlipayOrder(@Field("price") float price,@Field("shop_id") String shopID,@Field("cuid") String cuid,@Field("type") int type);

    /**
     * Instead of creating a third-party order, this sends a password and gets back a
     * LineUpIdEntity rather than order info.
     */
    @FormUrlEncoded
    @POST("offline/offlinepay-api/pay")
    Observable<BaseData<LineUpIdEntity>> payOffline(@Field("price") float price,
                                             @Field("shop_id") String shopId,
                                             @Field("cuid") String cuid,
                                             @Field("password") String password);

    @FormUrlEncoded
    @POST("shop/index/offline-category")
    Observable<BaseData<List<StoreCategoryEntity>>> getOfflineCategories(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("groupon/groupon-api/my-groupon")
    Observable<BaseData<PageEntity<GroupOrderDetailEntity>>> getMyGroupons(@Field("start_page") int start,
                                                                    @Field("pages") int pages);

    /**
     * longitude and latitude are primitive doubles and always sent. cid and name are nullable, and
     * a null leaves that key out of the form entirely.
     */
    @FormUrlEncoded
    @POST("shop/shop-api/index")
    Observable<BaseData<PageEntity<OfflineStoreEntity>>> getOfflineStores(@Field("start_page") int startPage,
                                                                   @Field("pages") int pages,
                                                                   @Field("longitude") double longitude,
                                                                   @Field("latitude") double latitude,
                                                                   @Field("city_name") String cityName,
                                                                   @Field("cid") Integer cid,
                                                                   @Field("name") String name);

    @FormUrlEncoded
    @POST("groupon/groupon-api/list")
    Observable<BaseData<PageEntity<AntGroupsEntity>>> getGroupons(@Field("groupon_type") int grouponType,
                                                           @Field("start_page") int start,
                                                           @Field("pages") int pages);

    /**
     * The command is posted as a JSON body. HTTP header names are case-insensitive, so
     * Content-type here works the same as Content-Type elsewhere.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("groupon/groupon-api/create-order")
    Observable<BaseData<FillOrderResultEntity>> createGroupOrder(@Body GroupOrderCommand command);

    @FormUrlEncoded
    @POST("groupon/groupon-api/detail")
    Observable<BaseData<AntGroupsEntity>> getGrouponDetail(@Field("groupon_id") String grouponId);

    @FormUrlEncoded
    @POST("shop/index/shop-conf")
    Observable<BaseData<PageEntity<StoreImageEntity>>> getStoreImages(@Field("shop_id") String shopId,
                                                               @Field("start_page") int start,
                                                               @Field("pages") int pages);

    /**
     * searchStores, searchOfflineStores and searchGoods post identical fields to
     * shop/index/all-search but parse the reply into different entities. The type value sent must
     * match the method's declared result, or the payload will not fit that entity.
     */
    @FormUrlEncoded
    @POST("shop/index/all-search")
    Observable<BaseData<PageEntity<RecommendStore>>> searchStores(@Field("name") String name,
                                                           @Field("type") int type,
                                                           @Field("start_page") int startPage,
                                                           @Field("pages") int pages);

    /**
     * This uses the same antbi-list path as ShopApi.searchGoods, but sends keywords, type and an
     * int shop_id in place of category and sort fields.
     */
    @FormUrlEncoded
    @POST("shop/index/antbi-list")
    Observable<BaseData<PageEntity<GoodEntity>>> searchStoreGoods(@Field("keywords") String keywords,
                                                           @Field("type") int type,
                                                           @Field("shop_id") int shopId,
                                                           @Field("start_page") int startPage,
                                                           @Field("pages") int pages);

    /**
     * shop_id and uid are both Strings, and a null uid is dropped from the form.
     */
    @FormUrlEncoded
    @POST("offline/offlinepay-api/shop-coupon")
    Observable<BaseData<PageEntity<OfflineCouponEntity>>> getStoreCoupons(@Field("shop_id") String shopId,
                                                                   @Field("uid") String uid);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL; createWxOrder does the same. The order_no key is filled from
     * lineupNo.
     */
    @FormUrlEncoded
    @POST("/lineup/lineup-api/lineup-alert")
    Observable<BaseData<LineUpEntity>> alertLineUp(@Field("id") String id,
                                            @Field("order_no") String lineupNo,
                                            @Field("status") int status);

    @FormUrlEncoded
    @POST("/pay/pay/make-pay")
    Observable<BaseData<WXPayOrderInfoEntity>> createWxOrder(@Field("price") float price,
                                                      @Field("shop_id") String shopId,
                                                      @Field("cuid") String cuid,
                                                      @Field("type") int type);

    /**
     * shop_id is an int here, while getOfflineStoreName and getStoreCoupons take it as a String.
     */
    @FormUrlEncoded
    @POST("shop/index/shop-data")
    Observable<BaseData<OfflineStoreDetailEntity>> getStoreDetail(@Field("shop_id") int shopId);

    @FormUrlEncoded
    @POST("offline/offlinepay-api/getname")
    Observable<BaseData<OfflinePayStoreEntity>> getOfflineStoreName(@Field("shop_id") String shopId);

    @FormUrlEncoded
    @POST("shop/index/all-search")
    Observable<BaseData<PageEntity<OfflineStoreEntity>>> searchOfflineStores(@Field("name") String name,
                                                                      @Field("type") int type,
                                                                      @Field("start_page") int startPage,
                                                                      @Field("pages") int pages);

    /**
     * cancelGroupon and deleteGroupon both send mpid as an int, whereas MemberApi sends mpid as a
     * String for orders.
     */
    @FormUrlEncoded
    @POST("groupon/groupon-api/cancel")
    Observable<BaseData> cancelGroupon(@Field("mpid") int mpid);

    @FormUrlEncoded
    @POST("shop/index/all-search")
    Observable<BaseData<PageEntity<GoodEntity>>> searchGoods(@Field("name") String name,
                                                      @Field("type") int type,
                                                      @Field("start_page") int startPage,
                                                      @Field("pages") int pages);

    @FormUrlEncoded
    @POST("groupon/groupon-api/delete")
    Observable<BaseData> deleteGroupon(@Field("mpid") int mpid);

    /**
     * The reply is a list of string lists with no entity type, so only the server fixes what each
     * inner list holds.
     */
    @FormUrlEncoded
    @POST("base/district-api/city-list")
    Observable<BaseData<List<List<String>>>> getCityList(@Field("defaultParam") int param);
}
