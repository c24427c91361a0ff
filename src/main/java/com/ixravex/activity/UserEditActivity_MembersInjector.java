/*
 * Populates a UserEditActivity's sessionManager and viewModelFactory. The injector holds one
 * provider per field, set once in the constructor and never replaced. Each injectMembers call
 * draws from both providers and stores the results on the activity. The two static methods assign
 * a single field from an existing object instead.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserEditActivity_MembersInjector implements MembersInjector<UserEditActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UserEditActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserEditActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserEditActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserEditActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(
      UserEditActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      UserEditActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
