/*
 * Supplies a TransactionAllActivity with its session manager and view model factory. The two final
 * providers captured by the constructor are the only state. injectMembers reads them, while the
 * static inject methods let a caller assign either field directly with an object it already holds.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionAllActivity_MembersInjector
    implements MembersInjector<TransactionAllActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransactionAllActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransactionAllActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransactionAllActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionAllActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Needs no injector instance, since it never reads a provider.
   */
  public static void injectSessionManager(
      TransactionAllActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      TransactionAllActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
