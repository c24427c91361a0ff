/*
 * Injects only a viewModelFactory into a ResetPasswordActivity; no session manager is set here.
 * The single provider is stored at construction and read once per injectMembers call.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing ResetPasswordActivity without constructing it.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ResetPasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // get() runs each time, so repeated injection asks the provider again and overwrites the
    // field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called alone with a value in hand; it stores the value unchecked, null included.
   */
  public static void injectViewModelFactory(ResetPasswordActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
