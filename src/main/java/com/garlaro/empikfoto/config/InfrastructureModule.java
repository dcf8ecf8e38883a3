/*
 * Binds the local storage and platform interfaces to their implementations, so Dagger can inject
 * LocalStorageRepository and Platform without callers naming the concrete classes.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.Platform;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.infrastructure.PlatformImpl;

import dagger.Binds;

@dagger.Module
public abstract class InfrastructureModule {

    @Binds
    public abstract LocalStorageRepository bindFilesRepository(FileBasedLocalStorageRepository fileBasedLocalStorageRepository);

    /**
     * Package-private, unlike the other binding; Dagger accepts either visibility.
     */
    @Binds
    abstract Platform bindPlatform(PlatformImpl platform);
}
