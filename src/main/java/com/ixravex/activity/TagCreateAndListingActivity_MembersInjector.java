/*
 * Injects a TagCreateAndListingActivity with a SessionManager and a ViewModelFactory. The
 * providers are kept as final fields from the constructor or from create. No value is requested
 * from them until injectMembers runs.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagCreateAndListingActivity_MembersInjector
    implements MembersInjector<TagCreateAndListingActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TagCreateAndListingActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TagCreateAndListingActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TagCreateAndListingActivity_MembersInjector(
        sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TagCreateAndListingActivity instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSessionManager(
      TagCreateAndListingActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Writes the given factory as it is and ignores viewModelFactoryProvider entirely.
   */
  public static void injectViewModelFactory(
      TagCreateAndListingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
