/*
 * Injects a CashDepositBankFragment's sessionManager and viewModelFactory from two stored
 * providers. Here the session manager comes first, both in the constructor's parameters and in
 * injection. create mirrors the constructor, and injectMembers pulls one value from each provider
 * per call.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashDepositBankFragment_MembersInjector implements MembersInjector<CashDepositBankFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashDepositBankFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashDepositBankFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashDepositBankFragment_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashDepositBankFragment instance) {
    // Session manager first, then the factory, one get() each. Nothing is cached, so a second call
    // requests new values.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so it must be visible to this package; null is stored
   * as given.
   */
  public static void injectSessionManager(CashDepositBankFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(CashDepositBankFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
