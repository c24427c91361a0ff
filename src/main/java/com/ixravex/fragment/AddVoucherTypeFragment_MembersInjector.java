/*
 * Sets up an AddVoucherTypeFragment by filling its viewModelFactory and sessionManager fields. The
 * constructor and create just retain the two providers. injectMembers is the only place get() is
 * called, once per provider for each fragment injected.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoucherTypeFragment_MembersInjector implements MembersInjector<AddVoucherTypeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddVoucherTypeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddVoucherTypeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddVoucherTypeFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddVoucherTypeFragment instance) {
    // The factory is applied before the session manager. Repeated injection replaces both fields
    // with whatever the providers return next.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Direct assignment that depends on the field being package-visible; a null argument becomes the
   * field's value.
   */
  public static void injectViewModelFactory(AddVoucherTypeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddVoucherTypeFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
