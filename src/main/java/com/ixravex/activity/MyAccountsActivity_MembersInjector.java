/*
 * Sets the SessionManager and ViewModelFactory fields of an already created MyAccountsActivity.
 * The constructor and create each capture a provider for both fields. injectMembers then calls get
 * on both, session manager first, and passes the results to the static inject methods, which each
 * make one field assignment.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing MyAccountsActivity without constructing it.
 */
public final class MyAccountsActivity_MembersInjector implements MembersInjector<MyAccountsActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyAccountsActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyAccountsActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyAccountsActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyAccountsActivity instance) {
    // Fields are assigned after construction rather than passed to a constructor, so injection
    // must happen before the activity reads sessionManager or viewModelFactory, or it finds them
    // still null.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(MyAccountsActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(MyAccountsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
