/*
 * Dagger-style factory for the BotSearchManager. Each get() takes an OkHttpClient from its
 * provider and builds a new BotSearchNetworkProvider through the static module method. A null
 * result is rejected by checkNotNull.
 */
package kik.core.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BotSearchProviderModule_Factory
	implements Factory<BotSearchManager>
{
	private final BotSearchProviderModule module;
	private final Provider<OkHttpClient> httpClientProvider;

	public final BotSearchManager get()
	{
		// Every get() makes a new provider with its own debounced loaders, so separate instances
		// share no pending searches.
		return (BotSearchManager)Preconditions.checkNotNull(BotSearchProviderModule.createBotSearchProvider((OkHttpClient)this.httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	private BotSearchProviderModule_Factory(BotSearchProviderModule module, Provider<OkHttpClient> httpClientProvider)
	{
		// Checked only when assertions are enabled.
		assert (module != null);
		this.module = module;
		assert (httpClientProvider != null);
		this.httpClientProvider = httpClientProvider;
	}

	public static Factory<BotSearchManager> create(BotSearchProviderModule module, Provider<OkHttpClient> httpClientProvider)
	{
		return new BotSearchProviderModule_Factory(module, httpClientProvider);
	}
}
