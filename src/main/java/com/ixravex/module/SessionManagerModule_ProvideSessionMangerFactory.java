/*
 * Supplies SessionManager objects to Dagger: get() pulls a Context from its provider and hands it
 * to the module's provideSessionManger, whose result must be non-null or a NullPointerException is
 * thrown.
 */
package com.ixravex.module;

import android.content.Context;

import com.ixravex.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerModule_ProvideSessionMangerFactory implements Factory<SessionManager> {

    private final SessionManagerModule module;

    private final Provider<Context> contextProvider;

    public SessionManagerModule_ProvideSessionMangerFactory(SessionManagerModule module,
                                                            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SessionManager get() {
        // A Context is requested on every get(), so the factory keeps no Context of its own, only
        // the module and the provider.
        return provideSessionManger(module, contextProvider.get());
    }

    public static SessionManagerModule_ProvideSessionMangerFactory create(
            SessionManagerModule module, Provider<Context> contextProvider) {
        return new SessionManagerModule_ProvideSessionMangerFactory(module, contextProvider);
    }

    /**
     * Lets a caller that already holds a module and a Context get the checked result without
     * building a factory.
     */
    public static SessionManager provideSessionManger(SessionManagerModule instance,
                                                      Context context) {
        return Preconditions.checkNotNull(instance.provideSessionManger(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
