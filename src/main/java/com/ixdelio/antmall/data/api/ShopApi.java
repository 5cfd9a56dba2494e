/*
 * Retrofit declarations for the online mall: category lists, antbei goods, searchable goods lists
 * and the shopping cart (fetch, add, batch delete). Each call returns an Observable that sends its
 * request only when subscribed.
 */
package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsOneCateEntity;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every call is a form-encoded POST that returns an Observable wrapping BaseData. Field names are the
 * server's wire keys, so renaming a Java parameter is harmless but changing a key string breaks
 * the request.
 */
public interface ShopApi {

    @FormUrlEncoded
    @POST("shop/index/category")
    Observable<BaseData<List<GoodsOneCateEntity>>> getCategories(@Field("type") int type);

    /**
     * mcid selects the category, and sort is sent as a plain int beside the paging pair.
     */
    @FormUrlEncoded
    @POST("shop/category-antbei-api/antbei-list")
    Observable<BaseData<PageEntity<GoodEntity>>> getAntbeiGoods(@Field("mcid") int mcid,
                                                         @Field("start_page") int start,
                                                         @Field("pages") int pages,
                                                         @Field("sort") int sort);

    /**
     * The two sort keys, price_sort and dis_sort, are primitives and always both sent, while a
     * null keywords string is dropped from the form.
     */
    @FormUrlEncoded
    @POST("shop/index/antbi-list")
    Observable<BaseData<PageEntity<GoodEntity>>> searchGoods(@Field("mcid") int mcid,
                                                      @Field("start_page") int startPage,
                                                      @Field("pages") int pages,
                                                      @Field("keywords") String keywords,
                                                      @Field("price_sort") int priceSort,
                                                      @Field("dis_sort") int disSort);

    @FormUrlEncoded
    @POST("shop/cart-api/index")
    Observable<BaseData<List<ShopCartItemEntity>>> getCart(@Field("access") String access);

    /**
     * item_id and mivid are Strings and are omitted when null, while num and item_type are ints
     * and are always present.
     */
    @FormUrlEncoded
    @POST("shop/cart-api/add")
    Observable<BaseData> addToCart(@Field("item_id") String itemId, @Field("mivid") String mivid, @Field("num") int num, @Field("item_type") int itemType);

    /**
     * Each id becomes an ids[] pair, so calling it with no ids sends an empty form.
     */
    @FormUrlEncoded
    @POST("shop/cart-api/batch-delete")
    Observable<BaseData> deleteCartItems(@Field("ids[]") String... ids);

    @FormUrlEncoded
    @POST("shop/category-antbei-api/antbei-cate-list")
    Observable<BaseData<List<GoodsTwoCateEntity>>> getAntbeiCategories(@Field("type") int type);

    /**
     * It returns the same GoodsTwoCateEntity list type as getAntbeiCategories, but from the
     * hot-category endpoint.
     */
    @FormUrlEncoded
    @POST("goods/hot-category-api/index")
    Observable<BaseData<List<GoodsTwoCateEntity>>>  getHotCategories(@Field("type") int type);
}
