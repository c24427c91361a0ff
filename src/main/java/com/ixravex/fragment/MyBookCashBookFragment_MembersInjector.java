/*
 * Provides a MyBookCashBookFragment with its SessionManager and ViewModelFactory by implementing
 * Dagger's MembersInjector. The constructor holds both providers. injectMembers takes one object
 * from each and forwards it to the matching static method, which assigns the fragment field
 * directly and so needs it visible within this package.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookCashBookFragment_MembersInjector
    implements MembersInjector<MyBookCashBookFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyBookCashBookFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyBookCashBookFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyBookCashBookFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyBookCashBookFragment instance) {
    // Assignments happen in a fixed order, session manager before view model factory. If the first
    // get throws, the factory field is left as it was.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      MyBookCashBookFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      MyBookCashBookFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
