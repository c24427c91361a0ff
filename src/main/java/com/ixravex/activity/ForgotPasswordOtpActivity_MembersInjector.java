/*
 * Sets the one injected field of a ForgotPasswordOtpActivity, its view model factory. A single
 * Dagger provider is stored at construction and queried on each injectMembers call. The result is
 * then assigned directly by the static setter.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordOtpActivity_MembersInjector implements MembersInjector<ForgotPasswordOtpActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordOtpActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordOtpActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new ForgotPasswordOtpActivity_MembersInjector(viewModelFactoryProvider);
      }

  /**
   * A null instance fails with NullPointerException in the setter, after get was already called.
   */
  @Override
  public void injectMembers(ForgotPasswordOtpActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordOtpActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
