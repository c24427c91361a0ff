/*
 * Gives an AddAccountHeadFragment its viewModelFactory and sessionManager by pulling one value
 * from each stored Provider. create is a static shortcut to the constructor. injectMembers does
 * the work, delegating to the two static setters in a fixed order.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountHeadFragment_MembersInjector implements MembersInjector<AddAccountHeadFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddAccountHeadFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddAccountHeadFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddAccountHeadFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddAccountHeadFragment instance) {
    // Calls get() on both providers for each injection, factory first and then session manager; no
    // value is kept between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns straight into the fragment's field, so that field must be reachable from this package.
   * Passing null leaves it null.
   */
  public static void injectViewModelFactory(AddAccountHeadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddAccountHeadFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
