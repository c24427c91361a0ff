/*
 * Stores a SessionManager provider and a ViewModelFactory provider, then fills the two
 * HomeActivity fields from them when injectMembers is called on an activity that already exists.
 * create and the constructor take the same arguments in the same order, and each static inject
 * method writes one field with no checks on the value.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing HomeActivity without constructing it.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each get call happens once per injection, so every activity injected by this object receives
    // whatever its provider returns at that moment.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(HomeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(HomeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
