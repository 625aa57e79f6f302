/*
 * Network-backed BotSearchManager built on Retrofit. A BotService with three GET endpoints is
 * created over the given OkHttp client. Each public method feeds its key into its own
 * DebouncedLoader, whose caller transformer reads botService to make the request. Repeated calls
 * with the same key share one pipeline and its last result, and a new key cancels the running one.
 */
package kik.core.manager;

import com.google.gson.Gson;

import kik.core.datatypes.BotResult;
import kik.core.datatypes.BotSearchItem;
import kik.core.datatypes.BotSearchPage;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class BotSearchNetworkProvider implements BotSearchManager
{
	protected BotSearchNetworkProvider(OkHttpClient httpClient)
	{
		// The trailing slash is added because Retrofit needs a base URL ending in "/" for the
		// relative paths in BotService to resolve beneath it.
		this(httpClient, kik.core.net.ConnectionConfig.fromSettings().getHttpBaseUrl() + "/");
	}

	private BotSearchNetworkProvider(OkHttpClient httpClient, String baseEndpoint)
	{
		Gson gson = BotSearchItem.getGson();

		// Gson from BotSearchItem decodes the responses, and the RxJava adapter runs each call on
		// the io scheduler.
		this.botService = new Retrofit.Builder().client(httpClient).baseUrl(baseEndpoint)
				.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build().create(BotService.class);

		// Typed searches wait until 50 ms pass with no newer key before calling; username lookups
		// have no delay.
		this.inlineBotsCache = new DebouncedLoader(50, InlineBotsCaller.create(this));
		this.searchBotsCache = new DebouncedLoader(50, SearchBotsCaller.create(this));
		this.botByUsernameCache = new DebouncedLoader(0, BotByUsernameCaller.create(this));
	}

	@Override
	public final Observable<BotSearchPage> searchBots(String text)
	{
		return searchBotsCache.load(text);
	}

	@Override
	public final Observable<BotSearchPage> inlineBots(String text)
	{
		return inlineBotsCache.load(text);
	}

	@Override
	public final Observable<BotResult> botByUsername(String text)
	{
		return botByUsernameCache.load(text);
	}

	/**
	 * Read by the three caller transformers each time a loader builds a new pipeline.
	 */
	protected BotService botService;
	private DebouncedLoader<String, BotSearchPage> inlineBotsCache;
	private DebouncedLoader<String, BotSearchPage> searchBotsCache;
	private DebouncedLoader<String, BotResult> botByUsernameCache;

	public interface BotService
	{
		@GET("bots?inline=true&compact=true")
		Observable<BotSearchPage> getInlineBots(@Query("q") String term);

		/**
		 * Example: getSearchBots("chess") requests bots?compact=true&limit=3&q=chess relative to
		 * the base URL.
		 */
		@GET("bots?compact=true&limit=3")
		Observable<BotSearchPage> getSearchBots(@Query("q") String term);

		@GET("bots/{username}")
		Observable<BotResult> getBotFromUsername(@Path("username") String username);
	}
}
