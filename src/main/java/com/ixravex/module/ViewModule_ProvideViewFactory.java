/*
 * Gives Dagger the BaseView held by a ViewModule. Both get and the static provideView call the
 * module's provideView and throw a NullPointerException with the shown message when it returns
 * null.
 */
package com.ixravex.module;

import com.ixravex.uiView.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BaseView held by ViewModule.
 */
public final class ViewModule_ProvideViewFactory implements Factory<BaseView> {
  private final ViewModule module;

  public ViewModule_ProvideViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BaseView get() {
    return provideView(module);
  }

  /**
   * Does the same as calling the constructor.
   */
  public static ViewModule_ProvideViewFactory create(ViewModule module) {
    return new ViewModule_ProvideViewFactory(module);
  }

  public static BaseView provideView(ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
