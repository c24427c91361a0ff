/*
 * Supplies NetworkRequest by passing a Retrofit instance from its provider to
 * NetworkModule.providesNetworkRequest on each get(); the factory holds only the module and the
 * provider and builds nothing ahead of time.
 */
package com.ixravex.module;

import com.ixravex.networking.NetworkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This class is used to
 * provide dependencies from outside the project that cannot receive constructor arguments.
 */
public final class NetworkModule_ProvidesNetworkRequestFactory
    implements Factory<NetworkRequest> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesNetworkRequestFactory(NetworkModule module,
                                                       Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NetworkRequest get() {
        // Fetching Retrofit inside get() defers asking for it until a NetworkRequest is actually
        // requested.
        return providesNetworkRequest(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvidesNetworkRequestFactory create(NetworkModule module,
                                                                     Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesNetworkRequestFactory(module, retrofitProvider);
    }

    public static NetworkRequest providesNetworkRequest(NetworkModule instance, Retrofit retrofit) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesNetworkRequest(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
