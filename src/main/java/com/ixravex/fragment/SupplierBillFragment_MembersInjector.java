/*
 * Sets the viewModelFactory field of a SupplierBillFragment under Dagger's MembersInjector
 * contract; unlike its sibling fragments, it takes no SessionManager. The single held provider is
 * asked for a value on each injectMembers call. The static setter assigns that value straight to
 * the field, which must therefore stay package-visible.
 */
package com.ixravex.fragment;

import com.ixravex.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierBillFragment_MembersInjector
    implements MembersInjector<SupplierBillFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SupplierBillFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupplierBillFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SupplierBillFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplierBillFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      SupplierBillFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
