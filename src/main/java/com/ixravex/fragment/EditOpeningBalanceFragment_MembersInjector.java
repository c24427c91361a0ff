/*
 * Injects the SessionManager and ViewModelFactory that an EditOpeningBalanceFragment needs,
 * following Dagger's MembersInjector contract. The providers passed to the constructor or to
 * create are stored. injectMembers pulls one value from each and hands it to a static setter that
 * assigns the package-visible field without any check.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOpeningBalanceFragment_MembersInjector
    implements MembersInjector<EditOpeningBalanceFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditOpeningBalanceFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditOpeningBalanceFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditOpeningBalanceFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditOpeningBalanceFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a SessionManager can set the field without a provider. Any
   * value, null included, is stored as given.
   */
  public static void injectSessionManager(
      EditOpeningBalanceFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      EditOpeningBalanceFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
