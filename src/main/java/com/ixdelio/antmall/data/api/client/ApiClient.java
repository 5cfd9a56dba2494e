/*
 * Builds one shared OkHttp client and Retrofit instance when the class is first loaded, and hands
 * out service implementations from it. The client has 20-second timeouts, a 10 MiB response cache
 * in the app's cache directory, a body-level logging interceptor in debuggable builds, and the
 * AccessTokenInterceptor. Retrofit parses JSON with Gson using the yyyy-MM-dd HH:mm:ss date format
 * and returns RxJava observables.
 */
package com.ixdelio.antmall.data.api.client;

import android.content.pm.ApplicationInfo;

import com.google.gson.GsonBuilder;
import com.ixdelio.antmall.ui.MApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static OkHttpClient httpClient;

    /**
     * 超时时间
     */
    private static int connectTimeout = 20; // 20 seconds
    private static int readTimeout = connectTimeout; // 20 seconds
    private static int writeTimeout = connectTimeout; //20 seconds

    /**
     * 缓存大小
     */
    private static int cacheSize = 10 * 1024 * 1024; // 10 MiB

    static {
        // Order matters: initRetrofit passes httpClient to the builder, so the client must exist
        // first. Both steps read MApplication.getAppContext(), so that context must be set before
        // this class is first used.
        initHttpClient();
        initRetrofit();
    }

    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    private static void initRetrofit() {
        // RxJava
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(System.getProperty("antmall.api.url", "https://api.shop.example/"))
                .client(httpClient)
                .addConverterFactory(
                        GsonConverterFactory.create(
                                new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        )
                )
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static void initHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        boolean debuggable = (MApplication.getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.cache(new okhttp3.Cache(MApplication.getAppContext().getCacheDir(), cacheSize));
        // Interceptors run in the order added, so the logger sees each request before the token is
        // added, and sees the response after the token interceptor returns.
        httpClient = builder.addInterceptor(interceptor)
                .addInterceptor(new AccessTokenInterceptor()) // 设置公共参数
                .build();
    }

}
