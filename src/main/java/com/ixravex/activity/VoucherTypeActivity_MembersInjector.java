/*
 * Gives a VoucherTypeActivity its view model factory and session manager. The injector only stores
 * two final providers, factory first. No value is requested until injectMembers runs. Then each
 * provider is asked once per call, and its result is written straight onto the activity's fields,
 * which must be visible in this package.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherTypeActivity_MembersInjector implements MembersInjector<VoucherTypeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VoucherTypeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<VoucherTypeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VoucherTypeActivity_MembersInjector(
        viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(VoucherTypeActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectViewModelFactory(
      VoucherTypeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Bypasses sessionManagerProvider.
   */
  public static void injectSessionManager(
      VoucherTypeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
