/*
 * Supplies OkHttpClient objects to Dagger by fetching an Interceptor and a Cache from their
 * providers on each get() and passing both to the module's providesOkHttpClient. The static helper
 * checks the module's result and throws NullPointerException if it is null, so callers never
 * receive a null client.
 */
package com.ixravex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Interceptor> interceptorProvider;

    private final Provider<Cache> cacheProvider;

    public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
                                                     Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // Providers are queried in argument order, interceptor first and then cache; if either
        // throws, the module method is never reached.
        return providesOkHttpClient(module, interceptorProvider.get(), cacheProvider.get());
    }

    public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
                                                                   Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider) {
        return new NetworkModule_ProvidesOkHttpClientFactory(module, interceptorProvider, cacheProvider);
    }

    public static OkHttpClient providesOkHttpClient(NetworkModule instance,
                                                    Interceptor interceptor, Cache cache) {
        return Preconditions.checkNotNull(instance.providesOkHttpClient(interceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
