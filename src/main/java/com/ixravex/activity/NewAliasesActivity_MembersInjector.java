/*
 * Fills NewAliasesActivity's viewModelFactory and sessionManager fields from two Providers held by
 * this injector. create or the constructor stores the providers. injectMembers later pulls one
 * value from each and hands it to the static setters, which write the fields directly.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing NewAliasesActivity without constructing it.
 */
public final class NewAliasesActivity_MembersInjector implements MembersInjector<NewAliasesActivity> {
  /**
   * Kept as providers, not values, so each injectMembers call asks for a value at that moment.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NewAliasesActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NewAliasesActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NewAliasesActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(NewAliasesActivity instance) {
    // Factory first, then session manager, with one get() per provider per call; the setters store
    // whatever comes back, null included, without checking.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(NewAliasesActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(NewAliasesActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
