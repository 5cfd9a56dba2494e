/*
 * Builds a new OkHttp and Retrofit client on every call and returns the login call without running
 * it, so the caller decides whether to execute it synchronously or enqueue it.
 */
package com.ixdelio.antmall.data.cache;

import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginApi {

    /**
     * The type string must hold a decimal integer, since Integer.valueOf throws
     * NumberFormatException otherwise; for example "2" passes 2 to MemberService.login.
     */
    public static Call<BaseData<AccessToken>> fetchAccessToken(String phone,
                                                               String password, String type) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // the login body carries the password and the response the token
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(interceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("antmall.api.url", "https://api.shop.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MemberService service = retrofit.create(MemberService.class);
        return service.login(phone, password, Integer.valueOf(type));
    }

}
