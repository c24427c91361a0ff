/*
 * Supplies a File by handing a Context from its provider to NetworkModule.providesCacheFile on
 * each get(); the factory keeps only the module and the provider.
 */
package com.ixravex.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesCacheFileFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesCacheFile(module, contextProvider.get());
  }

  /**
   * create stores the arguments; the context is not requested until get().
   */
  public static NetworkModule_ProvidesCacheFileFactory create(NetworkModule module,
        Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesCacheFileFactory(module, contextProvider);
  }

  public static File providesCacheFile(NetworkModule instance, Context context) {
    // A null File from the module stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
