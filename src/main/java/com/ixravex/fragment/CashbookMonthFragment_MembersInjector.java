/*
 * Supplies a CashbookMonthFragment with its SessionManager and ViewModelFactory through Dagger's
 * MembersInjector interface. Both providers are captured at construction. Each injectMembers call
 * reads one object from each provider and routes it through a static helper that writes the
 * fragment's field directly, so those fields must be reachable from this package.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashbookMonthFragment_MembersInjector
    implements MembersInjector<CashbookMonthFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashbookMonthFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashbookMonthFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashbookMonthFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashbookMonthFragment instance) {
    // The session manager is assigned before the view model factory. Each provider is read afresh
    // per call, so injecting twice may yield new or shared objects depending on binding scope.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      CashbookMonthFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      CashbookMonthFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
