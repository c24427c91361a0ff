/*
 * Fills the sessionManager and viewModelFactory fields of a TransactionSummaryFragment by
 * implementing Dagger's MembersInjector. Both providers are kept for the injector's lifetime. Each
 * injectMembers call reads one value from each provider and gives it to a static setter that
 * writes the field directly, so the fields must not be private.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionSummaryFragment_MembersInjector
    implements MembersInjector<TransactionSummaryFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransactionSummaryFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor, but returns the injector typed as the interface.
   */
  public static MembersInjector<TransactionSummaryFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransactionSummaryFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionSummaryFragment instance) {
    // The providers are read anew on every call, session manager before view model factory.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      TransactionSummaryFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      TransactionSummaryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
