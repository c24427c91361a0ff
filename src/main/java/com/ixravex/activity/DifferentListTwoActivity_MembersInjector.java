package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes a session manager and a view model factory into a DifferentListTwoActivity. Unlike
 * DifferentListActivity's injector, it takes the session manager first, in the constructor, create
 * and injection order. The stored Dagger providers are asked for a value on each injectMembers
 * call. Static setters then assign the fields directly.
 */
public final class DifferentListTwoActivity_MembersInjector
    implements MembersInjector<DifferentListTwoActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DifferentListTwoActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DifferentListTwoActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DifferentListTwoActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * A null instance throws NullPointerException inside the first setter, before the factory
   * provider is used.
   */
  @Override
  public void injectMembers(DifferentListTwoActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      DifferentListTwoActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      DifferentListTwoActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
