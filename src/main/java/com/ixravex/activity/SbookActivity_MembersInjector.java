/*
 * Sets an SbookActivity's sessionManager and viewModelFactory after the activity exists. The
 * injector keeps two providers. On injectMembers it asks each for one value and hands it to the
 * matching static setter, which writes the field directly.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing SbookActivity without constructing it.
 */
public final class SbookActivity_MembersInjector implements MembersInjector<SbookActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The session manager comes first, then the factory; the differing Provider types make swapped
   * arguments a compile error.
   */
  public SbookActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbookActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SbookActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbookActivity instance) {
    // sessionManager is assigned before viewModelFactory, and each call fetches from both
    // providers again.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites any earlier value without a null check.
   */
  public static void injectSessionManager(SbookActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(SbookActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
