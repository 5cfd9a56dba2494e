/*
 * Retrofit declarations for the line-up feature. Each method is a form-encoded POST whose
 * Observable emits the server's BaseData wrapper. Callers page through current and past line-ups,
 * cancel one by its number, and fetch two kinds of rebate list filtered by a day value.
 */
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

import rx.Observable;

public interface LineUpApi {

    @FormUrlEncoded
    @POST("lineup/lineup-api/cancel")
    Observable<BaseData<AntBeiEntity>> cancelLineUp(@Field("lineup_no") int lineUpNo);

    /**
     * The start_page and pages pair is shared with getLineUpHistory, and both replies come wrapped
     * in a PageEntity.
     */
    @FormUrlEncoded
    @POST("lineup/lineup-api/my-line")
    Observable<BaseData<PageEntity<LineUpEntity>>> getMyLineUps(@Field("start_page") int start,
                                                         @Field("pages") int pages);

    @FormUrlEncoded
    @POST("lineup/lineup-api/rebate")
    Observable<BaseData<List<AntCoinBackEntity>>> getLineUpRebates(@Field("day") int day);

    @FormUrlEncoded
    @POST("lineup/lineup-api/history-line")
    Observable<BaseData<PageEntity<LineUpEntity>>> getLineUpHistory(@Field("start_page") int start,
                                                             @Field("pages") int pages);

    /**
     * This takes the same day field and returns the same result type as getLineUpRebates, but from
     * a separate endpoint, so the two lists come from different server queries.
     */
    @FormUrlEncoded
    @POST("lineup/lineup-api/rebate-bei")
    Observable<BaseData<List<AntCoinBackEntity>>> getAntbeiRebates(@Field("day") int day);

    @FormUrlEncoded
    @POST("lineup/lineup-api/now-line")
    Observable<BaseData<LineUpCurrentEntity>> getCurrentLineUp(@Field("defaultParam") int param);
}
