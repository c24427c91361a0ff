/*
 * Connects two providers to the ViewModelFactory and SessionManager fields of an MpinActivity. The
 * providers are captured once, and every injectMembers call pulls a value from each and stores it
 * through the matching static setter.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing MpinActivity without constructing it.
 */
public final class MpinActivity_MembersInjector implements MembersInjector<MpinActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MpinActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MpinActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MpinActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MpinActivity instance) {
    // No value is checked here, so whatever a provider returns is stored in the field as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Callers that already hold a factory can use these static methods directly to set a single
   * field without going through a provider.
   */
  public static void injectViewModelFactory(MpinActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(MpinActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
