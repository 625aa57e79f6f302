/*
 * Builds a ConvoVideoManager from a LocalStorage and an ICommunication and exposes it as
 * ConvoVideoApi. Both providers are queried on each get(), which constructs a new manager every
 * time. CommunicationModule is kept but not read. Instances come only from the static create
 * method.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.video.ConvoVideoApi;
import kik.core.video.ConvoVideoManager;

public final class ProvideCommunicationFactory implements Factory<ConvoVideoApi> {
	@SuppressWarnings("unused")
	private final CommunicationModule module;
	private final Provider<LocalStorage> localStorageProvider;
	private final Provider<ICommunication> communicationProvider;

	@Override
	public final ConvoVideoApi get() {
		// localStorageProvider is queried before communicationProvider. The null check cannot fail
		// on a newly constructed object.
		return Preconditions.checkNotNull(
				new ConvoVideoManager(this.localStorageProvider.get(),
						this.communicationProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCommunicationFactory(CommunicationModule communicationModule,
			Provider<LocalStorage> localStorageProvider,
			Provider<ICommunication> communicationProvider) {
		// These checks exist only with assertions on. With them disabled, a null provider is kept
		// and fails when get() calls it.
		assert ((communicationModule != null) != false);
		this.module = communicationModule;
		assert ((localStorageProvider != null) != false);
		this.localStorageProvider = localStorageProvider;
		assert ((communicationProvider != null) != false);
		this.communicationProvider = communicationProvider;
	}

	/**
	 * The constructor is private, so factories are built only through this method.
	 */
	public static Factory<ConvoVideoApi> create(
			CommunicationModule communicationModule,
			Provider<LocalStorage> localStorageProvider,
			Provider<ICommunication> communicationProvider) {
		return new ProvideCommunicationFactory(communicationModule,
				localStorageProvider, communicationProvider);
	}
}
