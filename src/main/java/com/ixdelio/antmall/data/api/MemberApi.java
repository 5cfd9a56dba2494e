/*
 * Retrofit declarations for the member account area: addresses, orders, coupons, store and audit
 * applications, collections, profile, withdrawal, complaints and antbi/antbei/purse ledgers.
 * Almost every method is a form-encoded POST; addComments sends a JSON body and getAddresses sends
 * no fields. The returned Observables are cold, so no request goes out until a caller subscribes.
 * Field keys are the server's names and often differ from the Java parameter names, so the key
 * string, not the parameter, decides what the server receives.
 */
package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.DetailedItem;
import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.InvitationEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.RateDataEntity;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.mine.AddressResult;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.data.entity.mine.ChooseAddressEntity;
import com.ixdelio.antmall.data.entity.mine.CollectionGoodEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.data.entity.mine.MemberInfoEntity;
import com.ixdelio.antmall.data.entity.mine.MuchCommentEntity;
import com.ixdelio.antmall.data.entity.mine.ServiceCouponEntity;
import com.ixdelio.antmall.data.entity.order.LogisticEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyOfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.MyOnlineStoreEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MemberApi {
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("shop/address-api/index")
    Observable<BaseData<List<AddressEntity>>> getAddresses();

    /**
     * The float amount is formatted with Float.toString, so very small or very large values go out
     * in exponent form, e.g. 0.0001f is sent as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("pay/pay-antbi-api/sell-antbi")
    Observable<BaseData<AntCoinSellEntity>> sellAntbi(@Field("antbi_price") float antbiPrice);

    /**
     * This returns the untyped BaseData, so callers get only the wrapper with no payload type.
     */
    @FormUrlEncoded
    @POST("shop/address-api/top")
    Observable<BaseData> setDefaultAddress(@Field("maid") int maid);

    /**
     * It uses the same start_page/pages pair as the other paged calls, but its result is a
     * MyOfflineStoreEntity rather than a PageEntity.
     */
    @FormUrlEncoded
    @POST("member/index/my-offline")
    Observable<BaseData<MyOfflineStoreEntity>> getMyOfflineStore(@Field("start_page") int startPage,
                                                          @Field("pages") int pages);

    /**
     * The second parameter, named type, is sent under the key total_page, and getServiceCoupons
     * uses the same layout.
     */
    @FormUrlEncoded
    @POST("coupon/coupon-api/index")
    Observable<BaseData<PageEntity<CouponEntity>>> getCoupons(@Field("status") int status,
                                                       @Field("total_page") int type,
                                                       @Field("pages") int pages);

    /**
     * region_id is a String here, whereas the address and application calls send region ids as
     * numbers.
     */
    @FormUrlEncoded
    @POST("base/index/region-list")
    Observable<BaseData<List<ChooseAddressEntity>>> getRegions(@Field("type") int type, @Field("region_id") String regionId);

    /**
     * Province, city and district go out as p_id, city_id and d_id, the same as in the address
     * calls. nick is sent as name, and the value of intro is sent as invitation_code.
     */
    @FormUrlEncoded
    @POST("audit/index/apply-shop")
    Observable<BaseData> applyShop(@Field("type") int type,
                            @Field("shop_name") String shopName,
                            @Field("p_id") int provinceId,
                            @Field("city_id") int cityId,
                            @Field("d_id") int districtId,
                            @Field("address") String shopAddress,
                            @Field("cid") int cid,  // category id
                            @Field("name") String nick,
                            @Field("phone") String phone,
                            @Field("code") String code,
                            @Field("invitation_code") String intro);

    /**
     * The parameter pid is sent as type. Retrofit expands the voucher list into one voucher[] pair
     * per element, so an empty list sends no voucher key at all.
     */
    @FormUrlEncoded
    @POST("audit/audit-agent-api/audit-maker")
    Observable<BaseData> auditMaker(@Field("type") int pid,
                             @Field("name") String name,
                             @Field("scale") String scale,
                             @Field("phone") String phone,
                             @Field("code") String code,
                             @Field("p_id") int province,
                             @Field("city_id") int city,
                             @Field("d_id") int district,
                             @Field("voucher[]") List<String> images);

    /**
     * The entity is serialized as the request body through the client's Retrofit converter rather
     * than as form fields, and the header fixes the content type to UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("shop/commet-api/batch-add")
    Observable<BaseData> addComments(@Body MuchCommentEntity muchCommentEntity);

    /**
     * The id is a boxed Integer, so a null addId produces a request with no maid field.
     */
    @FormUrlEncoded
    @POST("shop/address-api/delete")
    Observable<BaseData> deleteAddress(@Field("maid") Integer addId);

    /**
     * This has the same fields as addAddress plus maid, which names the address to change. The
     * boxed region ids are left out when null, but maid is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("shop/address-api/modify")
    Observable<BaseData> modifyAddress(@Field("p_id") Integer provinceId,
                                @Field("city_id") Integer cityId, @Field("d_id") Integer distinctId,
                                @Field("name") String name, @Field("tel") String phone,
                                @Field("address") String detail, @Field("maid") int maid, @Field("post_code") String postCode);

    /**
     * Among the address write calls, this is the only one whose reply is typed (AddressResult);
     * setDefaultAddress, modifyAddress and deleteAddress return raw BaseData.
     */
    @FormUrlEncoded
    @POST("shop/address-api/add")
    Observable<BaseData<AddressResult>> addAddress(@Field("p_id") Integer provinceId,
                              @Field("city_id") Integer cityId, @Field("d_id") Integer distinctId,
                              @Field("name") String name, @Field("tel") String phone,
                              @Field("address") String detail, @Field("post_code") String postCode);

    @FormUrlEncoded
    @POST("order/postage-api/affirm")
    Observable<BaseData> confirmReceipt(@Field("order_no") String orderNo);

    /**
     * order_no, paging and status are sent together. A null orderNo leaves out just that key,
     * while the int fields are always present.
     */
    @FormUrlEncoded
    @POST("order/postage-api/index")
    Observable<BaseData<PageEntity<OrderDetailEntity>>> getOrders(@Field("order_no") String orderNo,
                                                           @Field("start_page") int start,
                                                           @Field("pages") int pages,
                                                           @Field("status") int status);

    /**
     * The avatar value is sent as head_url.
     */
    @FormUrlEncoded
    @POST("member/index/change-info")
    Observable<BaseData> updateProfile(@Field("head_url") String avatarId,
                                @Field("nickname") String nickname);

    /**
     * The amounts are Strings, so whatever text the caller supplies is sent as is, with money and
     * extra_money as separate fields.
     */
    @FormUrlEncoded
    @POST("pay/epay/index")
    Observable<BaseData> withdrawMoney(@Field("name") String truename,
                                @Field("bank_name") String bankName,
                                @Field("bank_city") String bankCity,
                                @Field("bank_no") String bankNo,
                                @Field("money") String moneyAmount,
                                @Field("extra_money") String extraMoney);

    /**
     * As in the audit calls, the image list becomes one img_urls[] pair per element.
     */
    @FormUrlEncoded
    @POST("member/index/complaint")
    Observable<BaseData> submitComplaint(@Field("name") String name,
                                  @Field("phone") String phone,
                                  @Field("content") String content,
                                  @Field("img_urls[]") List<String> images);

    /**
     * The varargs arrive as an int array, which Retrofit also expands per element:
     * getCouponsByItems(3, 7) sends item_ids[]=3 and item_ids[]=7, and a call with no ids sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("coupon/coupon-api/list")
    Observable<BaseData<PageEntity<CouponEntity>>> getCouponsByItems(@Field("item_ids[]") int... itemIds);

    /**
     * This mirrors sellAntbi, with the same float field and result type but a different path.
     */
    @FormUrlEncoded
    @POST("pay/pay-antbi-api/buy-antbi")
    Observable<BaseData<AntCoinSellEntity>> buyAntbi(@Field("antbi_price") float antbiPrice);

    @FormUrlEncoded
    @POST("member/index/info")
    Observable<BaseData<UserInfoEntity>> getUserInfo(@Field("type") int type);

    @FormUrlEncoded
    @POST("member/index/my-online")
    Observable<BaseData<MyOnlineStoreEntity>> getMyOnlineStore(@Field("start_page") int startPage,
                                                  @Field("pages") int pages);

    /**
     * It shares the status/total_page/pages layout of getCoupons but returns service coupon pages.
     */
    @FormUrlEncoded
    @POST("member/index/my-service")
    Observable<BaseData<PageEntity<ServiceCouponEntity>>> getServiceCoupons(@Field("status") int status,
                                                                     @Field("total_page") int type,
                                                                     @Field("pages") int pages);

    /**
     * The signature is identical to auditMaker, including pid sent as type; only the path differs.
     */
    @FormUrlEncoded
    @POST("audit/audit-agent-api/audit-agent")
    Observable<BaseData> auditAgent(@Field("type") int pid,
                             @Field("name") String name,
                             @Field("scale") String scale,
                             @Field("phone") String phone,
                             @Field("code") String code,
                             @Field("p_id") int province,
                             @Field("city_id") int city,
                             @Field("d_id") int district,
                             @Field("voucher[]") List<String> images);

    /**
     * The parameter named orderNo is sent as mpid, not as order_no as in confirmReceipt and
     * getOrders.
     */
    @FormUrlEncoded
    @POST("order/postage-api/delete")
    Observable<BaseData> deleteOrder(@Field("mpid") String orderNo);

    /**
     * Item ids go out as items[] pairs, one per argument.
     */
    @FormUrlEncoded
    @POST("shop/collection-api/delete-item")
    Observable<BaseData> deleteCollectionItems(@Field("items[]") int... ids);

    /**
     * This returns the status for the applyShop flow; getAuditMakerStatus and getAuditAgentStatus
     * return the same ApplyProcessEntity for the auditMaker and auditAgent flows.
     */
    @FormUrlEncoded
    @POST("audit/index/isapplyshop")
    Observable<BaseData<ApplyProcessEntity>> getApplyShopStatus(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("shop/collection-api/shop-list")
    Observable<BaseData<PageEntity<RecommendStore>>> getCollectedStores(@Field("start_page") int start,
                                                                 @Field("pages") int pages);

    /**
     * It sends the same mpid field as deleteOrder but to the del-flag endpoint, so the two calls
     * are not interchangeable.
     */
    @FormUrlEncoded
    @POST("order/postage-api/del-flag")
    Observable<BaseData> markOrderDeleted(@Field("mpid") String orderNo);

    /**
     * Shop ids go out as shopid[] pairs, one per argument.
     */
    @FormUrlEncoded
    @POST("shop/collection-api/delete-shop")
    Observable<BaseData> deleteCollectedShops(@Field("shopid[]") int... ids);

    @FormUrlEncoded
    @POST("member/index/my-shop")
    Observable<BaseData<MyStoreEntity>> getMyStore(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("shop/collection-api/index")
    Observable<BaseData<PageEntity<CollectionGoodEntity>>> getCollectedGoods(@Field("start_page") int start,
                                                                   @Field("pages") int pages);

    /**
     * The tracking number is passed as a String under mail_no.
     */
    @FormUrlEncoded
    @POST("order/postage-api/find-mail")
    Observable<BaseData<LogisticEntity>> findLogistics(@Field("mail_no") String mailNumber);

    @FormUrlEncoded
    @POST("audit/audit-agent-api/is-audit-maker")
    Observable<BaseData<ApplyProcessEntity>> getAuditMakerStatus(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("member/index/my-invitationlist")
    Observable<BaseData<InvitationEntity>> getInvitations(@Field("start_page") int start,
                                                   @Field("pages") int pages);

    @FormUrlEncoded
    @POST("audit/audit-agent-api/is-audit-agent")
    Observable<BaseData<ApplyProcessEntity>> getAuditAgentStatus(@Field("defaultParam") int param);

    /**
     * getAntbiDetails, getAntbeiDetails and getPurseDetails share the paging fields and the
     * PageEntity<DetailedItem> result and differ only by path.
     */
    @FormUrlEncoded
    @POST("pay/pay-antbi-api/antbi-detail")
    Observable<BaseData<PageEntity<DetailedItem>>> getAntbiDetails(@Field("start_page") int start,
                                                   @Field("pages") int pages);

    @FormUrlEncoded
    @POST("member/user-data-api/index")
    Observable<BaseData<MemberInfoEntity>> getMemberData(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("pay/pay-antbei-api/antbei-detail")
    Observable<BaseData<PageEntity<DetailedItem>>> getAntbeiDetails(@Field("start_page") int start,
                                                             @Field("pages") int pages);

    @FormUrlEncoded
    @POST("member/index/is-paypass")
    Observable<BaseData<StatusEntity>> getPayPassStatus(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("pay/pay/purse-detail")
    Observable<BaseData<PageEntity<DetailedItem>>> getPurseDetails(@Field("start_page") int start,
                                                            @Field("pages") int pages);

    /**
     * This returns UserInfoEntity like getUserInfo, but from the is-checked endpoint.
     */
    @FormUrlEncoded
    @POST("member/index/is-checked")
    Observable<BaseData<UserInfoEntity>> getCheckStatus(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("pay/pay-antbi-api/percentage")
    Observable<BaseData<RateDataEntity>> getAntbiRate(@Field("defaultParam") int param);

    @FormUrlEncoded
    @POST("audit/auditimg-api/index")
    Observable<BaseData<ImageEntity>> getAuditImages(@Field("type") int type);

}
