/*
 * Supplies an AddRegisterTypeFragment with a viewModelFactory and a sessionManager. The
 * constructor and create only keep the two providers. Values are requested from them only inside
 * injectMembers, one get() per provider each time a fragment is injected.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRegisterTypeFragment_MembersInjector implements MembersInjector<AddRegisterTypeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddRegisterTypeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddRegisterTypeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddRegisterTypeFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddRegisterTypeFragment instance) {
    // The factory is set before the session manager. Since nothing is cached, calling this twice
    // on one fragment overwrites both fields with newly requested values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns the field directly from outside the fragment, so it cannot be private there; a null
   * value is stored unchecked.
   */
  public static void injectViewModelFactory(AddRegisterTypeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddRegisterTypeFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
