/*
 * Hooks into Glide's setup to swap the network loader used for GlideUrl models, leaving every
 * other option at its default.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.garlaro.empikfoto.ui.utils.HttpUrlConnectionLoader;

import java.io.InputStream;

import javax.inject.Inject;

/**
 * Glide setup: http(s) images, Google Photos uris included, are loaded through
 * HttpUrlConnectionLoader with the API timeouts. Glide 3 loads the module from a meta-data entry of
 * the manifest's application named after this class, with the value "GlideModule".
 */
public class CustomGlideModule implements GlideModule {

    @Inject
    Context mContext;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide's default cache and decode options are kept.
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registered for the GlideUrl-to-InputStream pair, so it takes the place of Glide's
        // default loader for that pair and every GlideUrl request streams through
        // HttpUrlConnectionLoader.
        glide.register(GlideUrl.class, InputStream.class, new HttpUrlConnectionLoader.Factory(false));
    }
}
