/*
 * Installs a Glide loader that takes every GlideUrl: when ApiUtils.SERVER_PROPERTY is set, each
 * URL is moved to that server through ApiUtils.onServer before an HttpUrlFetcher opens it. The
 * property is read again on each load, and the rewritten URL is also the load's key, so cached
 * images are keyed by the server they came from.
 */
package com.shop.welcome.Networks.ApiUtil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide loads the app's images from the hosts the code names; with the "welcome.server" setting of ApiUtils it loads
 * them from that server instead, keeping the path. Registered in the manifest.
 */
public class ImageServerModule implements GlideModule {

    /**
     * Left empty, so Glide keeps its default options.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for GlideUrl to InputStream, so this
        // factory serves every such load.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // Only scheme, host and port change; a path such as /p/a.jpg and any query
                        // are kept.
                        GlideUrl onServer = System.getProperty(ApiUtils.SERVER_PROPERTY) == null ? url
                                : new GlideUrl(ApiUtils.onServer(url.toStringUrl()).toString());
                        // 2500 is the fetcher's timeout in milliseconds.
                        return new LoadData<>(onServer, new HttpUrlFetcher(onServer, 2500));
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
