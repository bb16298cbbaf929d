/*
 * Every call builds a new OkHttp client and a new Retrofit instance, with Gson for bodies and
 * RxJava 2 Flowables as call results.
 */
package com.mimeren.cti.cpc_network;

import android.content.Context;

import com.mimeren.cti.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.SpUtil;

/**
 * Builds the ApiService. The backend address is the "base_url" setting (default: the base_url
 * string); every request carries the session's "uuid".
 */
public class ApiClient {

    public static ApiService create(Context context) {
        SpUtil spUtil = new SpUtil(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("uuid", spUtil.get("uuid", "")).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(spUtil.get("base_url", context.getString(R.string.base_url)))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
