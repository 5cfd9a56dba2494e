package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.AntBeiEntity;
import com.ixdelio.antmall.data.entity.AntCoinBackEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpCurrentEntity;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.b_2;

/**
 * The lineup_no field is sent as an int in cancelLineUp, while OfflineShopApi.alertLineUp sends
 * order_no as a String.
 */
public interface LineUpApi {

    @FormUrlEncoded
    @POST("lineup/lineup-api/cancel")
    b_2<BaseData<AntBeiEntity>> cancelLineUp(@Field("lineup_no") int lineUpNo);

    @FormUrlEncoded
    @POST("lineup/lineup-api/my-line")
    b_2<BaseData<PageEntity<LineUpEntity>>> getMyLineUps(@Field("start_page") int start,
                                                         @Field("pages") int pages);

    /**
     * Both rebate calls take a day count and return a plain list rather than a page.
     */
    @FormUrlEncoded
    @POST("lineup/lineup-api/rebate")
    b_2<BaseData<List<AntCoinBackEntity>>> getLineUpRebates(@Field("day") int day);

    @FormUrlEncoded
    @POST("lineup/lineup-api/history-line")
    b_2<BaseData<PageEntity<LineUpEntity>>> getLineUpHistory(@Field("start_page") int start,
                                                             @Field("pages") int pages);

    @FormUrlEncoded
    @POST("lineup/lineup-api/rebate-bei")
    b_2<BaseData<List<AntCoinBackEntity>>> getAntbeiRebates(@Field("day") int day);

    @FormUrlEncoded
    @POST("lineup/lineup-api/now-line")
    b_2<BaseData<LineUpCurrentEntity>> getCurrentLineUp(@Field("defaultParam") int param);
}
