/*
 * Supplies the OkHttp Cache: get() fetches the cache directory File from its provider and passes
 * it to NetworkModule.providesCache, calling both again on each get() since nothing is stored.
 */
package com.ixravex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * This class is used to
 * provide dependencies from outside the project that cannot receive constructor arguments.
 */

public final class NetworkModule_ProvidesCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public NetworkModule_ProvidesCacheFactory(NetworkModule module,
      Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return providesCache(module, cacheFileProvider.get());
  }

  public static NetworkModule_ProvidesCacheFactory create(NetworkModule module,
      Provider<File> cacheFileProvider) {
    return new NetworkModule_ProvidesCacheFactory(module, cacheFileProvider);
  }

  public static Cache providesCache(NetworkModule instance, File cacheFile) {
    // checkNotNull turns a null Cache from the module into a NullPointerException carrying this
    // message rather than a null return.
    return Preconditions.checkNotNull(instance.providesCache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
