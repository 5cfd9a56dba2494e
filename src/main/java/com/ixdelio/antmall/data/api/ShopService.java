package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.data.entity.order.OrderCommand;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.data.entity.store.PostageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描    述：商家业务
 */

public interface ShopService {

    // 获取全部店铺分类
    @FormUrlEncoded
    @POST("shop/index/sh-category")
    Observable<BaseData<List<StoreCategoryEntity>>> getShopCategories(@Field("defaultParam") int defaultParam);

    // 获取推荐店铺
    @FormUrlEncoded
    @POST("shop/index/recommend-shop")
    Observable<BaseData<PageEntity<RecommendStore>>> getRecommendStores(@Field("start_page") int start_page, @Field("pages") int pages);

    // 获取店铺列表
    @FormUrlEncoded
    @POST("shop/index/shop-list")
    Observable<BaseData<PageEntity<RecommendStore>>> getShopList(@Field("scid") int cid, @Field("start_page") int start_page, @Field("pages") int pages);

    // 获取首页商家楼层数据
    @FormUrlEncoded
    @POST("floor/index/index")
    Observable<BaseData<PageEntity<FloorEntity>>> getFloorItems(@Field("type") int type, @Field("start_page") int start_page, @Field("pages") int pages, @Field("shop_id") int shop_id);

    /** -------------------------------------邮费订单相关-------------------------------------------- **/

    /**
     * 生成国际包邮订单
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("order/postage-api/create")
    Observable<BaseData<FillOrderResultEntity>> createPostageOrder(@Body OrderCommand orderCommand);

    /**
     * 根据订单ID查询订单详情
     */
    @FormUrlEncoded
    @POST("order/postage-api/view")
    Observable<BaseData<OrderDetailEntity>> getOrderDetail(@Field("mpid") String order_id);

    /**
     * 取消购物车&商品收藏
     * @param item_id 商品id
     */
    @FormUrlEncoded
    @POST("shop/collection-api/cancel")
    Observable<BaseData> cancelCollection(@Field("item_id") String item_id);

    /**
     * 获取店铺商品详情
     * @param item_id 商品id
     */
    @FormUrlEncoded
    @POST("shop/index/detail")
    Observable<BaseData<GoodEntity>> getGoodDetail(@Field("item_id") String item_id, @Field("item_type") int item_type);

    /**
     * 支付订单
     *      订单发布的时候 type=1 再次支付的时候type = 2
     * @param mpid 订单ID
     * @param type 1=发布订单，支付定金,2为正常订单支付
     * @param gold_expense 金额
     * @param union_expense 金额
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("pay/pay/index")
    Observable<BaseData> payOrder(@Field("mpid") String mpid,
                                    @Field("type") int type,
                                    @Field("gold_expense") float gold_expense,
                                    @Field("union_expense") float union_expense,
                                    @Field("password") String password);

    /**
     * 商品评论列表
     * @param item_id 商品id
     * @param start_page 起始页码
     * @param pages 每页个数
     */
    @FormUrlEncoded
    @POST("shop/commet-api/index")
    Observable<BaseData<PageEntity<GoodsCommentEntity>>> getGoodComments(@Field("item_id") String item_id, @Field("start_page") int start_page,
                                                      @Field("pages") int pages);


    /**
     * 商品评论列表
     * @param item_id 商品id
     * @param start_page 起始页码
     * @param pages 每页个数
     * flag :1 最新 2 好评 3 差评
     */
    @FormUrlEncoded
    @POST("shop/commet-api/index")
    Observable<BaseData<PageEntity<GoodsCommentEntity>>> getGoodCommentsWithFlag(
            @Field("item_id") String item_id,
            @Field("start_page") int start_page,
            @Field("pages") int pages,
            @Field("flag") int flag);

    /**
     * 计算国际邮费
     */
    @FormUrlEncoded
    @POST("order/postage-api/abroad")
    Observable<BaseData<UserInfoEntity>> getAbroadPostage(@Field("item[]") int[] id);

    /**
     * 根据商品id获取Prop列表
     */
    @FormUrlEncoded
    @POST("shop/prop-api/index")
    Observable<BaseData<List<PropsEntity>>> getProps(@Field("item_id") int item_id);

    /**
     * 根据商品id获取Prop列表
     */
    @FormUrlEncoded
    @POST("shop/prop-api/index")
    Observable<BaseData<List<PropsEntity>>> getPropsByGroupon(@Field("item_id") int item_id,
                                                       @Field("groupon_id") int groupon_id);

    /**
     * 获取商家全部产品
     */
    @FormUrlEncoded
    @POST("shop/index/online-all-items")
    Observable<BaseData<PageEntity<GoodEntity>>> getOnlineAllItems(@Field("shop_id") int shop_id,
                                                            @Field("start_page") int start_page,
                                                            @Field("pages") int pages);

    /**
     * 选择商品规格
     */
    @FormUrlEncoded
    @POST("shop/prop-api/all-list")
    Observable<BaseData<PageEntity<GroupPropsEntity>>> getGroupPropsList(
            @Field("item_id") int item_id,
            @Field("start_page") int start_page,
            @Field("pages") int page_size,
            @Field("item_type") int item_type
    );

    /**
     * 添加商家收藏
     */
    @FormUrlEncoded
    @POST("shop/collection-api/add-shop")
    Observable<BaseData> addShopCollection(@Field("shop_id") String shop_id);

    /**
     * 添加收藏 (商品收藏)
     */
    @FormUrlEncoded
    @POST("shop/collection-api/add")
    Observable<BaseData> addCollection(@Field("item_id") String item_id,
                                            @Field("item_type") int item_type);

    /**
     * 获取商家新品
     */
    @FormUrlEncoded
    @POST("shop/index/online-new-items")
    Observable<BaseData<PageEntity<GoodEntity>>> getOnlineNewItems(@Field("shop_id") int shop_id,
                                                            @Field("start_page") int start_page,
                                                            @Field("pages") int pages);

    /**
     * 是否收藏店铺
     * @param shop_id 店铺id
     */
    @FormUrlEncoded
    @POST("shop/collection-api/is-shop-collection")
    Observable<BaseData<StatusEntity>> isShopCollected(@Field("shop_id") String shop_id);

    /**
     * 计算订单邮费
     * @param maid 地址id
     * @param item_id 商品id
     * @param mivid 商品规格id
     * @return 邮费信息
     */
    @FormUrlEncoded
    @POST("shop/index/check-postage")
    Observable<BaseData<PostageEntity>> checkPostage(@Field("maid") int maid,
                                              @Field("item_id") int item_id,
                                              @Field("mivid") int mivid);

    /**
     * 取消店铺收藏
     * @param shop_id 店铺id
     */
    @FormUrlEncoded
    @POST("shop/collection-api/shop-cancel")
    Observable<BaseData> cancelShopCollection(@Field("shop_id") String shop_id);

}
