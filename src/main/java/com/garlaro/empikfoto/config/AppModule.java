/*
 * Holds one Context given at construction and hands it to the dependency graph, where @Singleton
 * makes every injection in a component share that same instance.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Context the application graph is built on: the application itself, or the
 * receiver's context when a component is built outside the application.
 */
@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }
}
