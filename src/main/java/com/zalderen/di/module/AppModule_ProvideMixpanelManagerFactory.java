/*
 * Supplies a MixpanelManager built by AppModule's provideMixpanelManager from a Context. get()
 * first obtains the Context from contextProvider, then passes it to the module method, then
 * null-checks the manager that comes back. The static create and provideMixpanelManager methods
 * allow the same construction and checked call without an instance.
 */
package com.zalderen.di.module;

import android.content.Context;

import com.zalderen.managers.MixpanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMixpanelManagerFactory implements Factory<MixpanelManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMixpanelManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelManager get() {
    // Each call fetches the Context anew and calls the module again, since this factory keeps
    // neither value.
    return provideMixpanelManager(module, contextProvider.get());
  }

  public static AppModule_ProvideMixpanelManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMixpanelManagerFactory(module, contextProvider);
  }

  public static MixpanelManager provideMixpanelManager(AppModule instance, Context context) {
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMixpanelManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
