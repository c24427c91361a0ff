/*
 * Writes viewModelFactory and sessionManager into an AddUserFragment. The providers are stored
 * once and read on every injection. injectMembers calls get() on each and passes the result to a
 * static setter, which callers may also use on their own.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserFragment_MembersInjector implements MembersInjector<AddUserFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddUserFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddUserFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddUserFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddUserFragment instance) {
    // Factory first, then session manager. A fresh get() is made per call, with no stored result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The field is assigned directly, so the fragment must keep it non-private; null passes through
   * unchanged.
   */
  public static void injectViewModelFactory(AddUserFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddUserFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
