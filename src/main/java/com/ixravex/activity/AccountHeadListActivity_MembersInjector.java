/*
 * Gives an AccountHeadListActivity its session manager and view model factory. The two providers
 * are kept from construction. Each injectMembers call takes a value from both and writes it
 * straight into the activity through the static setters, which callers may also use alone with
 * values they already hold.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountHeadListActivity_MembersInjector
    implements MembersInjector<AccountHeadListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AccountHeadListActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountHeadListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AccountHeadListActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The session manager is set before the factory; a null instance fails with NullPointerException
   * inside the first setter.
   */
  @Override
  public void injectMembers(AccountHeadListActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      AccountHeadListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      AccountHeadListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
