/*
 * Bridges OkHttp's logging interceptor to slf4j: each log line it receives is written at warn
 * level to the given logger.
 */
package kik.core.manager;

import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;

final class HttpLogAdapter implements HttpLoggingInterceptor.Logger
{
	@Override
	public final void log(String message)
	{
		this.logger.warn(message);
	}

	private final Logger logger;

	private HttpLogAdapter(Logger logger)
	{
		this.logger = logger;
	}

	public static HttpLoggingInterceptor.Logger create(Logger logger)
	{
		return new HttpLogAdapter(logger);
	}
}
