/*
 * Injects a ViewModelFactory and a SessionManager into an OTPActivity that already exists. create
 * and the constructor only store the two providers. Values are fetched when injectMembers runs and
 * are written to the activity's fields through the static setters.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing OTPActivity without constructing it.
 */
public final class OTPActivity_MembersInjector implements MembersInjector<OTPActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OTPActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<OTPActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OTPActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(OTPActivity instance) {
    // One get() per provider per call, in declared order: viewModelFactory, then sessionManager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Can be called on its own to set one field with a value already in hand; it overwrites any
   * earlier value.
   */
  public static void injectViewModelFactory(OTPActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(OTPActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
