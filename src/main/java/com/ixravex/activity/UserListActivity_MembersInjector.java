/*
 * Wires a UserListActivity with a SessionManager and a ViewModelFactory taken from stored
 * providers. create and the public constructor are equivalent, and both take the session manager
 * provider first. The injector keeps no per-activity state, so one instance can serve any number
 * of activities.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UserListActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserListActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserListActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(
      UserListActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Takes the factory directly, so no provider is consulted.
   */
  public static void injectViewModelFactory(
      UserListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
