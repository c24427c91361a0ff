/*
 * Keeps one provider per injected field. When injectMembers runs, it asks each provider for a
 * value and assigns it straight to the matching HelpActivity field. The static inject methods make
 * that same single assignment and can be called with a value already in hand, skipping the
 * providers.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing HelpActivity without constructing it.
 */
public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HelpActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HelpActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Values are fetched here rather than in the constructor, so the injector can be built before
    // the session manager or factory exists; the session manager is set first.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSessionManager(HelpActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(HelpActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
