/*
 * Sets the viewModelFactory and sessionManager fields of a VoucherBookActivity. Providers are
 * passed view model factory first, matching the field order, and are kept for the injector's
 * lifetime. injectMembers is the provider-backed path, while the static inject methods take
 * already-built objects.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherBookActivity_MembersInjector implements MembersInjector<VoucherBookActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VoucherBookActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<VoucherBookActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VoucherBookActivity_MembersInjector(
        viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(VoucherBookActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectViewModelFactory(
      VoucherBookActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Only this one field changes.
   */
  public static void injectSessionManager(
      VoucherBookActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
