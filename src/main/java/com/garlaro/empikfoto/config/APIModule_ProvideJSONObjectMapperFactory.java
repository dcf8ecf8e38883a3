/*
 * Stateless Dagger factory for the shared ObjectMapper: the module method is static, so no module
 * is held and create() always returns the single INSTANCE. Each get() still builds a new mapper,
 * and a null result fails checkNotNull.
 */
package com.garlaro.empikfoto.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideJSONObjectMapperFactory implements Factory<ObjectMapper> {
  private static final APIModule_ProvideJSONObjectMapperFactory INSTANCE = new APIModule_ProvideJSONObjectMapperFactory();

  @Override
  public ObjectMapper get() {
    return provideJSONObjectMapper();
  }

  public static APIModule_ProvideJSONObjectMapperFactory create() {
    return INSTANCE;
  }

  public static ObjectMapper provideJSONObjectMapper() {
    return Preconditions.checkNotNull(APIModule.provideJSONObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
