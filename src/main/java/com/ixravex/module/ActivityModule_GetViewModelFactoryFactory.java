/*
 * Supplies a ViewModelFactory to the dependency graph: get() pulls a NetworkService, DBHelper and
 * BaseView from their providers and hands them to ActivityModule.getViewModelFactory. Nothing is
 * stored between calls, so every get() asks the three providers again and calls the module method
 * again.
 */
package com.ixravex.module;

import com.ixravex.networking.NetworkService;
import com.ixravex.roomDB.DBHelper;
import com.ixravex.uiView.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_GetViewModelFactoryFactory
    implements Factory<ViewModelFactory> {
  private final ActivityModule module;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<BaseView> baseViewProvider;

  public ActivityModule_GetViewModelFactoryFactory(
      ActivityModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<BaseView> baseViewProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Provider results are passed in the module method's parameter order: network service,
    // database helper, then base view.
    return getViewModelFactory(module, networkServiceProvider.get(), dbHelperProvider.get(), baseViewProvider.get());
  }

  public static ActivityModule_GetViewModelFactoryFactory create(ActivityModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<BaseView> baseViewProvider) {
    return new ActivityModule_GetViewModelFactoryFactory(module, networkServiceProvider, dbHelperProvider, baseViewProvider);
  }

  public static ViewModelFactory getViewModelFactory(ActivityModule instance,
      NetworkService networkService, DBHelper dbHelper, BaseView baseView) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module method returns null, so a caller never receives a null factory from here.
    return Preconditions.checkNotNull(instance.getViewModelFactory(networkService, dbHelper, baseView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
