/*
 * Fills the ViewModelFactory and SessionManager fields of an existing LoginActivity from two
 * providers held since construction. injectMembers reads both providers and hands the values to
 * the static inject methods, which assign them directly.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing LoginActivity without constructing it.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Here the factory provider comes first. The two Provider types differ, so passing them in the
   * other order is a type error rather than a silent mix-up of the fields.
   */
  public LoginActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The factory is assigned before the session manager, matching the constructor's argument
    // order.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
