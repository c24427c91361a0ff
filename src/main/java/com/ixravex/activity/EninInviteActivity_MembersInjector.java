/*
 * Fills an EninInviteActivity's session manager and view model factory from two stored Dagger
 * providers. On each call, injectMembers asks both providers for a value and hands each result to
 * a static setter. The setter assigns the activity field directly, so that field must not be
 * private.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EninInviteActivity_MembersInjector
    implements MembersInjector<EninInviteActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EninInviteActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EninInviteActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EninInviteActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Session manager first; a null instance fails with NullPointerException before the second
   * provider is asked.
   */
  @Override
  public void injectMembers(EninInviteActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      EninInviteActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      EninInviteActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
