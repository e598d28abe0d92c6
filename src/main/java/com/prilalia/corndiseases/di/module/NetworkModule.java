/*
 * Provides the app-wide OkHttpClient, backed by a disk cache in an "http" folder under the
 * Context's cache directory.
 */
package com.prilalia.corndiseases.di.module;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the upper bound on the on-disk response cache.
     */
    public static final int HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024;

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();

        Cache cache = null;
        File cacheDir = new File(context.getCacheDir(), "http");
        // If Cache creation throws, cache stays null, and setCache(null) leaves the client running
        // without a response cache.
        try {
            cache = new Cache(cacheDir, HTTP_DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        okHttpClient.setCache(cache);

        return okHttpClient;
    }
}
