/*
 * Supplies NetworkService objects to Dagger: each get() asks the stored NetworkRequest provider
 * for a request and passes it to the module's providesNetworkService. If the module returns null,
 * the static helper throws a NullPointerException with the given message instead of returning it.
 */
package com.ixravex.module;

import com.ixravex.networking.NetworkRequest;
import com.ixravex.networking.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkServiceFactory implements Factory<NetworkService> {
    private final NetworkModule module;

    private final Provider<NetworkRequest> networkRequestProvider;

    public NetworkModule_ProvidesNetworkServiceFactory(NetworkModule module,
                                                       Provider<NetworkRequest> networkRequestProvider) {
        this.module = module;
        this.networkRequestProvider = networkRequestProvider;
    }

    @Override
    public NetworkService get() {
        // The request is fetched on each get(), not in the constructor, so the provider is only
        // consulted when a service is actually asked for.
        return providesNetworkService(module, networkRequestProvider.get());
    }

    public static NetworkModule_ProvidesNetworkServiceFactory create(NetworkModule module,
                                                                     Provider<NetworkRequest> networkRequestProvider) {
        return new NetworkModule_ProvidesNetworkServiceFactory(module, networkRequestProvider);
    }

    public static NetworkService providesNetworkService(NetworkModule instance,
                                                        NetworkRequest networkRequest) {
        return Preconditions.checkNotNull(instance.providesNetworkService(networkRequest), "Cannot return null from a non-@Nullable @Provides method");
    }
}
