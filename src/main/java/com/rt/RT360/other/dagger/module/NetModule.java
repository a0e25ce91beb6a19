/*
 * Builds the networking objects from the base URL and the Application: a Gson, a disk cache, an
 * OkHttpClient on that cache, a Retrofit on Gson and the client, the DataService that Retrofit
 * creates, a Picasso, and the two named schedulers. Each is @Singleton, so the component builds it
 * once and later requests share it.
 */
package com.rt.RT360.other.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.rt.RT360.model.DataService;
import com.rt.RT360.other.Const;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network graph: one Gson, one HTTP cache and one OkHttpClient, shared by Retrofit and Picasso.
 */
@dagger.Module
public class NetModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the HTTP cache may hold on disk before OkHttp
     * evicts older entries.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    String mBaseUrl;

    public NetModule(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // Placed under the app's cache directory, so the system may clear it when storage runs
        // low.
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit requires the base URL to end in a slash and throws otherwise. The relative
        // edition paths are appended to it.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    DataService providesDataService(Retrofit retrofit) {
        // create builds a proxy that implements every DataService method from its annotations.
        return retrofit.create(DataService.class);
    }

    @Provides
    @Singleton
    Picasso providePicasso(Application app, OkHttpClient mClient) {
        // Images go through the same client, so they share the 10 MB cache with the API responses.
        return new Picasso.Builder(app)
                .downloader(new OkHttp3Downloader(mClient))
                .build();
    }

    @Provides
    @Singleton
    @Named(Const.UI_THREAD)
    Scheduler provideSchedulerUI() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    @Named(Const.IO_THREAD)
    Scheduler provideSchedulerIO() {
        // The shared, unbounded thread pool for blocking IO.
        return Schedulers.io();
    }
}
