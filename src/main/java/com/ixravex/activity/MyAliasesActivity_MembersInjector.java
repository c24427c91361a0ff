/*
 * Copies two dependencies into the fields of a MyAliasesActivity that already exists, because
 * Android creates activities itself. injectMembers takes one value from each Provider, the view
 * model factory first and then the session manager. It passes them to the static setters, which
 * can also be called on their own. The setters write the fields directly, so those fields must be
 * reachable from this package.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing MyAliasesActivity without constructing it.
 */
public final class MyAliasesActivity_MembersInjector implements MembersInjector<MyAliasesActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MyAliasesActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MyAliasesActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MyAliasesActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MyAliasesActivity instance) {
    // Provider.get() is called on every injection, so the bindings behind the providers decide
    // whether the activity gets a shared instance or a new one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(MyAliasesActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(MyAliasesActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
