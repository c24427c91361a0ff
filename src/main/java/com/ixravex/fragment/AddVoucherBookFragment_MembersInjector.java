/*
 * Populates an AddVoucherBookFragment's viewModelFactory and sessionManager. Two providers are
 * held from construction or from create. Each call to injectMembers pulls one value from each and
 * writes it through the matching static setter.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoucherBookFragment_MembersInjector implements MembersInjector<AddVoucherBookFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddVoucherBookFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddVoucherBookFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddVoucherBookFragment_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddVoucherBookFragment instance) {
    // Order is factory, then session manager. Both providers are queried on every call; this class
    // holds no instances of its own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Writes the fragment field from this package, which the field's visibility must allow. A null
   * factory is stored without complaint.
   */
  public static void injectViewModelFactory(AddVoucherBookFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AddVoucherBookFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
