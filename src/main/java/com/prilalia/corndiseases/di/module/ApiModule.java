/*
 * Builds the Retrofit stack for CornApi: a singleton RestAdapter wraps the injected OkHttpClient,
 * and a singleton CornApi implementation is created from that adapter.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.api.CornApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

@dagger.Module
public class ApiModule {
    /**
     * Every CornApi request path is resolved against this base URL, unless the system property
     * ENDPOINT_PROPERTY names another one.
     */
    public static final String ENDPOINT = "https://cornapp.example/api/";
    /**
     * The property is read only when the RestAdapter is built, so setting it after the singleton
     * adapter exists changes nothing.
     */
    public static final String ENDPOINT_PROPERTY = "corndiseases.endpoint";

    @Provides
    @Singleton
    public CornApi provideGeoQuestApi(RestAdapter restAdapter) {
        return restAdapter.create(CornApi.class);
    }

    @Provides
    @Singleton
    public RestAdapter provideApiRestAdapter(OkHttpClient okHttpClient) {
        // FULL logging writes the headers, bodies and metadata of every request and response to
        // the log.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(ENDPOINT_PROPERTY, ENDPOINT))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(okHttpClient))
                .build();
    }
}
