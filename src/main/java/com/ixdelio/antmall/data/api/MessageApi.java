/*
 * Retrofit declarations for messages, home content and uploads: mailbox paging and read marking,
 * unread counts, floors, banners, sign-in status and batch file upload. Every call except
 * uploadFiles is a form-encoded POST; uploadFiles sends multipart.
 */
package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.ListUpFileEntity;
import com.ixdelio.antmall.data.entity.MessageEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.StatusEntity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MessageApi {

    @FormUrlEncoded
    @POST("push/mail-api/change-status")
    Observable<BaseData> markMailRead(@Field("mail_id") int mailId);

    @FormUrlEncoded
    @POST("push/mail-api/index")
    Observable<BaseData<PageEntity<MessageEntity>>> getMessages(@Field("start_page") int start, @Field("pages") int pages);

    @FormUrlEncoded
    @POST("floor/index/index")
    Observable<BaseData<PageEntity<FloorEntity>>> getFloors(@Field("type") int type, @Field("start_page") int start, @Field("pages") int pages);

    /**
     * This shares the adv/index/index path with getHomeBanners but adds shop_id. A null shopId is
     * dropped, which makes the request identical to getHomeBanners with the same type.
     */
    @FormUrlEncoded
    @POST("adv/index/index")
    Observable<BaseData<PageEntity<BannerEntity>>> getBanners(@Field("type") int type, @Field("shop_id") String shopId);

    /**
     * Each MultipartBody.Part is written as its own part, so the caller builds each part with its
     * form-data name. An empty list fails when OkHttp builds the body, because a multipart body
     * needs at least one part.
     */
    @Multipart
    @POST("material/index/batch-upload")
    Observable<BaseData<ListUpFileEntity>> uploadFiles(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("push/mail-api/unreadnum")
    Observable<BaseData<MessageNumberEntity>> getUnreadMessageCount(@Field("type") int type);

    @FormUrlEncoded
    @POST("adv/index/index")
    Observable<BaseData<PageEntity<BannerEntity>>> getHomeBanners(@Field("type") int type);

    @FormUrlEncoded
    @POST("member/index/is-sign")
    Observable<BaseData<StatusEntity>> getSignStatus(@Field("defaultType") int defaultType);
}
