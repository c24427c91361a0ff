/*
 * Gives a DifferentListActivity its view model factory and session manager. The two Dagger
 * providers are stored once. Each injectMembers call asks both of them again, factory first, then
 * writes the results through static setters that assign the fields directly. The setters may be
 * called alone with ready values.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DifferentListActivity_MembersInjector implements MembersInjector<DifferentListActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public DifferentListActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DifferentListActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
        return new DifferentListActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
      }

  /**
   * A null instance fails with NullPointerException in the first setter, after only the factory
   * was fetched.
   */
  @Override
  public void injectMembers(DifferentListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(DifferentListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(DifferentListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
