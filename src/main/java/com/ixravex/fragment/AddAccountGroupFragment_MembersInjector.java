/*
 * Fills an AddAccountGroupFragment's viewModelFactory and sessionManager fields from two Provider
 * objects. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers runs, and it calls get() once on each provider for every fragment passed in.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountGroupFragment_MembersInjector implements MembersInjector<AddAccountGroupFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddAccountGroupFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddAccountGroupFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddAccountGroupFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddAccountGroupFragment instance) {
    // The factory is written before the session manager. No value is cached here, so each
    // injection receives whatever get() returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must expose it to this package; a null argument is
   * stored as is.
   */
  public static void injectViewModelFactory(AddAccountGroupFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddAccountGroupFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
