/*
 * Wires a PartnersActivity's sessionManager and viewModelFactory fields. The injector keeps the
 * two providers from create or its constructor. injectMembers draws one value from each and
 * assigns it through the static setters, which touch nothing but the named field.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing PartnersActivity without constructing it.
 */
public final class PartnersActivity_MembersInjector implements MembersInjector<PartnersActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The session manager comes first here; the two Provider types differ, so swapped arguments fail
   * to compile.
   */
  public PartnersActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PartnersActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PartnersActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PartnersActivity instance) {
    // The session manager is set before the factory, and each call invokes get() on both providers
    // again.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(PartnersActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(PartnersActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
