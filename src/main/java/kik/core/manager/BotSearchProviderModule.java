/*
 * Creates the network-backed BotSearchManager over a given OkHttp client, a new instance on every
 * call.
 */
package kik.core.manager;

import okhttp3.OkHttpClient;

public final class BotSearchProviderModule
{
	static BotSearchManager createBotSearchProvider(OkHttpClient httpClient)
	{
		return new BotSearchNetworkProvider(httpClient);
	}
}
