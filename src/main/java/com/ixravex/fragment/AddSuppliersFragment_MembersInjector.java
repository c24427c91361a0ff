/*
 * Injects an AddSuppliersFragment's sessionManager and viewModelFactory from two providers kept in
 * final fields. Unlike several neighbouring injectors, this one takes and applies the session
 * manager first. create only forwards to the constructor, and injectMembers triggers the get()
 * calls.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSuppliersFragment_MembersInjector implements MembersInjector<AddSuppliersFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddSuppliersFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddSuppliersFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddSuppliersFragment_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddSuppliersFragment instance) {
    // The session manager is written before the factory, matching the constructor's parameter
    // order. Each provider is asked once per injection.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain assignment into the fragment's field; it needs package visibility, and a null argument
   * is kept as null.
   */
  public static void injectSessionManager(AddSuppliersFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(AddSuppliersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
