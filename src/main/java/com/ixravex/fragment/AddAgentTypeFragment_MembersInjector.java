/*
 * Sets the viewModelFactory and sessionManager fields of an AddAgentTypeFragment. The two
 * providers are captured at construction, or through create, and stay final. Each injectMembers
 * call asks each provider for a value and hands it to the matching static setter.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAgentTypeFragment_MembersInjector implements MembersInjector<AddAgentTypeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddAgentTypeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddAgentTypeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddAgentTypeFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddAgentTypeFragment instance) {
    // The factory is injected first and the session manager second. Each provider is queried once
    // per call, with no caching here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * A direct field write, which requires the field to be accessible from this package; null is not
   * rejected.
   */
  public static void injectViewModelFactory(AddAgentTypeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddAgentTypeFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
