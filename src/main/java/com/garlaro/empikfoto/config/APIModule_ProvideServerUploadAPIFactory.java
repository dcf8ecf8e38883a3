/*
 * Provides EmpikUploadAPIService through APIModule.provideServerUploadAPI. get() resolves a
 * Retrofit from its provider and passes it, with the module, to the static helper, which calls the
 * module and checks the result for null.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.EmpikUploadAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideServerUploadAPIFactory
    implements Factory<EmpikUploadAPIService> {
  private final APIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideServerUploadAPIFactory(APIModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmpikUploadAPIService get() {
    // A Retrofit is requested on every call; this class holds no service instance between calls.
    return provideServerUploadAPI(module, retrofitProvider.get());
  }

  public static APIModule_ProvideServerUploadAPIFactory create(APIModule module,
      Provider<Retrofit> retrofitProvider) {
    return new APIModule_ProvideServerUploadAPIFactory(module, retrofitProvider);
  }

  public static EmpikUploadAPIService provideServerUploadAPI(APIModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideServerUploadAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
