/*
 * Builds the OkHttp client for bot search. Responses are cached on disk in the settings store's
 * bot_search_results file, and every request passes through the User-Agent interceptor. Debug
 * builds also get a header-level logger that writes through slf4j.
 */
package kik.core.manager;

import java.io.File;

import kik.core.interfaces.LocalStorage;
import lynx.stock.util.DeviceUtils;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BotSearchHttpModule
{
	private static final Logger logger = LoggerFactory.getLogger("OkHttpClient");

	static OkHttpClient createHttpClient(LocalStorage settingsStore)
	{
		File cacheFile = settingsStore.getFile("bot_search_results");
		// 2 × 1024 × 1024 = 2,097,152 bytes, a 2 MiB cap on the response cache.
		Cache cache = new Cache(cacheFile, 2L * (1024L * 1024L));

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder().cache(cache).addInterceptor(UserAgentInterceptor.getInstance());
		if (DeviceUtils.isDebugBuild())
		{
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLogAdapter.create(logger));

			loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

			httpClient.addInterceptor(loggingInterceptor);
		}

		return httpClient.build();
	}
}
