/*
 * Fills the sessionManager and viewModelFactory fields of a MyBookFragment, following Dagger's
 * MembersInjector contract. Providers captured at construction are read once per injectMembers
 * call. Each value goes through a static setter that assigns the field straight on the instance,
 * so those fields must not be private.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookFragment_MembersInjector
    implements MembersInjector<MyBookFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyBookFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyBookFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyBookFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyBookFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      MyBookFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Stores the factory exactly as given, null included. It is static, so it works without an
   * injector instance.
   */
  public static void injectViewModelFactory(
      MyBookFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
