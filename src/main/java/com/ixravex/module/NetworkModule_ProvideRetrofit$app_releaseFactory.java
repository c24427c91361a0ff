/*
 * Supplies the Retrofit instance: get() takes an OkHttpClient from its provider and passes it to
 * NetworkModule.provideRetrofit$app_release. Nothing is stored here, so each get() asks the
 * provider again and calls the module method again.
 */
package com.ixravex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_releaseFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofit$app_releaseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$app_release(module, okHttpClientProvider.get());
  }

  /**
   * create only stores the module and the provider; no client is requested until get().
   */
  public static NetworkModule_ProvideRetrofit$app_releaseFactory create(
        NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofit$app_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit$app_release(
      NetworkModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRetrofit$app_release(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
