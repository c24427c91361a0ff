/*
 * Dagger members injector that fills the application's activity injector field. create wraps a
 * provider, injectMembers fetches one value from that provider on each call, and the static setter
 * assigns it straight into the field.
 */
package com.ixravex.application;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PiggycoinApplication_MembersInjector implements MembersInjector<PiggycoinApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  public PiggycoinApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PiggycoinApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new PiggycoinApplication_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PiggycoinApplication instance) {
    // get() runs on every injection, so whether the same injector object is reused depends on the
    // provider's scope.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(
      PiggycoinApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}
