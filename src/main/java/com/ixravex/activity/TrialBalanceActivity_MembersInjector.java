/*
 * Sets a TrialBalanceActivity's viewModelFactory and sessionManager from two providers. Unlike the
 * session-first injectors beside it, both the constructor and create take the view model factory
 * provider first. The two parameter types differ, so swapped arguments fail to compile rather than
 * mis-wire.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialBalanceActivity_MembersInjector
    implements MembersInjector<TrialBalanceActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TrialBalanceActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TrialBalanceActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TrialBalanceActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TrialBalanceActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectViewModelFactory(
      TrialBalanceActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Leaves viewModelFactory untouched.
   */
  public static void injectSessionManager(
      TrialBalanceActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
