/*
 * Copies two dependencies into the fields of a MybookActivity that already exists, because Android
 * creates activities itself. injectMembers takes one value from each Provider, the session manager
 * first and then the view model factory. It passes them to the static setters, which can also be
 * called on their own. MybookActivity calls its component's inject in onCreate before it reads
 * either field.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing MybookActivity without constructing it.
 */
public final class MybookActivity_MembersInjector implements MembersInjector<MybookActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MybookActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MybookActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MybookActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MybookActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setter assigns the field directly. This works because a Kotlin lateinit property exposes
   * its backing field with the property's own visibility, which is public here.
   */
  public static void injectSessionManager(MybookActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(MybookActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
