package com.basic.lattercore.net;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service: a GET whose query is the given map; url "" means the base URL itself.
 */
public interface RestService {

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);
}
