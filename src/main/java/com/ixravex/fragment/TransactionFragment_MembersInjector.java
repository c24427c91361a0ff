/*
 * Injects a TransactionFragment's SessionManager and ViewModelFactory through Dagger's
 * MembersInjector interface. Two providers are held from construction. injectMembers takes one
 * value from each and passes it to a static method that assigns the fragment's package-visible
 * field as given.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionFragment_MembersInjector
    implements MembersInjector<TransactionFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransactionFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransactionFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransactionFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    // The order is session manager, then view model factory. If the first provider throws, the
    // factory field keeps its previous value.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(
      TransactionFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Static, so it can set the factory without this injector. Null is stored like any other value.
   */
  public static void injectViewModelFactory(
      TransactionFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
