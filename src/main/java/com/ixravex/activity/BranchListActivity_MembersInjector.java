/*
 * Supplies a BranchListActivity with its session manager and view model factory. The stored Dagger
 * providers are queried each time injectMembers runs. Each value then goes through a static setter
 * that assigns the matching activity field directly. The setters can be called alone to set one
 * field with a ready value.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchListActivity_MembersInjector
    implements MembersInjector<BranchListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BranchListActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BranchListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BranchListActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Session manager first; a null instance throws NullPointerException before the factory provider
   * is used.
   */
  @Override
  public void injectMembers(BranchListActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      BranchListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      BranchListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
