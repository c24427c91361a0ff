/*
 * Gives a CashbookDraftListFragment its sessionManager and viewModelFactory. The constructor and
 * create keep two providers, ordered session manager first. Values are fetched only when
 * injectMembers runs, one get() per provider for each fragment handed in.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashbookDraftListFragment_MembersInjector implements MembersInjector<CashbookDraftListFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashbookDraftListFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashbookDraftListFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashbookDraftListFragment_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashbookDraftListFragment instance) {
    // The session manager is written before the factory. Calling this again on the same fragment
    // overwrites both fields with new provider results.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be accessible from this package; a null
   * argument is kept as null.
   */
  public static void injectSessionManager(CashbookDraftListFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(CashbookDraftListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
