/*
 * Fills the session manager and view model factory fields of a CashbookListActivity. The
 * constructor or create keeps two Dagger providers. injectMembers gets a value from each on every
 * call and passes it to a static setter that writes the field directly. Because the setters assign
 * fields directly, those fields cannot be private.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashbookListActivity_MembersInjector
    implements MembersInjector<CashbookListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashbookListActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashbookListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashbookListActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * A null instance fails with NullPointerException inside the first setter, before the second
   * provider is asked.
   */
  @Override
  public void injectMembers(CashbookListActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      CashbookListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      CashbookListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
