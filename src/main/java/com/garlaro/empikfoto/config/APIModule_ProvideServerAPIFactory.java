/*
 * Provides EmpikMainAPIService by asking APIModule.provideServerAPI to derive it from a Retrofit
 * obtained through retrofitProvider. get() resolves the Retrofit first, then the static helper
 * calls the module and guards against null.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.EmpikMainAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideServerAPIFactory implements Factory<EmpikMainAPIService> {
  private final APIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideServerAPIFactory(APIModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmpikMainAPIService get() {
    return provideServerAPI(module, retrofitProvider.get());
  }

  public static APIModule_ProvideServerAPIFactory create(APIModule module,
      Provider<Retrofit> retrofitProvider) {
    return new APIModule_ProvideServerAPIFactory(module, retrofitProvider);
  }

  public static EmpikMainAPIService provideServerAPI(APIModule instance, Retrofit retrofit) {
    // If the module yields null, this throws NullPointerException with the message below, so
    // consumers can rely on a non-null service.
    return Preconditions.checkNotNull(instance.provideServerAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
