/*
 * Supplies the AppDB instance by calling AppDBModule.provideAppDatabase with a Context taken from
 * the context provider on each get(); no database instance is kept in this factory.
 */
package com.ixravex.module;

import android.content.Context;

import com.ixravex.roomDB.AppDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This provides methods helps to create dependencies.
 */
public final class AppDBModule_ProvideAppDatabaseFactory implements Factory<AppDB> {
  private final AppDBModule module;

  private final Provider<Context> contextProvider;

  public AppDBModule_ProvideAppDatabaseFactory(AppDBModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDB get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  /**
   * create only wires the module and the provider together; no context is requested and no
   * database is built until get() runs.
   */
  public static AppDBModule_ProvideAppDatabaseFactory create(AppDBModule module,
      Provider<Context> contextProvider) {
    return new AppDBModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDB provideAppDatabase(AppDBModule instance, Context context) {
    // A null database from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
