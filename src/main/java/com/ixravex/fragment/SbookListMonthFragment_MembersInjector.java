/*
 * Fills an SbookListMonthFragment's sessionManager and viewModelFactory fields under Dagger's
 * MembersInjector interface. The providers passed at construction are kept. injectMembers reads
 * one value from each and routes it to the matching static helper, which writes the non-private
 * field without validation.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbookListMonthFragment_MembersInjector
    implements MembersInjector<SbookListMonthFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SbookListMonthFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbookListMonthFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SbookListMonthFragment_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbookListMonthFragment instance) {
    // Each call asks the providers again rather than reusing earlier values.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already has a SessionManager can set it without a provider. The
   * value, even null, is stored unchanged.
   */
  public static void injectSessionManager(
      SbookListMonthFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(
      SbookListMonthFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
