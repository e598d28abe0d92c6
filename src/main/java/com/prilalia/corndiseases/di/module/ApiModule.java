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
     * Every CornApi request path is resolved against this base URL.
     */
    public static final String ENDPOINT = "https://cornapp.example/api/";

    @Provides
    @Singleton
    public CornApi provideGeoQuestApi(RestAdapter restAdapter) {
        return restAdapter.create(CornApi.class);
    }

    /**
     * Singleton, so one adapter and one OkHttp client, with its disk cache, serve every CornApi
     * call.
     */
    @Provides
    @Singleton
    public RestAdapter provideApiRestAdapter(OkHttpClient okHttpClient) {
        return new RestAdapter.Builder()
                .setEndpoint(ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient(okHttpClient))
                .build();
    }
}
