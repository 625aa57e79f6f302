/*
 * Dagger-style factory for the InlineBotRepository. Each get() pulls a roster store, settings
 * store, conversation provider and BotSearchManager from its four providers and passes them to
 * BotSearchRepositoryFactory.create. Every call therefore opens the disk cache, subscribes to
 * sent-message events and starts a network refresh anew. A null result fails checkNotNull with the
 * quoted message.
 */
package kik.core.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

public final class BotSearchRepositoryFactory_Factory
	implements Factory<InlineBotRepository>
{
	private final BotSearchRepositoryFactory module;
	/**
	 * The providers are resolved lazily inside get(), not when the factory is built.
	 */
	private final Provider<RosterStore> storeProvider;
	private final Provider<LocalStorage> settingsProvider;
	private final Provider<IConversation> conversationProvider;
	private final Provider<BotSearchManager> searchProvider;

	public final InlineBotRepository get()
	{
		return (InlineBotRepository)Preconditions.checkNotNull(BotSearchRepositoryFactory.create(this.storeProvider.get(), this.settingsProvider.get(), this.conversationProvider.get(), this.searchProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	private BotSearchRepositoryFactory_Factory(BotSearchRepositoryFactory module, Provider<RosterStore> storeProvider, Provider<LocalStorage> settingsProvider, Provider<IConversation> conversationProvider, Provider<BotSearchManager> searchProvider)
	{
		// Each assert checks an argument only when the JVM runs with assertions enabled.
		assert (module != null);
		this.module = module;
		assert (storeProvider != null);
		this.storeProvider = storeProvider;
		assert (settingsProvider != null);
		this.settingsProvider = settingsProvider;
		assert (conversationProvider != null);
		this.conversationProvider = conversationProvider;
		assert (searchProvider != null);
		this.searchProvider = searchProvider;
	}

	public static Factory<InlineBotRepository> create(BotSearchRepositoryFactory module, Provider<RosterStore> storeProvider, Provider<LocalStorage> settingsProvider, Provider<IConversation> conversationProvider, Provider<BotSearchManager> searchProvider)
	{
		return new BotSearchRepositoryFactory_Factory(module, storeProvider, settingsProvider, conversationProvider, searchProvider);
	}
}
