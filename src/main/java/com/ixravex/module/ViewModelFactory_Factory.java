/*
 * Builds ViewModelFactory objects for Dagger straight from its constructor, with no module
 * involved: get() fetches a NetworkService, a DBHelper and a BaseView from the three providers and
 * passes them to newInstance. There is no null check, because a constructor call cannot yield
 * null.
 */
package com.ixravex.module;

import com.ixravex.networking.NetworkService;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.uiView.BaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<DBHelper> dbHelperProvider;

    private final Provider<BaseView> baseViewProvider;

    public ViewModelFactory_Factory(Provider<NetworkService> networkServiceProvider,
                                    Provider<DBHelper> dbHelperProvider, Provider<BaseView> baseViewProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.baseViewProvider = baseViewProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Providers are queried in constructor-argument order (network service, database helper,
        // view), and each get() builds a new ViewModelFactory.
        return newInstance(networkServiceProvider.get(), dbHelperProvider.get(), baseViewProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<NetworkService> networkServiceProvider,
                                                  Provider<DBHelper> dbHelperProvider, Provider<BaseView> baseViewProvider) {
        return new ViewModelFactory_Factory(networkServiceProvider, dbHelperProvider, baseViewProvider);
    }

    public static ViewModelFactory newInstance(NetworkService networkService, DBHelper dbHelper,
                                               BaseView baseView) {
        return new ViewModelFactory(networkService, dbHelper, baseView);
    }
}
