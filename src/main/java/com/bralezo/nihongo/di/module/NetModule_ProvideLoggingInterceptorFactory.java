/*
 * Adapts NetModule's provideLoggingInterceptor to Dagger's Factory, so the interceptor can be
 * injected into the OkHttpClient factory. Each get() calls the module, which builds a new
 * interceptor with its level set, and the result is then null-checked.
 */
package com.bralezo.nihongo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module only; the interceptor is built at get().
   */
  public static NetModule_ProvideLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
