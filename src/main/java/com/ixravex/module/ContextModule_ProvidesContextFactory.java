/*
 * Gives Dagger the Context held by a ContextModule. Both get and the static providesContext call
 * the module's providesContext and throw a NullPointerException with the shown message when it
 * returns null.
 */
package com.ixravex.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context held by ContextModule.
 */
public final class ContextModule_ProvidesContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvidesContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  /**
   * Does the same as the constructor, for callers that use the static form.
   */
  public static ContextModule_ProvidesContextFactory create(ContextModule module) {
    return new ContextModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ContextModule instance) {
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
