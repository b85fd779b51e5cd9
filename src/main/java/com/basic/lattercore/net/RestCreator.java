package com.basic.lattercore.net;

import com.basic.lattercore.app.Suns;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service on first use, with the base URL from Suns.getApiHost()
 * (so Suns.init must run before the first request).
 */
public final class RestCreator {

    private RestCreator() {
    }

    public static RestService getRxRestService() {
        return RxRestServiceHolder.REST_SERVICE;
    }

    private static final class RxRestServiceHolder {
        private static final RestService REST_SERVICE = new Retrofit.Builder()
                .baseUrl(Suns.getApiHost())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RestService.class);
    }
}
