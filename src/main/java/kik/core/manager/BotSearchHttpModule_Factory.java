/*
 * Dagger-style factory for the bot-search OkHttpClient. Each get() pulls the settings store from
 * its provider and builds a fresh client through the static BotSearchHttpModule method. A null
 * result fails checkNotNull with the quoted message.
 */
package kik.core.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import okhttp3.OkHttpClient;

public final class BotSearchHttpModule_Factory
	implements Factory<OkHttpClient>
{
	private final BotSearchHttpModule module;
	private final Provider<LocalStorage> settingsProvider;

	public final OkHttpClient get()
	{
		return (OkHttpClient)Preconditions.checkNotNull(BotSearchHttpModule.createHttpClient((LocalStorage)this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	private BotSearchHttpModule_Factory(BotSearchHttpModule module, Provider<LocalStorage> settingsProvider)
	{
		// These asserts check arguments only when the JVM runs with assertions enabled.
		assert (module != null);
		this.module = module;
		assert (settingsProvider != null);
		this.settingsProvider = settingsProvider;
	}

	public static Factory<OkHttpClient> create(BotSearchHttpModule module, Provider<LocalStorage> settingsProvider)
	{
		return new BotSearchHttpModule_Factory(module, settingsProvider);
	}
}
