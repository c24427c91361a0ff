/*
 * Injects an AgentTypeActivity with a view model factory and a session manager taken from Dagger
 * providers. Unlike most sibling injectors, the factory comes first in the constructor, in create
 * and in injection order. The providers are stored once; each injection asks both again.
 */
package com.ixravex.activity;

import com.ixravex.module.ViewModelFactory;
import com.ixravex.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentTypeActivity_MembersInjector implements MembersInjector<AgentTypeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public AgentTypeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AgentTypeActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SessionManager> sessionManagerProvider) {
        return new AgentTypeActivity_MembersInjector(viewModelFactoryProvider, sessionManagerProvider);
      }

  /**
   * A null instance throws NullPointerException in the factory setter, before the session manager
   * provider is queried.
   */
  @Override
  public void injectMembers(AgentTypeActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectViewModelFactory(AgentTypeActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionManager(AgentTypeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
