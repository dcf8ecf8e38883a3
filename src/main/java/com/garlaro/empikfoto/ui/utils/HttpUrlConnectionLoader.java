/*
 * Glide image loader that turns a GlideUrl into an InputStream fetcher. Glide asks the Factory to
 * build a loader, and the factory injects the repository and helper into it through the
 * application. Each load then gets a new CustomTimeoutsHttpUrlFetcher carrying those two objects
 * and the unsafe flag.
 */
package com.garlaro.empikfoto.ui.utils;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;

import java.io.InputStream;

import javax.inject.Inject;

public class HttpUrlConnectionLoader implements ModelLoader<GlideUrl, InputStream> {

    @Inject
    GooglePhotosRepository googlePhotosRepository;
    @Inject
    GooglePhotosHelper googlePhotosHelper;

    private boolean unsafe;

    private HttpUrlConnectionLoader(boolean unsafe) {
        this.unsafe = unsafe;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // The requested width and height are ignored, and both injected fields are still null here
        // if injection has not run first.
        return new CustomTimeoutsHttpUrlFetcher(model, unsafe, googlePhotosRepository, googlePhotosHelper);
    }

    /**
     * Factory for {@link HttpUrlConnectionLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private boolean unsafe;

        public Factory(boolean unsafe) {
            this.unsafe = unsafe;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            // The context passed in must be the EmpikApplication instance, otherwise this cast
            // throws ClassCastException.
            HttpUrlConnectionLoader loader = new HttpUrlConnectionLoader(unsafe);
            ((EmpikApplication) context).inject(loader);
            return loader;
        }

        @Override
        public void teardown() {
            // Do nothing, this instance has no resources.
        }
    }

}
