/*
 * Sets a CashbookListFragment's sessionManager and viewModelFactory fields under Dagger's
 * MembersInjector contract. The constructor keeps both providers. injectMembers takes one value
 * from each and passes it to a static setter that assigns the field directly, so those fields must
 * remain visible inside this package.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashbookListFragment_MembersInjector
    implements MembersInjector<CashbookListFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashbookListFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashbookListFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashbookListFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashbookListFragment instance) {
    // The session manager goes in first. The providers are queried on every call, so whether a
    // repeated injection reuses objects depends on their bindings.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      CashbookListFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      CashbookListFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
