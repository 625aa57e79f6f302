/*
 * Dagger factory that builds Mixpanel by resolving six providers and passing their values to
 * MixpanelModule.provideMixpanel. Storing providers rather than values defers every lookup until
 * get() runs. Each get() resolves all six again and receives a new Mixpanel, because
 * provideMixpanel constructs one per call. A null result is turned into a NullPointerException.
 */
package com.fenterex.di;

import com.fenterex.performance.metrics.PerformanceMetrics;
import com.zenlafen.stock.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStore;

public final class MixpanelFactory implements Factory<Mixpanel> {

  private final MixpanelModule module;

  private final javax.inject.Provider<ProtoStore> sessionProvider;

  private final javax.inject.Provider<ICommunication> communicationProvider;

  /**
   * The field names do not match their types: this one yields LocalStorage, settingsProvider
   * yields a UserStore and stateProvider an AccountInfo, so go by the declared types.
   */
  private final javax.inject.Provider<LocalStorage> contactsProvider;

  private final javax.inject.Provider<UserStore> settingsProvider;

  private final javax.inject.Provider<AccountInfo> stateProvider;

  private final javax.inject.Provider<PerformanceMetrics> metricsProvider;

  private MixpanelFactory(
      MixpanelModule module,
      javax.inject.Provider<ProtoStore> sessionProvider,
      javax.inject.Provider<ICommunication> communicationProvider,
      javax.inject.Provider<LocalStorage> contactsProvider,
      javax.inject.Provider<UserStore> settingsProvider,
      javax.inject.Provider<AccountInfo> stateProvider,
      javax.inject.Provider<PerformanceMetrics> metricsProvider) {
    // Each null check is an assert. With assertions disabled, a null provider is stored and fails
    // with NullPointerException only when get() calls it.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
    assert contactsProvider != null;
    this.contactsProvider = contactsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert metricsProvider != null;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public final Mixpanel get() {
    // Arguments are evaluated left to right, so the providers run in field order, session first
    // and metrics last. Positions must match provideMixpanel's parameters; for example, the
    // UserStore from settingsProvider lands in its properties slot.
    return Preconditions.checkNotNull(
        module.provideMixpanel(
            sessionProvider.get(),
            communicationProvider.get(),
            contactsProvider.get(),
            settingsProvider.get(),
            stateProvider.get(),
            metricsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mixpanel> create(
      MixpanelModule module,
      javax.inject.Provider<ProtoStore> sessionProvider,
      javax.inject.Provider<ICommunication> communicationProvider,
      javax.inject.Provider<LocalStorage> contactsProvider,
      javax.inject.Provider<UserStore> settingsProvider,
      javax.inject.Provider<AccountInfo> stateProvider,
      javax.inject.Provider<PerformanceMetrics> metricsProvider) {
    return new MixpanelFactory(
        module, sessionProvider, communicationProvider, contactsProvider, settingsProvider, stateProvider, metricsProvider);
  }
}
