/*
 * Injects a FormListActivity with a session manager and a view model factory. The constructor
 * keeps two Dagger providers. Each injectMembers call asks both for a value and passes the results
 * to static setters, which assign the fields directly. Those setters can also set one field alone
 * with a ready value.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormListActivity_MembersInjector implements MembersInjector<FormListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FormListActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FormListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FormListActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Session manager first; a null instance throws NullPointerException before the factory provider
   * is asked.
   */
  @Override
  public void injectMembers(FormListActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(FormListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(FormListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
