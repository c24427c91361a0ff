/*
 * Fills the two injected fields of an existing SuppliersActivity: injectMembers asks each Provider
 * for a value and passes it to a static setter that writes the field. Because the setters are
 * static, a caller can set one field at a time without building this injector. create gives the
 * same result as the constructor.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing SuppliersActivity without constructing it.
 */
public final class SuppliersActivity_MembersInjector implements MembersInjector<SuppliersActivity> {
  /**
   * get() is called again on every injectMembers call, so whether instances are shared depends on
   * how each provider is bound.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SuppliersActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SuppliersActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SuppliersActivity_MembersInjector(sessionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SuppliersActivity instance) {
    // Both fields are set before injectMembers returns, so the activity can read them only after
    // this call.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the instance, so SuppliersActivity must not declare these fields private.
   */
  public static void injectSessionManager(SuppliersActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(SuppliersActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
