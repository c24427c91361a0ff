/*
 * Injects a CustomersActivity with a session manager and a view model factory. Two Dagger
 * providers are held from construction. injectMembers asks each for a value, session manager
 * first, and passes it to a static setter that assigns the activity's field. Those setters also
 * work alone with values already in hand.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomersActivity_MembersInjector implements MembersInjector<CustomersActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomersActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomersActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomersActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * For a null instance, NullPointerException comes from the first setter, before the factory
   * provider is called.
   */
  @Override
  public void injectMembers(CustomersActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      CustomersActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      CustomersActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
