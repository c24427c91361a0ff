/*
 * Supplies an OkHttp Interceptor built by NetworkModule.providesInterceptor from a SessionManager
 * that get() takes from its provider; each get() asks the provider again and calls the module
 * method again.
 */
package com.ixravex.module;

import com.ixravex.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvidesInterceptorFactory(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    return providesInterceptor(module, sessionManagerProvider.get());
  }

  /**
   * create only stores the module and the provider; no session manager is requested until get().
   */
  public static NetworkModule_ProvidesInterceptorFactory create(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvidesInterceptorFactory(module, sessionManagerProvider);
  }

  public static Interceptor providesInterceptor(NetworkModule instance,
      SessionManager sessionManager) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.providesInterceptor(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
