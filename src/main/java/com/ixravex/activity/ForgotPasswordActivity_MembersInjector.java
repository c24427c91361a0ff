/*
 * Sets the single view model factory field of a ForgotPasswordActivity. It holds one Dagger
 * provider, fetches a value from it on each injectMembers call and writes that value directly into
 * the activity.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new ForgotPasswordActivity_MembersInjector(viewModelFactoryProvider);
      }

  /**
   * A null instance throws NullPointerException in the setter, after the provider was already
   * called.
   */
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
