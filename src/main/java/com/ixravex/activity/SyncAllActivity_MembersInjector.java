/*
 * Fills a SyncAllActivity's sessionManager and viewModelFactory fields from providers stored at
 * construction. create only wraps the constructor. injectMembers then pulls one value from each
 * provider and writes it into the activity, so those fields must be visible in this package.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAllActivity_MembersInjector implements MembersInjector<SyncAllActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SyncAllActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SyncAllActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SyncAllActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SyncAllActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Sets this one field from a given object without consulting any provider.
   */
  public static void injectSessionManager(
      SyncAllActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      SyncAllActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
