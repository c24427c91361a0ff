/*
 * Sets the two injected fields of an AccountGroupListActivity from a pair of Dagger providers. The
 * constructor or create only stores the providers. Later, injectMembers pulls one value from each
 * and hands it to a static setter that writes the activity's field directly.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountGroupListActivity_MembersInjector
    implements MembersInjector<AccountGroupListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AccountGroupListActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountGroupListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AccountGroupListActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get on each provider for every activity, session manager first; a null instance throws
   * NullPointerException in the first setter, before the second provider is asked.
   */
  @Override
  public void injectMembers(AccountGroupListActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private.
   */
  public static void injectSessionManager(
      AccountGroupListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      AccountGroupListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
