package com.ixdelio.antmall.data.api;

import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.SignEntity;
import com.ixdelio.antmall.data.entity.mine.SignInfoEntity;
import com.ixdelio.antmall.data.entity.mine.SignSuccessEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描    述：用户业务
 */
public interface MemberService {

    /** -------------------------------------用户相关-------------------------------------------- **/

    /**
     * 注册：
     * 返回登录token，注册成功直接登录
     *
     * @param phone    手机号
     * @param password 登录密码
     * @param code     验证码
     */
    @FormUrlEncoded
    @POST("member/index/register")
    Observable<BaseData<AccessToken>> register(@Field("phone") String phone,
                                        @Field("password") String password,
                                        @Field("code") String code,
                                        @Field("invitation_code") String invitation_code,
                                        @Field("paypass") String paypass,
                                        @Field("img_code") String img_code);
    /**
     * 登录：
     * 返回登录token
     *
     * @param login    手机号或者商家账号
     * @param password 登录密码
     * @param type     类型  1：手机号   2：商家POS账号
     */
    @FormUrlEncoded
    @POST("member/index/login")
    Observable<BaseData<AccessToken>> loginWithPassword(@Field("login") String login, @Field("password") String password,
                                                 @Field("type") int type);
    /**
     * @param login    手机号或者商家账号
     * @param password 登录密码
     * @param type     类型  1：手机号   2：商家POS账号
     */
    @FormUrlEncoded
    @POST("member/index/login")
    Call<BaseData<AccessToken>> login(@Field("login") String login, @Field("password") String password,
                                      @Field("type") int type);
    /**
     * 微信登录：
     *
     * @param openid 用户标识
     * @param type   类型  1：App   2：公众号
     */
    @FormUrlEncoded
    @POST("member/index/wechat-login")
    Observable<BaseData<AccessToken>> wechatLogin(@Field("openid") String openid, @Field("type") int type);

    /**
     * 微信登录之后，注册
     */
    @FormUrlEncoded
    @POST("member/index/wechat-register")
    Observable<BaseData<AccessToken>> wechatRegister(@Field("phone") String phone,
                                              @Field("password") String password,
                                              @Field("code") String code,
                                              @Field("openid") String openid,
                                              @Field("invitation_code") String invitation_code,
                                              @Field("paypass") String paypass);

    /**
     * 忘记密码 , 修改密码
     *
     * @param phone    手机号
     * @param password 新密码
     * @param code     验证码
     */
    @FormUrlEncoded
    @POST("member/index/forget")
    Observable<BaseData> forgetPassword(@Field("phone") String phone,
                                 @Field("password") String password,
                                 @Field("code") String code);

    /**
     * 发送找回密码的验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/index/forget")
    Observable<BaseData> sendForgetCode(@Field("phone") String phone);

    /**
     * 发送 注册 验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/index/register")
    Observable<BaseData> sendRegisterCode(@Field("phone") String phone);

    /**
     * 验证 注册 验证码
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("member/index/check-code")
    Observable<BaseData> checkCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * 发送 商账户  提现，发送验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/index/apply")
    Observable<BaseData> sendApplyCode(@Field("phone") String phone);

    /**
     * 发送 修改  支付密码  验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/index/findpaypass")
    Observable<BaseData> sendFindPayCode(@Field("phone") String phone);

    /**
     * 修改密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    @FormUrlEncoded
    @POST("member/index/reset")
    Observable<BaseData> resetPassword(@Field("oldpwd") String oldPwd,
                                @Field("newpwd") String newPwd);

    /**
     * 验证 修改  支付密码每次找回密码的验证码
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("member/index/findpaypass")
    Observable<BaseData> resetPayPassword(@Field("phone") String phone,
                                   @Field("code") String code,
                                   @Field("newpaypass") String newPayPass);

    /**
     * 微信绑定手机号
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("member/index/bind-phone")
    Observable<BaseData> bindPhone(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 微信绑定手机号 发送验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/index/bind-phone")
    Observable<BaseData> sendBindPhoneCode(@Field("phone") String phone);

    /**
     * 行为分析 记录分享的统计次数
     */
    @FormUrlEncoded
    @POST("member/user-data-api/share")
    Observable<BaseData> recordShare(@Field("defaultParam") int defaultParam);

    /**
     * 验证商家实名信息
     *
     * @param name   商家名称
     * @param cardno 身份证号
     */
    @FormUrlEncoded
    @POST("member/index/check-idcard")
    Observable<BaseData> checkIdCard(@Field("name") String name, @Field("cardno") String cardno);

    /**
     * 验证  修改  支付密码
     */
    @FormUrlEncoded
    @POST("member/index/check-paypw")
    Observable<BaseData> checkPayPassword(@Field("old_password") String old_password);

    /**
     * 修改  支付密码
     */
    @FormUrlEncoded
    @POST("member/index/change-paypw")
    Observable<BaseData> changePayPassword(@Field("old_password") String old_password,
                                    @Field("New_password") String new_password);

    /**
     * 签到
     *
     * @param defaultParam 默认参数
     */
    @FormUrlEncoded
    @POST("/info/news-api/sign")
    Observable<BaseData<SignSuccessEntity>> signNews(@Field("defaultParam") int defaultParam);

    /**
     * 签到情况
     *
     * @param defaultParam 默认参数
     */
    @FormUrlEncoded
    @POST("/info/news-api/sign-detail")
    Observable<BaseData<SignInfoEntity>> getSignDetail(@Field("defaultParam") int defaultParam);

    /**
     * 调用微信获取预支付交易会话标识
     *
     * @param mpid  关联主订单id
     * @param price 金额
     */
    @FormUrlEncoded
    @POST("/pay/pay/make-pay")
    Observable<BaseData<WXPayOrderInfoEntity>> makeWxPay(@Field("mpid") String mpid, @Field("price") String price);

    /**
     * 调用支付宝获取预支付交易会话标识
     *
     * @param mpid  关联主订单id
     * @param price 金额
     */
    @FormUrlEncoded
    @POST("pay/pay-api/make")
    Observable<BaseData<AlipayOrderInfoEntity>> makeAlipayPay(@Field("mpid") String mpid, @Field("price") String price);

    /**
     * 获取签到状态 废弃
     *
     * @param token 令牌
     */
    @Deprecated
    @FormUrlEncoded
    @POST("gift/sign-api/index")
    Observable<BaseData<SignEntity>> getSignStatus(@Field("access_token") String token);

    /**
     * 签到 废弃
     *
     * @param type 1:七日签到,2:任意一天
     */
    @Deprecated
    @FormUrlEncoded
    @POST("gift/sign-api/sign")
    Observable<BaseData> signIn(@Field("type") int type);

    /**
     * 领取签到相关奖励
     *
     * @param said 领取奖励flag  7：七天签到奖励 1-就任意一天签到奖励
     */
    @FormUrlEncoded
    @POST("gift/sign-api/receive-gift")
    Observable<BaseData> receiveGift(@Field("said") int said);

    /**
     * 获取配置
     *
     * @param type 配置类型
     */
    @FormUrlEncoded
    @POST("base/index/config")
    Observable<BaseData> getConfig(@Field("type") int type);

}
