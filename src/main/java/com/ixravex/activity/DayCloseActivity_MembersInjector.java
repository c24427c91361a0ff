/*
 * Sets a DayCloseActivity's view model factory and session manager from Dagger providers. The
 * factory is listed and injected first here, in the constructor, create and injectMembers alike.
 * Each injection call fetches fresh values from both stored providers and writes them directly
 * into the activity fields.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayCloseActivity_MembersInjector implements MembersInjector<DayCloseActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public DayCloseActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DayCloseActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
        return new DayCloseActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
      }

  /**
   * A null instance throws NullPointerException in the factory setter, before the session manager
   * provider is queried.
   */
  @Override
  public void injectMembers(DayCloseActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(DayCloseActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(DayCloseActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
