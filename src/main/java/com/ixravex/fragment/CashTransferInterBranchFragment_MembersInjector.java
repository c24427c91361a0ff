/*
 * Fills a CashTransferInterBranchFragment's sessionManager and viewModelFactory fields. The two
 * providers are captured once and never replaced. injectMembers requests a value from each,
 * session manager first, and routes it through a static setter that can also be called on its own.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashTransferInterBranchFragment_MembersInjector implements MembersInjector<CashTransferInterBranchFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashTransferInterBranchFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashTransferInterBranchFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashTransferInterBranchFragment_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashTransferInterBranchFragment instance) {
    // Follows the constructor's order: session manager, then factory. Each provider is consulted
    // exactly once per injection.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A bare field write from outside the fragment, needing package visibility there. No null check
   * is made, so a null session manager is stored.
   */
  public static void injectSessionManager(CashTransferInterBranchFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(CashTransferInterBranchFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
