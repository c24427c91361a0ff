/*
 * Sets the two injected fields of a NotificationActivity. The providers given to the constructor
 * or create are kept unchanged. injectMembers asks each one for a value and passes it to the
 * matching static setter, which assigns the field directly, so those fields must be reachable from
 * this package.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing NotificationActivity without constructing it.
 */
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  /**
   * Only the providers are held, so one injector can fill any number of activity instances.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NotificationActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NotificationActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // get() runs on every call, once per provider, with the factory before the session manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(NotificationActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(NotificationActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
