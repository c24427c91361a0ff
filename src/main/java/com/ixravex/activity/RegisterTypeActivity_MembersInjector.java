/*
 * Fills a RegisterTypeActivity's viewModelFactory and sessionManager. The providers come in
 * through create or the constructor and stay in final fields. injectMembers turns each one into a
 * value with get() and passes it to the static setter that assigns the field.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing RegisterTypeActivity without constructing it.
 */
public final class RegisterTypeActivity_MembersInjector implements MembersInjector<RegisterTypeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The factory provider comes first, then the session manager, matching the order of the fields
   * and of injection.
   */
  public RegisterTypeActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<RegisterTypeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RegisterTypeActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(RegisterTypeActivity instance) {
    // Two get() calls per injection, so injecting two activities asks each provider twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(RegisterTypeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct assignment, so the activity's field must be visible from this package.
   */
  public static void injectSessionManager(RegisterTypeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
