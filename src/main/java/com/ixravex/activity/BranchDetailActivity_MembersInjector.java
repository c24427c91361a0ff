/*
 * Writes a session manager and a view model factory into a BranchDetailActivity. The constructor
 * keeps the two Dagger providers. injectMembers then fetches a value from each, in that order, and
 * passes it to a static setter that assigns the activity field directly. Without this call both
 * fields stay unset.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchDetailActivity_MembersInjector
    implements MembersInjector<BranchDetailActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BranchDetailActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BranchDetailActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BranchDetailActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * A null instance fails with NullPointerException in the first setter, after only the session
   * manager was fetched.
   */
  @Override
  public void injectMembers(BranchDetailActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      BranchDetailActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      BranchDetailActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
