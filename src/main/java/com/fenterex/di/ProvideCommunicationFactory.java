package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.video.ConvoVideoApi;
import kik.core.video.ConvoVideoManager;

/**
 * Builds a new ConvoVideoManager per get() from LocalStorage and ICommunication. It is exposed as
 * ConvoVideoApi, the type VideoChatModule takes.
 */
public final class ProvideCommunicationFactory implements Factory<ConvoVideoApi> {
	@SuppressWarnings("unused")
	private final CommunicationModule module;
	private final Provider<LocalStorage> sessionProvider;
	private final Provider<ICommunication> communicationProvider;

	@Override
	public final ConvoVideoApi get() {
		// This check cannot fail, since the object is freshly constructed. A null from a provider
		// goes straight into the constructor instead.
		return (ConvoVideoApi) Preconditions.checkNotNull(
				new ConvoVideoManager(this.sessionProvider.get(),
						this.communicationProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCommunicationFactory(CommunicationModule paramCommunicationModule,
			Provider<LocalStorage> paramProvider1,
			Provider<ICommunication> paramProvider2) {
		assert ((paramCommunicationModule != null) != false);
		this.module = paramCommunicationModule;
		assert ((paramProvider1 != null) != false);
		this.sessionProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.communicationProvider = paramProvider2;
	}

	public static Factory<ConvoVideoApi> create(
			CommunicationModule paramCommunicationModule,
			Provider<LocalStorage> paramProvider1,
			Provider<ICommunication> paramProvider2) {
		return new ProvideCommunicationFactory(paramCommunicationModule,
				paramProvider1, paramProvider2);
	}
}
